/*
 * Starts profile-screen requests on the inherited repository and routes each answer to the
 * ProfileView. Every public method stands alone: it hands one repository call and an anonymous
 * DataCallback, built with the view, to subscribe, and that callback decides which view methods
 * run. Failures are mostly ignored; only the two update requests report them, both through
 * showProfileArt. Success handlers differ in whether they call hideLoading, so a screen that shows
 * a loading state depends on which request it made.
 */
package app.media.ui;

import com.spring.happy.bean.AnchorDetailBean;
import com.spring.happy.bean.LabelBean;
import com.spring.happy.bean.STSCertBean;
import com.spring.happy.bean.UserAuthBean;
import com.spring.happy.bean.UserInfoUpdateBean;

import java.util.Map;

import app.lib.common.utils.Logger;
import app.fans.ui.ViewContracts;
import app.model.BasePresenter;
import app.model.DataCallback;

/**
 * Presenter for the profile screen. Each method starts one repository request and passes the
 * result to the view through a DataCallback bound to it.
 */
public class UserInfoEditPresenter extends BasePresenter<ViewContracts.ProfileView> {

    /**
     * The view goes to BasePresenter, and the callbacks below reach it as view.
     */
    public UserInfoEditPresenter(ViewContracts.ProfileView baseView) {
        super(baseView);
    }

    public void loadStsCert() {
        // On success only the datas part of the cert reaches the view.
        subscribe(repository.getStsCert(), new DataCallback<STSCertBean>(view) {
            @Override
            public void onSuccess(STSCertBean bean) {
                STSCertBean.DatasBean datas = bean.getDatas();
                view.showProfileCert(datas);
            }

            // Failures are dropped here. The view gets no callback, and unlike onSuccess,
            // hideLoading is not called.
            @Override
            public void onFailure(int flag, String errorMsg) {}
        });
    }

    public void updateUserInfo(Map<String, String> params) {
        subscribe(repository.updateUserInfo(params), new DataCallback<UserInfoUpdateBean>(view) {
            // This sends the same request as updateUserInfoWithFlag. Both report failure through
            // showProfileArt and differ only in the success callback.
            @Override
            public void onFailure(int state, String errorMsg) {
                view.showProfileArt();
            }
            @Override
            public void onSuccess(UserInfoUpdateBean data) {
                view.showProfileSaved(data.getDatas());
            }
        });
    }

    public void loadAnchorDetail(String targetId) {
        Logger.log("BasePresenter", "targetId=" + targetId);
        subscribe(repository.getAnchorDetail(targetId), new DataCallback<AnchorDetailBean>(view) {

            @Override
            public void onSuccess(AnchorDetailBean bean) {
                AnchorDetailBean.DatasBean datas = bean.getDatas();
                // Loading is hidden before the detail is handed over; on failure neither call
                // happens and the loading state stays.
                view.hideLoading();
                view.showAnchorDetail(datas);
            }

            // A failed detail request leaves the view untouched.
            @Override
            public void onFailure(int flag, String errorMsg) {}
        });
    }


    public void loadUserAuth() {
        subscribe(repository.getUserAuth(), new DataCallback<UserAuthBean>(view) {

            @Override
            public void onSuccess(UserAuthBean bean) {
                // hideLoading runs before the response is read. The two Boolean values are passed
                // on as read.
                view.hideLoading();
                UserAuthBean.DatasBean datas = bean.getDatas();
                // personalInfo goes to showProfileFlag and authenticate goes to setProfileBusy.
                // Keep this pairing when changing either call.
                Boolean authenticate = datas.getAuthenticate();
                Boolean personalInfo = datas.getPersonalInfo();
                view.showProfileFlag(personalInfo);
                view.setProfileBusy(authenticate);
            }

            // A failed auth request leaves both flags and the loading state as they were.
            @Override
            public void onFailure(int flag, String errorMsg) {}
        });
    }

    /**
     * The flag is never sent with the request. It is captured here only to be handed back
     * unchanged to showProfileUpdate.
     */
    public void updateUserInfoWithFlag(Map<String, String> params, boolean flag) {
        subscribe(repository.updateUserInfo(params), new DataCallback<UserInfoUpdateBean>(view) {
            @Override
            public void onFailure(int state, String errorMsg) {
                view.showProfileArt();
            }

            @Override
            public void onSuccess(UserInfoUpdateBean data) {
                view.showProfileUpdate(data.getDatas(), flag);
            }
        });
    }

    public void loadLabels(String anchorId) {
        subscribe(repository.getLabels(anchorId), new DataCallback<LabelBean>(view) {

            @Override
            public void onSuccess(LabelBean bean) {
                // Loading is hidden before the labels are shown. A failed request below changes
                // nothing in the view.
                view.hideLoading();
                // anchorId is passed back with the labels so the view receives the id this request
                // was made for.
                view.showProfileLabels(bean.getDatas(), anchorId);
            }

            @Override
            public void onFailure(int flag, String errorMsg) {}

        });
    }

}
