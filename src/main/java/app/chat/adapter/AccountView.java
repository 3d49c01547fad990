/*
 * Callbacks through which account data, an STS certificate, anchor detail, and follow, visibility,
 * logout, refresh and loading events reach an implementing screen, on top of BaseView.
 */
package app.chat.adapter;

import com.spring.happy.bean.AccountBean;
import com.spring.happy.bean.AnchorDetailBean;
import com.spring.happy.bean.STSCertBean;

import app.model.BaseView;

public interface AccountView extends BaseView {

    void onAccountLoaded(AccountBean.DatasBean datas);

    void onStsCertLoaded(STSCertBean.DatasBean datas);

    void onFollowSuccess();

    void onVisibilityChanged(boolean visible);

    void onLogout();

    void onAnchorLoaded(AnchorDetailBean.DatasBean data);

    void onRefresh();

    void onLoadingChanged(boolean loading);
}
