/*
 * Fetches one page of a member's video play list and passes that page's datas to the PlayListView.
 */
package app.fans.ui

import com.spring.happy.bean.VideoPlayBean
import app.model.BasePresenter
import app.model.DataCallback

class PlayListPresenter(baseView: ViewContracts.PlayListView)
    :BasePresenter<ViewContracts.PlayListView>(baseView) {
    fun loadVideoList(userId:String,pageIndex:String){
        // Unlike MoneyPresenter, the callback is created without the view, and failures are
        // ignored.
        subscribe(repository.getMemberVideoPlayList(userId,pageIndex), object :DataCallback<VideoPlayBean>(){
            override fun onSuccess(bean: VideoPlayBean?) {
                view.showVideoPlays(bean!!.datas)
            }

            override fun onFailure(status: Int, msg: String?) {
            }

        })
    }
}
