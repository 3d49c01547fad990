/*
 * Fetches anchor detail and banner data through the inherited repository and routes each result to
 * the view held by BasePresenter. Both public methods hand a repository call and an anonymous
 * DataCallback to subscribe, and the view hears back only from inside those callbacks. The detail
 * callback is built with the view, the banner callback without it.
 */
package presenter;

import app.lib.common.utils.Logger;
import app.model.BasePresenter;
import app.model.DataCallback;
import app.main.module.nearby.ApiService;
import com.spring.happy.bean.AnchorDetailBean;
import com.spring.happy.bean.BannerBean;

public class AnchorDetailPresenter extends BasePresenter<ApiService.ItemListView> {
    private String TAG = "MainPresenter";

    public AnchorDetailPresenter(ApiService.ItemListView baseView) {
        super(baseView);
    }

    public void loadAnchorDetail(String targetId) {
        Logger.debug("BasePresenter", "targetId=" + targetId);
        subscribe(repository.getAnchorDetail(targetId), new DataCallback<AnchorDetailBean>(view) {
            @Override
            public void onFailure(int status, String msg) {
                // This failure override only logs the status and calls no view method itself.
                Logger.log(TAG, "onSuccess=" + status + "====msg");
            }

            @Override
            public void onSuccess(AnchorDetailBean bean) {
                // On success the view gets hideLoading before showAnchorDetail, and it receives
                // the bean's datas section rather than the whole bean.
                Logger.log(TAG, "onSuccess=" + bean.toString());
                AnchorDetailBean.DatasBean datas = bean.getDatas();
                view.hideLoading();
                view.showAnchorDetail(datas);
            }
        });
    }

    public void loadBanners() {
        subscribe(repository.getBanner(), new DataCallback<BannerBean>() {
            @Override
            public void onFailure(int status, String msg) {
                view.showError(status, msg);
            }

            @Override
            public void onSuccess(BannerBean bannerBean) {
                view.showBanners(bannerBean.getDatas());
            }
        });
    }

}
