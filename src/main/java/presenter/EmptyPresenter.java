package presenter;

import app.model.BasePresenter;
import app.nearby.ui.NearbyContract;

/**
 * Binds a PlainView and adds no requests of its own.
 */
public class EmptyPresenter extends BasePresenter<NearbyContract.PlainView> {
    public EmptyPresenter(NearbyContract.PlainView baseView) {
        super(baseView);
    }
}
