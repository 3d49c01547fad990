package app.nearby.main.ui.presenter

import com.spring.happy.bean.BlackHasBean
import com.spring.happy.bean.CommonBean
import com.spring.happy.bean.LiveApplyChatBean
import com.spring.happy.bean.VideoCommentBean
import com.spring.happy.bean.VideoCommentReleaseBean
import com.spring.happy.bean.VideoPlayBean
import com.spring.happy.bean.VideoSubCommentBean
import com.spring.happy.bean.VideoSubCommentReleaseBean

import app.model.ResultCallback
import app.nearby.main.model.BasePresenter
import app.nearby.ui.NearbyContract

import net.api.core.request.Request

/**
 * Each method sends one request and passes its result to the NearbyView. Only followUser acts on
 * failure; every other onFailure does nothing.
 */
class BaseMvpFragment(baseView: NearbyContract.NearbyView) : BasePresenter<NearbyContract.NearbyView>(baseView) {

    /**
     * 点赞评论
     */
    fun likeComment(likeFlg: String, commentId: String, isChild: Boolean) {
        subscribe(requestDataSource.likeComment(likeFlg, commentId), object : ResultCallback<CommonBean?>(view) {
            override fun onSuccess(bean: CommonBean?) {
                // isChild is passed on as the load-more enabled flag. The response bean is not
                // read.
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
        subscribe(requestDataSource.releaseSubComment(content, parentCommentId), object : ResultCallback<VideoSubCommentReleaseBean>(view) {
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
        // This callback is built without view, unlike the others. onSuccess relies on a non-null
        // bean, because the !! throws on null.
        subscribe(requestDataSource.getVideos(pageIndex), object : ResultCallback<VideoPlayBean?>() {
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
        subscribe(requestDataSource.getComments(pageIndex, videoId), object : ResultCallback<VideoCommentBean>(view) {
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
        var request: Request<LiveApplyChatBean>
        // 按性别选择申请接口
        request = if ("1" == getString("GENDER", "1")) {
            requestDataSource.liveApplyChat(userId, anchorId)
        } else {
            // userId is not used on this branch.
            requestDataSource.liveApplyChatAnchor(anchorId)
        }
        subscribe(request, object : ResultCallback<LiveApplyChatBean>(view) {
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
        subscribe(requestDataSource.releaseComment(content, videoId), object : ResultCallback<VideoCommentReleaseBean>(view) {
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
        subscribe(requestDataSource.followUser(anchorId, set), object : ResultCallback<CommonBean>(view) {
            override fun onSuccess(bean: CommonBean) {
                view.finishRefresh()
            }

            // Success ends refresh and failure ends load more, so each outcome clears a different
            // indicator.
            override fun onFailure(code: Int, msg: String) {
                view.finishLoadMore()
            }
        })
    }

    /**
     * 点赞视频
     */
    fun likeVideo(likeFlg: String, videoId: String) {
        subscribe(requestDataSource.likeVideo(likeFlg, videoId), object : ResultCallback<CommonBean?>(view) {
            override fun onSuccess(bean: CommonBean?) {
                // Success only hides loading. The like state is not read from the response.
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
        subscribe(requestDataSource.getSubComments(content, rootCommentId), object : ResultCallback<VideoSubCommentBean>(view) {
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
        subscribe(requestDataSource.checkBlack(anchorId, userId), object : ResultCallback<BlackHasBean>(view) {
            override fun onSuccess(bean: BlackHasBean) {
                // showEmpty runs on any successful response. The BlackHasBean contents are not
                // checked.
                view.showEmpty()
            }

            override fun onFailure(code: Int, msg: String) {
            }
        })
    }
}
