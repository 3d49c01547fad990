/*
 * Requests nearby data by page and sends a parameter map for a NearbyCallback view. loadNearby
 * subscribes with a DataCallback built with the view. On success it hides loading and shows the
 * response's datas, and its failure override is empty. loadFilteredNearby builds its callback
 * without the view and reports only whether the send worked, through onLocationSent or
 * onLocationSendFailed.
 */
package presenter;

import app.lib.common.utils.Logger;
import app.model.BasePresenter;
import app.model.DataCallback;
import app.main.module.nearby.ApiService;
import com.google.gson.Gson;
import com.spring.happy.bean.CommonBean;
import com.spring.happy.bean.NearbyBean;

import java.util.Map;

public class NearbyPresenter extends BasePresenter<ApiService.NearbyCallback> {
    private String TAG = "NearbyPresenter";

    public NearbyPresenter(ApiService.NearbyCallback baseView) {
        super(baseView);
    }

    /**
     * currentPage is passed straight to repository.getNearby with no range check here.
     */
    public void loadNearby(int currentPage) {
        subscribe(repository.getNearby(currentPage), new DataCallback<NearbyBean>(view) {
            @Override
            public void onSuccess(NearbyBean bean) {
                Gson gson = new Gson();
                String toJson = gson.toJson(bean);
                Logger.log(TAG, "getNearby=" + toJson);
                view.hideLoading();
                view.showNearby(bean.getDatas());
            }

            @Override
            public void onFailure(int status, String msg) {
            }
        });
    }

    public void loadFilteredNearby(Map<String, String> body) {
        // The map is handed as-is to repository.sendParams. The response is logged as JSON under
        // the getNearby label, and none of its fields reach the view.
        subscribe(repository.sendParams(body), new DataCallback<CommonBean>() {
            @Override
            public void onFailure(int status, String msg) {
                // Neither outcome hands the view any data. This one calls onLocationSendFailed and
                // the other calls onLocationSent.
                view.onLocationSendFailed();
            }

            @Override
            public void onSuccess(CommonBean bean) {
                Gson gson = new Gson();
                String toJson = gson.toJson(bean);
                Logger.log(TAG, "getNearby=" + toJson);
                view.onLocationSent();
            }
        });
    }
}
