/*
 * Turns repository requests into view updates: each public method builds one request, passes it to
 * subscribe with a DataCallback, and maps the result to at most one ApiService2 call on view.
 * Nothing is returned to callers, and the methods need no call order, though loadHello and
 * loadGiftBag both set the SAY_HELLO flag.
 */
package app.emoji.text

import app.model.BasePresenter
import app.model.DataCallback
import com.spring.happy.bean.BlackHasBean
import com.spring.happy.bean.CommonBean
import com.spring.happy.bean.HelloBean
import com.spring.happy.bean.NewGiftBagBean
import com.spring.happy.bean.SignInBean

class ImageLoader (baseView: ApiService2) : BasePresenter<ApiService2>(baseView) {

    fun checkSignIn() {
        val request = repository.getSignInInfo()
        subscribe(request, object : DataCallback<SignInBean>() {

            override fun onSuccess(bean: SignInBean) {
                // A null datas counts as not signed in: a response with datas present triggers
                // showSignInSuccess, and one without it triggers showSignInEmpty.
                if (bean.datas != null) {
                    view.showSignInSuccess()
                } else {
                    view.showSignInEmpty()
                }
            }

            override fun onFailure(status: Int, msg: String) {
            }
        })
    }


    fun checkBlack(anchorIdList: String) {
        val request = repository.checkBlackAnchors(anchorIdList)
        subscribe(request, object : DataCallback<BlackHasBean>() {
            // Any failure status leads to showBlackError, while success calls showBlackSuccess
            // without reading the returned bean.
            override fun onFailure(status: Int, msg: String) {
                view.showBlackError()
            }

            override fun onSuccess(bean: BlackHasBean) {
                view.showBlackSuccess()
            }
        })
    }

    fun loadHello() {
        // The flag is written before the request is sent, so it stays set even when the request
        // fails.
        putBoolean("SAY_HELLO", true)
        val request = repository.getHello()
        subscribe(request, object : DataCallback<HelloBean>() {

            override fun onSuccess(bean: HelloBean) {
                if (bean.datas != null) {
                    view.showHelloList(bean.datas)
                } else {
                    view.showHelloEmpty()
                }
            }

            override fun onFailure(status: Int, msg: String) {
            }
        })
    }

    fun loadGiftBag() {
        putBoolean("SAY_HELLO", true)
        val request = repository.getNewGiftBag()
        subscribe(request, object : DataCallback<NewGiftBagBean>() {
            override fun onFailure(status: Int, msg: String) {
                view.showGiftBagError()
            }

            override fun onSuccess(bean: NewGiftBagBean) {
                // Missing datas is handled the same way as a failed request, so the view gets
                // showGiftBagError in both cases and never receives a null bag.
                if (bean.datas != null) {
                    view.showGiftBag(bean.datas)
                } else {
                    view.showGiftBagError()
                }
            }
        })
    }

    fun loadSignInData() {
        val signInRequest = repository.signIn()
        subscribe(signInRequest, object : DataCallback<SignInBean>() {
            // The failure message is passed on unchanged; on success, datas goes to the view even
            // when it is null, since showSignInData accepts null.
            override fun onFailure(status: Int, msg: String) {
                view.showSignInMessage(msg)
            }

            override fun onSuccess(bean: SignInBean) {
                view.showSignInData(bean.datas)
            }

        })
    }

    fun keepOnline() {
        val request = repository.submitAction()
        subscribe(request, object : DataCallback<CommonBean?>() {
            override fun onSuccess(bean: CommonBean?) {

            }

            override fun onFailure(status: Int, msg: String) {

            }

        })
    }
}
