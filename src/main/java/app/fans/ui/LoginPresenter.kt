/*
 * Runs the phone login in two steps: sendCode asks the repository for an auth code and calls
 * onCodeSent once it succeeds, then login verifies the phone number and code and calls showTone.
 * Both failure handlers are empty, so the view hears nothing when a step fails.
 */
package app.fans.ui

import app.model.BasePresenter
import app.model.DataCallback
import com.spring.happy.bean.AuthCodeBean
import com.spring.happy.bean.BlackHasBean
import io.reactivex.rxjava3.core.Observable

class LoginPresenter(baseView: ViewContracts.ToneView) : BasePresenter<ViewContracts.ToneView>(baseView) {
    fun sendCode(phoneNum: String, type: String) {
        val result = repository.getAuthCode(phoneNum, type)
        subscribe(result, object : DataCallback<AuthCodeBean>(view) {
            override fun onSuccess(bean: AuthCodeBean?) {
                view.onCodeSent()
            }

            override fun onFailure(errorCode: Int, msg: String) {

            }
        })
    }

    fun login(phoneNum: String, code: String) {
        val r: Observable<BlackHasBean> = repository.verifyAuthCode(phoneNum, code)
        subscribe(r, object : DataCallback<BlackHasBean>(view) {
            // The returned bean is not read, so any successful verification counts as a login.
            override fun onSuccess(bean: BlackHasBean) {
                view.showTone()
            }

            override fun onFailure(errorCode: Int, message: String?) {

            }
        })
    }
}
