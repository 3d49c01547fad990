/*
 * Presenter for a detail view; loadDetail has an empty body.
 */
package app.chat.adapter

import app.model.BasePresenter

class DetailPresenter(baseView: ChatViewContracts.DetailView) : BasePresenter<ChatViewContracts.DetailView>(baseView) {

    fun loadDetail() {}

}
