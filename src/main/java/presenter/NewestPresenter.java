/*
 * Fetches a page of newest entries for a NewestListView through the inherited repository and
 * subscribe. The DataCallback is built without the view. Both outcomes end with hideLoading, so
 * the loading state is cleared whether the request succeeds or fails.
 */
package presenter;

import app.lib.common.utils.Logger;
import app.model.BasePresenter;
import app.model.DataCallback;
import app.main.module.nearby.ApiService;
import com.google.gson.Gson;
import com.spring.happy.bean.NewestBean;

public class NewestPresenter extends BasePresenter<ApiService.NewestListView> {
    private String TAG = "NewestPresenter";

    public NewestPresenter(ApiService.NewestListView baseView) {
        super(baseView);
    }

    public void loadNewest(int currentPage) {
        subscribe(repository.getNewest(currentPage), new DataCallback<NewestBean>() {
            @Override
            public void onSuccess(NewestBean bean) {
                Gson gson = new Gson();
                String toJson = gson.toJson(bean);
                Logger.log(TAG, "getNewest=" + toJson);
                view.hideLoading();
                view.showNewest(bean.getDatas());
            }

            // On this path the view only gets hideLoading; the error is logged.
            @Override
            public void onFailure(int status, String msg) {
                Logger.log(TAG, "getNewest failed status=" + status + " msg=" + msg);
                view.hideLoading();
            }
        });
    }
}
