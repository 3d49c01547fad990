package app.chat.adapter

import app.model.BasePresenter

/**
 * Presenter for the detail screen; it passes its view to BasePresenter.
 */
class DetailPresenter(baseView: TalkContract.DetailView) : BasePresenter<TalkContract.DetailView>(baseView) {

    fun loadDetail() {}

}
