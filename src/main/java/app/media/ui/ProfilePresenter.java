/*
 * Drives the photo list screen by releasing photos, fetching an STS certificate, uploading
 * parameters and loading the photo list. Each method passes its repository call to the inherited
 * subscribe with a DataCallback bound to the PhotoListView. The methods are independent and return
 * nothing, so callers learn each outcome only when one of the view methods is called.
 */
package app.media.ui;

import com.spring.happy.bean.CommonBean;
import com.spring.happy.bean.PhotoListBean;
import com.spring.happy.bean.PhotoListReleaseBean;
import com.spring.happy.bean.STSCertBean;

import java.util.Map;

import app.fans.ui.ViewContracts;
import app.model.BasePresenter;
import app.model.DataCallback;

public class ProfilePresenter extends BasePresenter<ViewContracts.PhotoListView> {
    public ProfilePresenter(ViewContracts.PhotoListView authView) {
        super(authView);
    }
    public void submitRelease(Map<String, String> params) {
        subscribe(repository.releasePhotos(params),
                new DataCallback<PhotoListReleaseBean>(view) {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        view.showPhotoArt();
                    }

                    @Override
                    public void onSuccess(PhotoListReleaseBean result) {
                        view.showPhotoRelease(result.getDatas());
                    }
                });
    }
    public void loadCert() {
        // On success only the datas part of the certificate response reaches the view, and a
        // failure makes no view call.
        subscribe(repository.getStsCert(), new DataCallback<STSCertBean>(view) {
            @Override
            public void onSuccess(STSCertBean result) {
                STSCertBean.DatasBean datas = result.getDatas();
                view.showPhotoCert(datas);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }
        });
    }
    public void submitPhoto(Map<String, String> params, int requestCode) {

        // The callback captures requestCode and hands it back to the view on success, so the view
        // can tell which upload finished.
        subscribe(repository.uploadParams(params), new DataCallback<CommonBean>(view) {
            @Override
            public void onSuccess(CommonBean result) {
                view.showPhotoError(requestCode);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                view.showPhotoEmpty();
            }
        });
    }
    public void loadPhotoList(Map<String, String> params) {
        // The params map is forwarded as given. Success passes getDatas to showPhotoListAlt, and
        // failure calls showPhotoLyricsAlt without the error code or message.
        subscribe(repository.getPhotoList(params), new DataCallback<PhotoListBean>(view) {
            @Override
            public void onSuccess(PhotoListBean result) {
                view.showPhotoListAlt(result.getDatas());
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                view.showPhotoLyricsAlt();
            }
        });
    }
}
