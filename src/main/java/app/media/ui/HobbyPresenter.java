/*
 * Fetches the hobby label list and submits profile updates through the inherited repository, and
 * reports each outcome to the hobby view given at construction. Both methods pass an observable
 * and a DataCallback bound to that view to the inherited subscribe, so results arrive through
 * onSuccess or onFailure rather than as return values.
 */
package app.media.ui;

import com.spring.happy.bean.LabelBean;
import com.spring.happy.bean.UserInfoUpdateBean;

import java.util.List;
import java.util.Map;

import app.fans.ui.ViewContracts;
import app.model.BasePresenter;
import app.model.DataCallback;

public class HobbyPresenter extends BasePresenter<ViewContracts.HobbyView> {
    public HobbyPresenter(ViewContracts.HobbyView hobbyView) {
        super(hobbyView);
    }
    public void updateInfo(Map<String, String> params) {
        // The params map goes to updateUserInfo as given. The response body is ignored: success
        // calls showHobbyDone and failure calls showHobbyError.
        subscribe(repository.updateUserInfo(params),
                new DataCallback<UserInfoUpdateBean>(view) {
                    @Override
                    public void onSuccess(UserInfoUpdateBean result) {
                        view.showHobbyDone();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        view.showHobbyError();
                    }
                });
    }
    public void loadHobbies() {
        // Labels are requested under the key hobbies. hideLoading is called only in onSuccess,
        // where the getDatas list is passed to the view unchanged.
        subscribe(repository.getLabels("hobbies"),
                new DataCallback<LabelBean>(view) {
                    @Override
                    public void onSuccess(LabelBean result) {
                        view.hideLoading();
                        List<LabelBean.DatasBean> datasBeans = result.getDatas();
                        view.showHobbies(datasBeans);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {

                    }
                });
    }
}
