/*
 * Lists the callbacks that presenters call on a screen: loading, progress, empty, error and
 * content states, plus token expiry, recharge, version and message prompts.
 */
package app.model;

import com.spring.happy.bean.VersionBean;

/**
 * 接收网络请求结果的界面。
 */
public interface BaseView {

    void showTitle(String title);

    void showLoading();

    void onProgress(int progress);

    void showEmpty();

    void setResult(ResultHolder result);

    void showVersion(VersionBean.DatasBean bean);

    void hideLoading();

    void onFinish();

    void onTokenExpired();

    void showRechargeDialog();

    void showMessage(String msg);

    void onRefresh();

    void showContent();

    /**
     * errorMsg is the raw exception or server message, not the fixed text that onFailure receives.
     */
    void showError(int errorCode, String errorMsg);

}
