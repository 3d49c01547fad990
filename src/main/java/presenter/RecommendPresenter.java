/*
 * Loads recommended anchors and banners for a HomeView, each by subscribing a repository call to
 * an anonymous DataCallback built without the view. The anchor request hides loading on both
 * outcomes and reports failures through showError. The banner request never touches the loading
 * state: success shows the banner datas and failure goes to showError. The one-argument
 * loadRecommendAnchors defers to the two-argument one.
 */
package presenter;

import app.lib.common.utils.Logger;
import app.model.BasePresenter;
import app.model.DataCallback;
import app.main.module.nearby.ApiService;
import com.google.gson.Gson;
import com.spring.happy.bean.BannerBean;
import com.spring.happy.bean.RecommendAnchorsBean;

public class RecommendPresenter extends BasePresenter<ApiService.HomeView> {
    private String TAG = "MainPresenter";

    public RecommendPresenter(ApiService.HomeView baseView) {
        super(baseView);
    }

    public void loadRecommendAnchors(int currentPage, String labelId) {
        // labelId is forwarded unchanged, so the one-argument overload and any explicit label
        // share this same callback.
        subscribe(repository.getRecommendAnchors(currentPage, labelId), new DataCallback<RecommendAnchorsBean>() {
            @Override
            public void onSuccess(RecommendAnchorsBean bean) {
                Gson gson = new Gson();
                String toJson = gson.toJson(bean);
                Logger.log(TAG, "getRecommendAnchors=" + toJson);
                view.hideLoading();
                view.showRecommendAnchors(bean.getDatas());
            }

            // On this path the view gets hideLoading and an error message.
            @Override
            public void onFailure(int status, String msg) {
                view.hideLoading();
                view.showError(status, msg);
            }
        });
    }

    /**
     * 初始化Banner
     */
    public void loadBanners() {
        subscribe(repository.getBanner(), new DataCallback<BannerBean>() {
            @Override
            public void onFailure(int status, String msg) {
                // Like loadRecommendAnchors, this path passes msg on to the view.
                view.showError(status, msg);
            }

            @Override
            public void onSuccess(BannerBean bannerBean) {
                // Logging serializes the whole response with a new Gson instance before the datas
                // reach showBanners.
                Gson gson = new Gson();
                String toJson = gson.toJson(bannerBean);
                Logger.log(TAG, "getBanner=" + toJson);
                view.showBanners(bannerBean.getDatas());
            }
        });
    }

    /**
     * Supplies an empty label id; nothing else differs from the two-argument call.
     */
    public void loadRecommendAnchors(int currentPage) {
        loadRecommendAnchors(currentPage, "");
    }
}
