/*
 * Two requests for the report screen. loadStsCert fetches the credentials the view uses to upload
 * pictures, and reportMember then submits the report with the uploaded paths, so the certificate
 * is needed first.
 */
package app.fans.ui;

import com.spring.happy.bean.CommonBean;
import com.spring.happy.bean.STSCertBean;

import app.model.BasePresenter;
import app.model.DataCallback;

/**
 * The report screen's requests: the STS certificate for the picture uploads, then member-report.
 */
public class ReportPresenter extends BasePresenter<ViewContracts.FarewellView> {

    public ReportPresenter(ViewContracts.FarewellView view) {
        super(view);
    }

    public void loadStsCert() {
        subscribe(repository.getStsCert(), new DataCallback<STSCertBean>(view) {
            @Override
            public void onSuccess(STSCertBean data) {
                view.showFarewellCert(data.getDatas());
            }

            // A failed certificate request calls nothing on the view, so the view gets neither
            // credentials nor an error.
            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    /**
     * picPaths is one string passed through unchanged, so any joining of several paths happens
     * before this call.
     */
    public void reportMember(String otherId, String type, String content, String picPaths) {
        subscribe(repository.report(otherId, type, content, picPaths), new DataCallback<CommonBean>(view) {
            @Override
            public void onSuccess(CommonBean data) {
                // Success and failure map to showFarewellStart and showFarewellEnd, so the view
                // tells the two outcomes apart by which of them is called.
                view.showFarewellStart();
            }

            @Override
            public void onFailure(int code, String message) {
                view.showFarewellEnd();
            }
        });
    }
}
