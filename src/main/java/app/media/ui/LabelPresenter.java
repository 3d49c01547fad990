/*
 * Sends label, STS credential and profile update requests through the inherited repository and
 * subscribe, and hands each result to the UserView. The methods hold no state between calls, and
 * each result arrives later through its DataCallback.
 */
package app.media.ui;

import com.spring.happy.bean.LabelBean;
import com.spring.happy.bean.STSCertBean;
import com.spring.happy.bean.UserInfoUpdateBean;

import java.util.Map;

import app.model.DataCallback;
import app.model.BasePresenter;
import app.fans.ui.ViewContracts;

public class LabelPresenter extends BasePresenter<ViewContracts.UserView>{


    public LabelPresenter(ViewContracts.UserView baseView) {
        super(baseView);
    }
    //签名标签加载
    public void loadLabelSignature(){
        // Requests the label group keyed "voiceSignatureTxtInfo"; on success the view gets
        // showLoading first and then the label list.
        subscribe(repository.getLabels("voiceSignatureTxtInfo"), new DataCallback<LabelBean>(view) {
            @Override
            public void onSuccess(LabelBean data) {
                view.showLoading();
                view.showUserLabels(data.getDatas());
            }

            // Failures are ignored here, so the view receives no call.
            @Override
            public void onFailure(int errorId, String message) {
            }
        });
    }
    //获取STS凭证
    public void loadCertificate(){
        subscribe(repository.getStsCert(), new DataCallback<STSCertBean>(view) {
            @Override
            public void onSuccess(STSCertBean data) {
                STSCertBean.DatasBean datas = data.getDatas();
                //向View层传递秘钥信息
                view.showUserCert(datas);
            }

            @Override
            public void onFailure(int errorId, String message) {
            }
        });
    }
    //异步更新用户信息
    public void updateUserInfo(Map<String,String> map){
        // The map is sent as the update request; on success the view gets the returned profile
        // data, and on failure it gets showEmpty.
        subscribe(repository.updateUserInfo(map), new DataCallback<UserInfoUpdateBean>(view) {
            @Override
            public void onSuccess(UserInfoUpdateBean data) {
                view.showUserInfo(data.getDatas());
            }
            @Override
            public void onFailure(int errorId, String message) {
                view.showEmpty();
            }
        });
    }
}
