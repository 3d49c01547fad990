package app.fans.ui

import app.model.BasePresenter
import app.model.ResultCallback
import com.spring.happy.bean.AuthCodeBean
import com.spring.happy.bean.BlackHasBean
import reactive.stream.core.BlackListApi.Request

class LoginPresenter(baseView: Contract.ToneView) : BasePresenter<Contract.ToneView>(baseView) {
    fun sendCode(phoneNum: String, type: String) {
        val result = api.getAuthCode(phoneNum, type)
        subscribe(result, object : ResultCallback<AuthCodeBean>(view) {
            // The bean may be null and is not read; any success only signals that the code was
            // sent.
            override fun onSuccess(bean: AuthCodeBean?) {
                view.onCodeSent()
            }

            override fun onError(errorCode: Int, msg: String) {

            }
        })
    }

    fun login(phoneNum: String, code: String) {
        val r: Request<BlackHasBean?> = api.loginWithCode(phoneNum, code)
        subscribe(r, object : ResultCallback<BlackHasBean>(view) {
            override fun onSuccess(bean: BlackHasBean) {
                // The login result is not inspected here; any success moves the view on via
                // showTone.
                view.showTone()
            }

            override fun onError(errorCode: Int, message: String?) {

            }
        })
    }
}
