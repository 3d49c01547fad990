/*
 * Presenter for a nearby-video screen that sends user actions and list requests to the inherited
 * repository and hands the results to the bound view. Each method builds one request, passes it to
 * the inherited subscribe together with a DataCallback, and the callback's onSuccess calls one
 * view method. Apart from the view and repository inherited from BasePresenter, the methods share
 * no state, so they can be called in any order. On failure, only followUser reports back to the
 * view; every other onFailure does nothing.
 */
package app.nearby.main.ui.presenter

import com.spring.happy.bean.BlackHasBean
import com.spring.happy.bean.CommonBean
import com.spring.happy.bean.LiveApplyChatBean
import com.spring.happy.bean.VideoCommentBean
import com.spring.happy.bean.VideoCommentReleaseBean
import com.spring.happy.bean.VideoPlayBean
import com.spring.happy.bean.VideoSubCommentBean
import com.spring.happy.bean.VideoSubCommentReleaseBean

import app.model.DataCallback
import app.model.BasePresenter
import app.main.module.nearby.ApiService

import io.reactivex.rxjava3.core.Observable

class BaseMvpFragment(baseView: ApiService.NearbyView) : BasePresenter<ApiService.NearbyView>(baseView) {

    /**
     * 点赞评论
     */
    fun likeComment(likeFlg: String, commentId: String, isChild: Boolean) {
        // The flag and comment id go to the repository unchanged; isChild is not part of the
        // request and is used only once the call succeeds.
        subscribe(repository.likeComment(likeFlg, commentId), object : DataCallback<CommonBean?>(view) {
            override fun onSuccess(bean: CommonBean?) {
                view.setLoadMoreEnabled(isChild)
            }

            override fun onFailure(code: Int, msg: String?) {
            }
        })
    }

    /**
     * 评论子评论
     */
    fun releaseSubComment(content: String, parentCommentId: String) {
        // The new reply is taken from bean.datas and passed to the view as returned, with no local
        // checks.
        subscribe(repository.releaseVideoSubComment(content, parentCommentId), object : DataCallback<VideoSubCommentReleaseBean>(view) {
            override fun onSuccess(bean: VideoSubCommentReleaseBean) {
                view.onSubCommentReleased(bean.datas)
            }

            override fun onFailure(code: Int, msg: String) {
            }
        })
    }

    /**
     * 获取视频列表
     */
    fun loadVideos(pageIndex: String) {
        // The page index is a string that goes to the repository unchanged. Unlike the other
        // callbacks, this one is built without passing the view.
        subscribe(repository.getVideoPlayList(pageIndex), object : DataCallback<VideoPlayBean?>() {
            override fun onSuccess(bean: VideoPlayBean?) {
                view.showVideos(bean!!.datas)
            }

            override fun onFailure(code: Int, msg: String?) {
            }
        })
    }

    /**
     * 获取评论列表
     */
    fun loadComments(pageIndex: String, videoId: String) {
        // Comments for one video page go to the view from bean.datas; a failed load leaves the
        // view as it was.
        subscribe(repository.getVideoComments(pageIndex, videoId), object : DataCallback<VideoCommentBean>(view) {
            override fun onSuccess(bean: VideoCommentBean) {
                view.showComments(bean.datas)
            }

            override fun onFailure(code: Int, msg: String) {
            }
        })
    }

    /**
     * 申请聊天
     */
    fun applyLiveChat(userId: String?, anchorId: String?) {
        var request: Observable<LiveApplyChatBean>
        // 按性别选择申请接口
        request = if ("1" == getString("GENDER", "1")) {
            repository.applyLiveChat(userId, anchorId)
        } else {
            repository.getLiveApplyChat(anchorId)
        }
        // Both branches return an Observable of LiveApplyChatBean, so one callback serves either
        // request.
        subscribe(request, object : DataCallback<LiveApplyChatBean>(view) {
            override fun onSuccess(bean: LiveApplyChatBean) {
                view.setOnItemClickListener()
            }

            override fun onFailure(code: Int, msg: String) {
            }
        })
    }

    /**
     * 评论发布
     */
    fun sendComment(content: String, videoId: String) {
        // The released comment from bean.datas goes to the view; a failure is dropped silently.
        subscribe(repository.releaseVideoComment(content, videoId), object : DataCallback<VideoCommentReleaseBean>(view) {
            override fun onSuccess(bean: VideoCommentReleaseBean) {
                view.onCommentReleased(bean.datas)
            }

            override fun onFailure(code: Int, msg: String) {
            }
        })
    }

    /**
     * 关注主播
     */
    fun followUser(anchorId: String?, set: String?) {
        // The set value goes to setAnchorOperation unchanged. This is the only method whose
        // failure path also calls the view.
        subscribe(repository.setAnchorOperation(anchorId, set), object : DataCallback<CommonBean>(view) {
            override fun onSuccess(bean: CommonBean) {
                view.finishRefresh()
            }

            override fun onFailure(code: Int, msg: String) {
                view.finishLoadMore()
            }
        })
    }

    /**
     * 点赞视频
     */
    fun likeVideo(likeFlg: String, videoId: String) {
        subscribe(repository.likeVideo(likeFlg, videoId), object : DataCallback<CommonBean?>(view) {
            override fun onSuccess(bean: CommonBean?) {
                view.hideLoading()
            }

            override fun onFailure(code: Int, msg: String?) {
            }
        })
    }

    /**
     * 获取子评论列表
     */
    fun loadSubComments(content: String, rootCommentId: String) {
        // Both arguments go to getVideoSubComments in the order received.
        subscribe(repository.getVideoSubComments(content, rootCommentId), object : DataCallback<VideoSubCommentBean>(view) {
            override fun onSuccess(bean: VideoSubCommentBean) {
                view.showSubComments(bean.datas)
            }

            override fun onFailure(code: Int, msg: String) {
            }
        })
    }

    /**
     * 判断是否黑名单
     */
    fun checkBlack(anchorId: String?, userId: String) {
        // The callback does not read any field of the returned bean; the same view call runs on
        // every successful reply.
        subscribe(repository.hasBlack(anchorId, userId), object : DataCallback<BlackHasBean>(view) {
            override fun onSuccess(bean: BlackHasBean) {
                view.showEmpty()
            }

            override fun onFailure(code: Int, msg: String) {
            }
        })
    }
}
