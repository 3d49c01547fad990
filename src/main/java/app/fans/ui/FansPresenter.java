/*
 * Sends a map of request parameters through the repository's post call and reports only whether it
 * worked. Success calls showInnerEnd and failure calls showInnerStart on the InnerWorldView; the
 * response body and the error code and message are not used.
 */
package app.fans.ui;

import com.spring.happy.bean.CommonBean;

import java.util.Map;

import app.model.DataCallback;
import app.model.BasePresenter;

public class FansPresenter extends BasePresenter<ViewContracts.InnerWorldView> {

    public FansPresenter(ViewContracts.InnerWorldView baseView) {
        super(baseView);
    }

    public void loadFans(Map<String, String> param) {
        subscribe(repository.postParams(param), new DataCallback<CommonBean>(view) {
            @Override
            public void onSuccess(CommonBean data) {
                view.showInnerEnd();
            }

            @Override
            public void onFailure(int code, String message) {
                view.showInnerStart();
            }
        });
    }
}
