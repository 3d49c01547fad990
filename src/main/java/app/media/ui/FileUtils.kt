/*
 * Submits face-auth photos and fetches an STS certificate for an ItemHolderView, wrapping each
 * repository call with the inherited subscribe helper. A submission reloads the view on success
 * and refreshes it on failure. loadStsCert passes the certificate's datas to showItem and ignores
 * failures.
 */
package app.media.ui

import app.fans.ui.ViewContracts
import app.model.BasePresenter
import app.model.DataCallback
import com.spring.happy.bean.BlackHasBean
import com.spring.happy.bean.STSCertBean

class FileUtils(view: ViewContracts.ItemHolderView) :
    BasePresenter<ViewContracts.ItemHolderView>(view) {

    /** Nộp dữ liệu xác thực khuôn mặt */
    fun submitRealAuth(authPhotoPath: String, photoPath: String) {
        subscribe(
            repository.submitAuthPhoto(authPhotoPath, photoPath),
            object : DataCallback<BlackHasBean>(view) {
                // Unlike the other callbacks, a failed submission still updates the view by
                // calling refresh.
                override fun onFailure(code: Int, msg: String) {
                    view.refresh()
                }

                override fun onSuccess(bean: BlackHasBean?) {
                    view.load()
                }
            })
    }

    fun loadStsCert() {
        subscribe(repository.getStsCert(), object : DataCallback<STSCertBean>(view) {
            override fun onSuccess(bean: STSCertBean?) {
                view.showItem(bean!!.datas)
            }

            override fun onFailure(code: Int, msg: String) {
            }
        })
    }
}
