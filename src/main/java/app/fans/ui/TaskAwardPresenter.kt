/*
 * Fetches three kinds of task-award pages through the inherited repository and hands each result
 * list to a matching view method. Each load method passes a request to subscribe together with a
 * DataCallback bound to the view. The daily and newbie loads share one repository call and differ
 * only in the type string, while the sign load uses its own call and bean.
 */
package app.fans.ui

import app.model.BasePresenter
import app.model.DataCallback
import com.spring.happy.bean.TaskAwardDailyBean
import com.spring.happy.bean.TaskAwardSignBean

class TaskAwardPresenter(baseView: ViewContracts.TaskAwardView) : BasePresenter<ViewContracts.TaskAwardView>(baseView) {

    fun loadDailyTasks(pageIndex: String) {

        subscribe(repository.getTaskAwardDaily("daily", pageIndex),
            object : DataCallback<TaskAwardDailyBean>(view) {

                override fun onFailure(code: Int, message: String?) {

                }

                override fun onSuccess(t: TaskAwardDailyBean) {
                    view.showDailyAwardList(t.datas)
                }
            })
    }

    fun loadNewbieTasks(pageIndex: String) {

        // Uses the same endpoint as the daily load with the "newbie" type, but its results go to
        // showDailyAwards rather than showDailyAwardList.
        subscribe(repository.getTaskAwardDaily("newbie", pageIndex),
            object :DataCallback<TaskAwardDailyBean>(view){
                override fun onSuccess(t: TaskAwardDailyBean) {
                    view.showDailyAwards(t.datas)
                }

                override fun onFailure(code: Int, message: String?) {

                }
            })

    }

    fun loadSignTasks(pageIndex: String) {

        subscribe(repository.getTaskAwardSign(pageIndex),
            object : DataCallback<TaskAwardSignBean>(view) {
                override fun onFailure(code: Int, message: String?) {

                }

                override fun onSuccess(t: TaskAwardSignBean) {
                    view.showSignAwards(t.datas)
                }
            })
    }
}
