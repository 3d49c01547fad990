/*
 * Callbacks a presenter uses to push sign-in, greeting-list, gift-bag and block-check results to
 * the screen, with separate methods for success, empty and error outcomes.
 */
package app.emoji.text

import app.model.BaseView
import com.spring.happy.bean.HelloBean
import com.spring.happy.bean.NewGiftBagBean
import com.spring.happy.bean.SignInBean

interface ApiService2 : BaseView {
    fun showSignInData(data: SignInBean.DatasBean?)

    fun showSignInMessage(data: String?)

    fun showHelloList(data: List<HelloBean.DatasBean>)

    fun showHelloEmpty()

    fun showGiftBagError()

    fun showGiftBag(data: NewGiftBagBean.DatasBean)

    fun showSignInSuccess()

    fun showSignInEmpty()

    fun showBlackError()

    fun showBlackSuccess()
}
