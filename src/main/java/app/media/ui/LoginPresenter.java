/*
 * Loads the video label list and registers a user from gender, hobby and nickname, passing results
 * to the RecordView. On a successful registration the returned account fields are saved through
 * putString under fixed keys, and only after that is clearRecords called on the view.
 */
package app.media.ui;

import com.spring.happy.bean.LabelBean;
import com.spring.happy.bean.LoginByAuthCodeBean;

import app.model.DataCallback;
import app.model.BasePresenter;
import app.fans.ui.ViewContracts;

public class LoginPresenter extends BasePresenter<ViewContracts.RecordView>{


    public LoginPresenter(ViewContracts.RecordView baseView) {
        super(baseView);
    }
    //视频标签加载
    public void loadVisualizeLabel(){
        // Follows the same pattern as the signature labels, but uses the key "visualizeLabel" and
        // routes the list to showRecordLabels; failures are ignored.
        subscribe(repository.getLabels("visualizeLabel"), new DataCallback<LabelBean>(view) {
            @Override
            public void onSuccess(LabelBean data) {
                view.showLoading();
                view.showRecordLabels(data.getDatas());
            }

            @Override
            public void onFailure(int errorId, String message) {
            }
        });
    }
    //获取用户信息
    public void loginByAuthCode(String gender,String hobby,String nickname){
        // Sends registerUserInfo with the three arguments; any success response is handled as a
        // signed-in account whose fields come from getDatas.
        subscribe(repository.registerUserInfo(gender,hobby,nickname), new DataCallback<LoginByAuthCodeBean>(view) {
            @Override
            public void onSuccess(LoginByAuthCodeBean data) {
                view.showLoading();
                LoginByAuthCodeBean.DatasBean datas = data.getDatas();
                String token = datas.getToken();
                //用户性别
                String sex = datas.getSex();
                //签名
                String sig = datas.getSig();
                //用户昵称
                String nickname = datas.getNickname();
                //用户类型
                String type = datas.getType();
                //用户ID
                String id = datas.getId();
                //用户头像
                String photo = datas.getPhoto();
                datas.getIsVip();
                //获取手机号
                String mobile = datas.getMobile();
                String wealth = datas.getWealth();

                // The values are stored under keys such as TOKEN, USERID and WEALTH, and every
                // putString runs before clearRecords, so all of them are saved by the time the
                // view is notified.
                putString("TOKEN",token);
                putString("GENDER",sex);
                putString("SIGNATURE",sig);
                // The nickname in this scope is the local read from the response, which shadows
                // the method parameter, so the server's value is the one saved.
                putString("NICKNAME",nickname);
                putString("TYPE",type);
                putString("USERID",id.toString());
                putString("PHOTO",photo);
                putString("MOBILE",mobile);
                putString("WEALTH",wealth);
                view.clearRecords();
            }

            @Override
            public void onFailure(int errorId, String message) {
                // Unlike the label request, a failure here passes both the error id and the
                // message to the view.
                view.showRecordAt(errorId,message);
            }
        });
    }
}
