/*
 * Sends a user info update with the caller's params map and reports the result to the send view,
 * calling showSendEnd on success and showSendArt on failure. Neither the response body nor the
 * error details are passed on.
 */
package app.media.ui;

import com.spring.happy.bean.UserInfoUpdateBean;

import java.util.Map;

import app.fans.ui.ViewContracts;
import app.model.BasePresenter;
import app.model.DataCallback;

public class UserInfoPresenter extends BasePresenter<ViewContracts.SendView> {
    public UserInfoPresenter(ViewContracts.SendView sendView) {
        super(sendView);
    }
    public void updateNickname(Map<String, String> params){
        subscribe(repository.updateUserInfo(params),
                new DataCallback<UserInfoUpdateBean>(view) {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        view.showSendArt();
                    }

                    @Override
                    public void onSuccess(UserInfoUpdateBean result) {
                        view.showSendEnd();
                    }
                });
    }
}
