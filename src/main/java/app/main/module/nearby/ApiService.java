/*
 * Nested interfaces, each extending BaseView, that screens implement so a presenter can push
 * loaded data or status changes back to them. NearbyListFragment, for example, implements
 * NewestListView and passes itself to NewestPresenter. The outer class holds no state or behaviour
 * of its own.
 */
package app.main.module.nearby;

import com.spring.happy.bean.AnchorDetailBean;
import com.spring.happy.bean.BannerBean;
import com.spring.happy.bean.ChatPeopleBean;
import com.spring.happy.bean.LabelBean;
import com.spring.happy.bean.NearbyBean;
import com.spring.happy.bean.NewestBean;
import com.spring.happy.bean.RecommendAnchorsBean;
import com.spring.happy.bean.VideoCommentBean;
import com.spring.happy.bean.VideoCommentReleaseBean;
import com.spring.happy.bean.VideoPlayBean;
import com.spring.happy.bean.VideoSubCommentBean;
import com.spring.happy.bean.VideoSubCommentReleaseBean;

import java.util.List;

import app.model.BaseView;

public class ApiService {

    public interface HomeView extends BaseView {
        void showBanners(List<BannerBean.DatasBean> datas);
        void showRecommendAnchors(List<RecommendAnchorsBean.DatasBean> datas);
    }

    /**
     * Besides listing nearby entries, the implementer learns the result of a location upload
     * through one of the two methods below.
     */
    public interface NearbyCallback extends BaseView {
        void showNearby(List<NearbyBean.DatasBean> datas);
        /**
         * The location upload failed; onLocationSent reports that it went through.
         */
        void onLocationSendFailed();
        void onLocationSent();
    }

    public interface NewestListView extends BaseView{
        void showNewest(List<NewestBean.DatasBean> datas);
    }

    public interface PagedListView extends BaseView{
        /**
         * hasMore tells the view whether more pages remain after this batch.
         */
        void showChatPeople(List<ChatPeopleBean.DatasBean> datas, boolean hasMore);
    }

    public interface ItemListView extends BaseView{

        void showBanners(List<BannerBean.DatasBean> datas);
        void showAnchorDetail(AnchorDetailBean.DatasBean bean);
    }

    /**
     * Adds nothing to BaseView, for screens that need only its base callbacks.
     */
    public interface PlainView extends BaseView {

    }

    public interface RefreshableView extends BaseView {
        void showLabels(List<LabelBean.DatasBean> datas);
        void showRecommendAnchors(List<RecommendAnchorsBean.DatasBean> datas);
    }

    /**
     * Covers a video list with comments and replies, plus the refresh, load-more, empty and
     * loading states that the implementer must handle itself.
     */
    public interface NearbyView extends BaseView {
        void onCommentReleased(VideoCommentReleaseBean.DatasBean datas);
        void onSubCommentReleased(VideoSubCommentReleaseBean.DatasBean datas);
        void showVideos(List<VideoPlayBean.DatasBean> datas);
        void setOnItemClickListener();
        void finishRefresh();
        void finishLoadMore();
        void showEmpty();
        void showComments(List<VideoCommentBean.DatasBean> datas);
        void showSubComments(List<VideoSubCommentBean.DatasBean> datas);
        void setLoadMoreEnabled(boolean b);
        void hideLoading();
    }
}
