/*
 * Loads pages of followed members or fans into the FansView and toggles following for a member.
 * The toggle reports success or failure; list-load failures are ignored.
 */
package app.fans.ui;

import com.spring.happy.bean.CommonBean;
import com.spring.happy.bean.FansBean;

import app.model.BasePresenter;
import app.model.DataCallback;

/**
 * The followed and fans lists (FollowFragment, FansFragment) and the follow toggle on their rows.
 */
public class ProfilePresenter extends BasePresenter<ViewContracts.FansView> {
    public ProfilePresenter(ViewContracts.FansView view) {
        super(view);
    }

    /**
     * type "1" is the members this user follows, "2" the members who follow this user.
     */
    public void loadFans(String uid, String pageIndex, String type) {
        // pageIndex is sent as given and the presenter keeps no paging state, so the caller tracks
        // which page it asked for.
        subscribe(repository.getFans(uid, pageIndex, type), new DataCallback<FansBean>(view) {
            @Override
            public void onSuccess(FansBean result) {
                view.showFans(result.getDatas());
            }

            // A failed page load calls nothing on the view, so the list stays as it was.
            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * op "1" follows the member, "0" stops following.
     */
    public void setFollow(String memberId, String op) {
        // The view gets either showFollowChanged or showFollowChangeFailed, never both, and no
        // refreshed list, so updating the row's state is up to the view.
        subscribe(repository.setAnchorOperation(memberId, op), new DataCallback<CommonBean>(view) {
            @Override
            public void onSuccess(CommonBean result) {
                view.showFollowChanged();
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showFollowChangeFailed();
            }
        });
    }
}
