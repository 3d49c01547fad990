/*
 * Extends BasePresenter, which supplies the repository, the view field, subscribe and getString
 * used below. Failure handlers are empty everywhere except in updateFollow, so a failed request
 * usually leaves the view as it was. checkFollowed, loadAccount and updateFollow build their
 * DataCallback without the view, while the other methods pass it. Each success handler calls
 * exactly one view method.
 */
package app.chat.core.adapter;

import com.spring.happy.bean.AccountBean;
import com.spring.happy.bean.AnchorDetailBean;
import com.spring.happy.bean.BlackHasBean;
import com.spring.happy.bean.CommonBean;
import com.spring.happy.bean.LiveApplyChatBean;
import com.spring.happy.bean.STSCertBean;

import app.chat.adapter.AccountView;
import app.model.DataCallback;
import app.model.BasePresenter;

/**
 * Presenter for AccountView: each method starts one repository request through subscribe and
 * passes the result to a view callback.
 */
public class ChatPresenter extends BasePresenter<AccountView> {

    public ChatPresenter(AccountView view) {
        super(view);
    }

    /**
     * 查询是否已拉黑
     */
    public void checkBlacked(String blackMemberId, String operatorId) {
        // The view gets true only when the returned data is exactly the string "1". Any other
        // value, including null data, gives false.
        subscribe(repository.hasBlack(blackMemberId, operatorId), new DataCallback<BlackHasBean>(view) {
            @Override
            public void onSuccess(BlackHasBean baseModel) {
                // Assumes getDatas() itself is non-null; putting the constant first in equals only
                // covers a null inner value.
                if ("1".equals(baseModel.getDatas().getData())) {
                    view.onLoadingChanged(true);
                } else {
                    view.onLoadingChanged(false);
                }
            }

            // Failures are dropped here, so the view gets no callback when the request fails.
            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * The request is repository.postAnchor with memberId alone, and its answer reaches the view
     * only through onVisibilityChanged.
     */
    public void checkFollowed(String memberId) {
        // The same "1" test is applied to getDatas() itself, so any other response reports false
        // to onVisibilityChanged.
        subscribe(repository.postAnchor(memberId), new DataCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean baseModel) {
                if ("1".equals(baseModel.getDatas())) {
                    view.onVisibilityChanged(true);
                } else {
                    view.onVisibilityChanged(false);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * 获取账户信息
     */
    public void loadAccount() {
        subscribe(repository.getAccount(), new DataCallback<AccountBean>() {
            @Override
            public void onSuccess(AccountBean baseModel) {
                // The datas payload is forwarded unchanged, so a null one reaches onAccountLoaded
                // as null.
                view.onAccountLoaded(baseModel.getDatas());
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }


    /**
     * 申请聊天
     */
    public void applyChat(String memberId, String id) {
        // A stored GENDER of "1" calls applyLiveChat with both ids. Any other value, or none
        // (default ""), calls getLiveApplyChat with only id, and memberId is ignored.
        if ("1".equals(getString("GENDER", ""))) {
            // Both branches ignore the response body and report only onFollowSuccess, so the view
            // cannot tell which endpoint answered or what it returned.
            subscribe(repository.applyLiveChat(memberId, id), new DataCallback<LiveApplyChatBean>(view) {
                @Override
                public void onSuccess(LiveApplyChatBean baseModel) {
                    view.onFollowSuccess();
                }

                @Override
                public void onFailure(int code, String msg) {
                }
            });
        } else {
            subscribe(repository.getLiveApplyChat(id), new DataCallback<LiveApplyChatBean>(view) {
                @Override
                public void onSuccess(LiveApplyChatBean baseModel) {
                    view.onFollowSuccess();
                }

                @Override
                public void onFailure(int code, String msg) {
                }
            });
        }
    }

    /**
     * 更新设置
     */
    public void updateFollow(String memberId, String value) {
        // Success calls onLogout and failure calls onRefresh, so the view always gets exactly one
        // of the two.
        subscribe(repository.setAnchorOperation(memberId, value), new DataCallback<CommonBean>() {

            @Override
            public void onFailure(int code, String msg) {
                // Every failure ends here whatever its code, and neither the code nor the message
                // is passed on.
                view.onRefresh();
            }

            @Override
            public void onSuccess(CommonBean commonBean) {
                // The CommonBean body is ignored; calling onLogout is the only sign of success.
                view.onLogout();
            }
        });
    }

    /**
     * 获取STS证书
     */
    public void loadStsCert() {
        // Only the inner DatasBean is passed on. The outer STSCertBean is not kept.
        subscribe(repository.getStsCert(), new DataCallback<STSCertBean>(view) {
            @Override
            public void onSuccess(STSCertBean baseModel) {
                STSCertBean.DatasBean model = baseModel.getDatas();
                // A null datas is forwarded as null, so onStsCertLoaded must accept it.
                view.onStsCertLoaded(model);
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * 主播信息
     */
    public void loadAnchorDetail(String id) {
        subscribe(repository.getAnchorDetail(id), new DataCallback<AnchorDetailBean>(view) {
            @Override
            public void onSuccess(AnchorDetailBean baseModel) {
                // Same shape as loadStsCert: only the inner DatasBean, possibly null, reaches
                // onAnchorLoaded.
                AnchorDetailBean.DatasBean model = baseModel.getDatas();
                view.onAnchorLoaded(model);
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

}
