/*
 * Binds a PoemView to the base presenter and adds no requests of its own.
 */
package app.fans.ui;

import app.model.BasePresenter;

public class HobbyPresenter extends BasePresenter<ViewContracts.PoemView> {

    public HobbyPresenter(ViewContracts.PoemView baseView) {
        super(baseView);
    }

}
