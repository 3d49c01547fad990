/*
 * Connects a MoneyView to the repository. Each public method gets a request from the repository
 * and passes it to subscribe with a DataCallback built on the view. Only the success handler acts,
 * and three of the four methods answer by calling a view method. Failures do nothing, so the view
 * is not told of them. The presenter holds no state of its own between calls.
 */
package app.fans.ui

import com.spring.happy.bean.AccountMoneyBean
import com.spring.happy.bean.AuthCodeBean
import com.spring.happy.bean.BlackHasBean
import app.model.BasePresenter
import app.model.DataCallback

class MoneyPresenter(baseView:ViewContracts.MoneyView):BasePresenter<ViewContracts.MoneyView>(baseView){
    //获取验证码
    fun getAuthCode(phoneNum: String?,type: String?){
        var authCodeBeanRepo= repository.getAuthCode(phoneNum,type)
        // A successful request for a code leaves the view as it is; nothing here reads the
        // returned AuthCodeBean.
        subscribe(authCodeBeanRepo,object :DataCallback<AuthCodeBean>(view){
            override fun onSuccess(bean: AuthCodeBean?) {

            }

            override fun onFailure(status: Int, msg: String) {
            }

        })
    }
    //检验验证码
    fun checkAuthCode(phoneNum:String,code: String){
        var blackHasBeanRepo=repository.verifyAuthCode(phoneNum,code)
        subscribe(blackHasBeanRepo,object :DataCallback<BlackHasBean>(view){
            // The view moves on to showToneDetail only once the code is verified; the BlackHasBean
            // is not read.
            override fun onSuccess(bean: BlackHasBean) {

                view.showToneDetail()

            }

            override fun onFailure(status: Int, msg: String?) {
            }

        })
    }

    fun submitInfo( map:Map<String,String>){
        // The caller's map goes to checkBlackByParams unchanged, so its keys must be the ones that
        // request expects.
        var applyBeanRepo=repository.checkBlackByParams(map)
        subscribe(applyBeanRepo,object :DataCallback<BlackHasBean>(view){
            override fun onSuccess(bean: BlackHasBean?) {
                view.showSubmitResult()
            }

            override fun onFailure(status: Int, msg: String) {
            }

        })
    }

    fun loadAccountMoney(userID:String)
    {
       var accountMoneyBeanRepo=repository.getAccountMoney(userID);
        subscribe(accountMoneyBeanRepo,object :DataCallback<AccountMoneyBean>(view)
        {
            override fun onSuccess(bean: AccountMoneyBean) {
                // The `!!` on datas means a success that carries null datas throws here and never
                // reaches showAccountMoney.
                view.showAccountMoney(bean.datas!!)
            }

            override fun onFailure(status: Int, msg: String?) {
            }
        })
    }

}
