/*
 * Presenter for an AnchorView that inherits all its behaviour from BasePresenter.
 */
package app.anchor

import app.model.BasePresenter

class FileUtils(baseView: Logger.AnchorView) :
    BasePresenter<Logger.AnchorView>(baseView)
