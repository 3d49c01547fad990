/*
 * Forwards face-authentication results from the repository to a FaceAuthView. Each method makes
 * one request through the inherited subscribe helper with an anonymous DataCallback, and on
 * success either passes the bean's datas to the view or, for getBlackHas, hides the face-auth UI.
 * The onFailure bodies are empty, so failures change nothing. The methods share no state and need
 * no call order.
 */
package app.media.ui

import app.fans.ui.ViewContracts
import app.model.BasePresenter
import app.model.DataCallback
import com.spring.happy.bean.BlackHasBean
import com.spring.happy.bean.CheckApplyFaceVerifyBean
import com.spring.happy.bean.FaceAuthStatusBean

class FaceAuthPresenter(view: ViewContracts.FaceAuthView) :
    BasePresenter<ViewContracts.FaceAuthView>(view) {
    /** Gọi api lấy trạng thái face */
    fun loadFaceAuthStatus() {
        subscribe(repository.getFaceAuthStatus(), object : DataCallback<FaceAuthStatusBean>() {
            override fun onSuccess(bean: FaceAuthStatusBean) {
                view.showFaceAuthStatus(bean.datas)
            }

            override fun onFailure(code: Int, msg: String) {
            }
        })
    }

    /** Kiểm tra đăng ký xác thực khuôn mặt */
    fun checkFaceVerify() {
        subscribe(repository.checkApplyFaceVerify(),
            object : DataCallback<CheckApplyFaceVerifyBean>() {
                override fun onSuccess(bean: CheckApplyFaceVerifyBean) {
                    view.showFaceVerifyCheck(bean.datas)
                }

                override fun onFailure(code: Int, msg: String) {
                }
            })
    }

    /** Gọi beautyAuth, thành công thì ẩn giao diện xác thực */
    fun loadBeautyAuth() {
        subscribe(repository.getBlackHas(), object : DataCallback<BlackHasBean>(view) {
            // The bean is ignored, so any successful response hides the face-auth UI.
            override fun onSuccess(bean: BlackHasBean?) {
                view.hideFaceAuth()
            }

            override fun onFailure(code: Int, msg: String) {
            }
        })
    }

}
