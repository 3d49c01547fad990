/*
 * Loads the list of online-mood labels and sends an online-status update for a user, and reports
 * both results to a LabelView. The label response's data list goes to showLabels, and a successful
 * status update calls showLabelLoading. Both failure handlers are empty, so a failed request gives
 * the view no call at all.
 */
package app.fans.ui;

import com.spring.happy.bean.CommonBean;
import com.spring.happy.bean.LabelBean;

import app.model.DataCallback;
import app.model.BasePresenter;

public class MoodPresenter extends BasePresenter<ViewContracts.LabelView> {

    public MoodPresenter(ViewContracts.LabelView baseView) {
        super(baseView);
    }

    public void loadOnlineMood() {
        // "onlineMood" picks which label group the repository fetches.
        subscribe(repository.getLabels("onlineMood"), new DataCallback<LabelBean>(view) {
            @Override
            public void onSuccess(LabelBean data) {
                view.showLabels(data.getDatas());
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }

    public void updateOnlineStatus(String userId) {
        subscribe(repository.updateOnlineStatus(userId), new DataCallback<CommonBean>(view) {
            @Override
            public void onSuccess(CommonBean data) {
                // Only success reaches the view; the CommonBean result is not read.
                view.showLabelLoading();
            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }
}
