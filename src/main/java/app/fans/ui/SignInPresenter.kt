/*
 * Loads sign-in records, the task list and the result of a sign-in call from the repository, and
 * forwards each response's datas to a task view. The three loads are independent and share no
 * state. loadSignInHistory is the only one that hands the view to its DataCallback.
 */
package app.fans.ui

import app.model.BasePresenter
import app.model.DataCallback
import com.spring.happy.bean.SignInBean
import com.spring.happy.bean.TaskBean

class SignInPresenter (baseView: ViewContracts.TaskView):BasePresenter<ViewContracts.TaskView>(baseView){

    fun loadSignIn(){
        subscribe(repository.getSignInInfo(), object : DataCallback<SignInBean>() {
            override fun onSuccess(model: SignInBean?) {
                // A null datas shows the empty state instead of the history list.
                if (model!!.datas!=null){
                    view.showSignInHistory(model.datas)
                }else{
                    view.showEmptyState()
                }
            }
            override fun onFailure(code: Int, msg: String?) {
            }
        })
    }

    fun loadTasks(){
        subscribe(repository.getTasks(), object : DataCallback<TaskBean>() {
            override fun onSuccess(model: TaskBean?) {
                view.showTaskDetail(model!!.datas)
            }
            override fun onFailure(code: Int, msg: String?) {
            }
        })
    }

    /**
     * Calls repository.signIn() and shows the response's datas through the same showSignInHistory
     * that loadSignIn uses.
     */
    fun loadSignInHistory(){
        subscribe(repository.signIn(), object : DataCallback<SignInBean>(view) {
            override fun onSuccess(model: SignInBean?) {
                view.showSignInHistory(model!!.datas)
            }
            override fun onFailure(code: Int, msg: String?) {

            }
            })
    }
}
