package app.chat.adapter

import app.model.BasePresenter
import app.model.DataCallback
import com.spring.happy.bean.TalkRepositoryBean

class TalkPresenter(baseView: TalkContract.TalkView) : BasePresenter<TalkContract.TalkView>(baseView) {

    fun loadTalks() {
        // Talks are fetched through subscribe; on success only bean.datas reaches the view.
        subscribe(repository.fetchTalks(), object : DataCallback<TalkRepositoryBean> {
            override fun onSuccess(bean: TalkRepositoryBean) {
                view.showTalks(bean.datas)
            }

            override fun onError(code: Int, message: String?) {

            }
        })
    }

}
