/*
 * Loads the label list and a page of recommended anchors for a RefreshableView. Each method
 * subscribes a repository call to a DataCallback built with the view. On success it hides loading
 * and then passes the response's datas to the view, while both failure overrides are empty. The
 * one-argument loadRecommendAnchors routes through the two-argument form.
 */
package presenter;

import app.lib.common.utils.Logger;
import app.model.BasePresenter;
import app.model.DataCallback;
import app.main.module.nearby.ApiService;
import com.google.gson.Gson;
import com.spring.happy.bean.LabelBean;
import com.spring.happy.bean.RecommendAnchorsBean;

public class LabelPresenter extends BasePresenter<ApiService.RefreshableView> {
    private String TAG = "MainPresenter";

    public LabelPresenter(ApiService.RefreshableView baseView) {
        super(baseView);
    }

    public void loadLabels() {
        // The label group is fixed to "visualizeLabel", so callers cannot request another.
        subscribe(repository.getLabels("visualizeLabel"), new DataCallback<LabelBean>(view) {
            @Override
            public void onSuccess(LabelBean listInfo) {
                view.hideLoading();
                view.showLabels(listInfo.getDatas());
            }

            @Override
            public void onFailure(int status, String msg) {
            }
        });
    }

    public void loadRecommendAnchors(int currentPage, String labelId) {
        subscribe(repository.getRecommendAnchors(currentPage, labelId), new DataCallback<RecommendAnchorsBean>(view) {
            @Override
            public void onSuccess(RecommendAnchorsBean bean) {
                // The whole response is serialized to JSON with a fresh Gson per call, only for
                // the log line.
                Gson gson = new Gson();
                String toJson = gson.toJson(bean);
                Logger.log(TAG, "getRecommendAnchors=" + toJson);
                bean.getStatus();
                view.hideLoading();
                view.showRecommendAnchors(bean.getDatas());
            }

            @Override
            public void onFailure(int status, String msg) {
            }
        });
    }

    /**
     * Passes an empty label id to the two-argument overload, so both share one callback.
     */
    public void loadRecommendAnchors(int currentPage) {
        loadRecommendAnchors(currentPage, "");
    }
}
