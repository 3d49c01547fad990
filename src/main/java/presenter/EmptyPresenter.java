package presenter;

import app.model.BasePresenter;
import app.main.module.nearby.ApiService;

/**
 * Binds a PlainView and adds no requests of its own.
 */
public class EmptyPresenter extends BasePresenter<ApiService.PlainView> {
    public EmptyPresenter(ApiService.PlainView baseView) {
        super(baseView);
    }
}
