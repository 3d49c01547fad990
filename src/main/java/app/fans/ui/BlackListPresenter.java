/*
 * Loads a page of the blacklist and removes single entries through the repository, passing each
 * outcome to the BlackListView. Both requests go through BasePresenter.subscribe. Each uses a
 * DataCallback built on the same view, and the overrides here add only the list, unblock and error
 * callbacks.
 */
package app.fans.ui;

import com.spring.happy.bean.BlackListBean;
import com.spring.happy.bean.CommonBean;

import app.model.BasePresenter;
import app.model.DataCallback;

public class BlackListPresenter extends BasePresenter<ViewContracts.BlackListView> {
    public BlackListPresenter(ViewContracts.BlackListView view) {
        super(view);
    }

    /**
     * On failure the view keeps whatever it showed before and gets showBlackListError, which ends a
     * running load-more.
     */
    public void loadBlackList(String id, String pageIndex) {
        subscribe(repository.getBlackList(id, pageIndex), new DataCallback<BlackListBean>(view) {
            @Override
            public void onFailure(int code, String msg) {
                BlackListPresenter.this.view.showBlackListError();
            }

            @Override
            public void onSuccess(BlackListBean result) {
                // The page's datas list goes to the view unchanged, and pageIndex is passed
                // through as a string without any paging arithmetic here.
                BlackListPresenter.this.view.showBlackList(result.getDatas());
            }
        });
    }


    /**
     * A failed removal also ends in showBlackListError, the same callback a failed page load uses,
     * so the view gets no separate unblock-failure signal.
     */
    public void removeBlack(String blackRememberId) {
        subscribe(repository.deleteBlack(blackRememberId), new DataCallback<CommonBean>(view) {
            @Override
            public void onFailure(int code, String msg) {
                BlackListPresenter.this.view.showBlackListError();
            }

            @Override
            public void onSuccess(CommonBean result) {
                // Success only calls showUnblocked; this presenter does not reload the list.
                BlackListPresenter.this.view.showUnblocked();
            }
        });
    }
}
