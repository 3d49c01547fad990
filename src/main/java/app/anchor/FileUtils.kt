package app.anchor

import app.model.BasePresenter

/**
 * Declares no members; all behaviour comes from BasePresenter typed to AnchorView.
 */
class FileUtils(baseView: AnchorContract.AnchorView) :
    BasePresenter<AnchorContract.AnchorView>(baseView)
