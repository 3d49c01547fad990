/*
 * Shows a vertically paged list of videos in which one shared VideoView is moved into whichever
 * page is current and played there. The presenter loads pages of items, which showVideoPlays
 * either sets as the list or appends. The pager layout manager reports page selection and release
 * back to this activity, and startPlay attaches the player to the visible holder. A scroll
 * listener requests the next page, so pageIndex links requests to how their results are applied.
 */
package com.spring.happy.common

import android.annotation.SuppressLint
import kotlin.jvm.internal.TypeIntrinsics
import android.content.pm.ActivityInfo
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.spring.happy.R
import com.spring.happy.bean.VideoPlayBean
import com.spring.happy.video.ViewPagerLayoutManager
import app.emoji.text.player.FileUtils
import app.emoji.text.player.PlayController
import app.fans.ui.ViewContracts
import app.fans.ui.PlayListPresenter
import app.emoji.text.listener.VideoPageListener
import app.emoji.text.message.AwardPresenter
import app.message.VideoProxy
import app.model.BaseActivity
import app.constants.AppConstants
import app.ui.adapter.VideoPlayAdapter
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.util.L

class VideoPlayActivity : BaseActivity<PlayListPresenter>(), ViewContracts.PlayListView,
        VideoPageListener {
    private var rvRecyclerView: RecyclerView? = null
    private var mAdapter: VideoPlayAdapter? = null
    private var refreshLayout: SmartRefreshLayout? = null
    /**
     * Start position read from the "currentIndex" extra; the first page load scrolls to it and
     * autoPlay plays it.
     */
    private var playIndex = 0
    private var mVideoView: VideoView? = null
    private var mController: PlayController? = null
    /**
     * Position whose video is loaded in mVideoView; it decides whether selection or release events
     * touch the player.
     */
    private var mCurPos = 0
    private var mData: MutableList<VideoPlayBean.DatasBean> = ArrayList()
    /**
     * Next page number as a string; it stays 1 only until the scroll listener first fires, which
     * tells showVideoPlays to replace rather than append.
     */
    private var pageIndex = 1
    @SuppressLint("SourceLockedOrientationActivity")
    override fun keepScreenOn() {
        super.keepScreenOn()
        // Locks the screen to portrait and sets the window fullscreen on top of the base
        // behaviour.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    override fun onPageRelease(isNext: Boolean, position: Int) {
        logVerbose("onPageRelease position=" + position)
        // Pages that are not playing are ignored, so scrolling past other pages leaves the current
        // video alone.
        if (mCurPos == position) {
            mVideoView!!.release()
        }
    }

    override fun onPageSelected(position: Int, isBottom: Boolean) {
        logVerbose("onPageSelected position=" + position)
        // Because initView sets mCurPos to playIndex, the first selection of that page does
        // nothing here and autoPlay has to start it.
        if (mCurPos == position) {
            return
        }
        startPlay(position)
    }

    private fun startPlay(position: Int) {
        rvRecyclerView ?: return
        // The first attached child is taken as the page to play, and its tag must hold a
        // VideoPlayHolder or the cast throws.
        val view: View = rvRecyclerView!!.getChildAt(0)
        val vh = view.tag as VideoPlayAdapter.VideoPlayHolder
        mVideoView!!.release() //释放之前播放的视频
        AwardPresenter.releaseVideo(mVideoView)
        //设置播放数据
        val item = mData[position]
        val url: String = VideoProxy.getProxy(this).getPlayUrl(item.videoPath)
        L.i("startPlay: position: $position  url: $url")
        mVideoView!!.setUrl(url)
        mController!!.addControlComponent(vh.tikTokView, true)
        // Index 0 puts the video below the holder's other children in the frame container.
        vh.frameContainer.addView(mVideoView, 0)
        vh.loadingView.visibility = View.GONE
        //开始播放
        mVideoView!!.start()
        // This is set only after start, so a failure earlier leaves the previous position
        // recorded.
        mCurPos = position
    }

    override fun initView() {
        AppConstants.isActivityDestroyed = false
        AppConstants.isVideoReleased = false
        val intent = intent
        playIndex = intent.getIntExtra("currentIndex", 0)
        mCurPos = playIndex
        val HAPPY_CHANNEL = intent.getStringExtra("otherId")
        val myId = getStringValue("USERID", "")
        rvRecyclerView = findViewById(R.id.rvRecyclerView)
        refreshLayout = findViewById(R.id.refreshLayout)
        mAdapter = VideoPlayAdapter(this, mData)
        val layoutManager = ViewPagerLayoutManager(this, OrientationHelper.VERTICAL)
        rvRecyclerView!!.layoutManager = layoutManager
        layoutManager.setPageListener(this)
        rvRecyclerView!!.adapter = mAdapter
        val listener: FileUtils = object : FileUtils(layoutManager) {
            override fun onPageSelected(position: Int) {
                // Increments before requesting: from pageIndex 1, the first call sends "2", and
                // that response is appended.
                presenter.loadVideoList(HAPPY_CHANNEL!!, (++pageIndex).toString())
            }
        }
        rvRecyclerView!!.addOnScrollListener(listener)

        //初始化视频播放VideoView
        mVideoView = VideoView(this)
        mController = PlayController(this)
        mVideoView?.let {
            it.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
            it.setLooping(true)
            it.setVideoController(mController)
        }
        // Pull-to-refresh and load-more are turned off, so the scroll listener is the only way to
        // page.
        refreshLayout!!.setEnableRefresh(false)
        refreshLayout!!.setEnableLoadMore(false)
        //获取推荐视频
        presenter.loadVideoList(HAPPY_CHANNEL!!, pageIndex.toString())
    }

    override fun createPresenter(): PlayListPresenter {
        return PlayListPresenter(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mVideoView!!.release()
        // These global flags are reset to false in initView when a new instance starts.
        AppConstants.isActivityDestroyed = true
        AppConstants.isVideoReleased = true
    }

    override fun onPause() {
        super.onPause()
        mVideoView!!.pause()
    }

    override fun onResume() {
        super.onResume()
        mVideoView!!.resume()
    }

    override fun autoPlay() {
        logVerbose("play=$playIndex")
        startPlay(playIndex)
    }

    override fun showVideoPlays(data: List<VideoPlayBean.DatasBean>?) {
        TypeIntrinsics.asMutableList(data!!)
        // On page 1 the list is replaced and scrolled to playIndex, for example to item 3 when
        // currentIndex was 3; later pages are appended. A null list throws here.
        if (pageIndex == 1) {
            mAdapter!!.replaceData(data)
            rvRecyclerView!!.scrollToPosition(playIndex)
        } else {
            mAdapter!!.addData(data)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_video_play
}
