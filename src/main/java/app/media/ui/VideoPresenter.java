/*
 * Each public method issues one repository request through the inherited subscribe and maps its
 * success and failure to VideoListView callbacks. The presenter holds no fields of its own between
 * calls.
 */
package app.media.ui;

import com.spring.happy.bean.CommonBean;
import com.spring.happy.bean.STSCertBean;
import com.spring.happy.bean.VideoListBean;
import com.spring.happy.bean.VideoShowReleaseBean;

import java.util.Map;

import app.model.DataCallback;
import app.model.BasePresenter;
import app.fans.ui.ViewContracts;

/**
 * Sends the video list, STS credential, delete and release requests and routes their results to
 * the VideoListView.
 */
public class VideoPresenter extends BasePresenter<ViewContracts.VideoListView> {


    public VideoPresenter(ViewContracts.VideoListView baseView) {
        super(baseView);

    }
    //获取视频列表数据
    public void loadVideoList(Map<String,String> map){
        // The map is forwarded as the query, and on success the view receives the list held in
        // getDatas.
        subscribe(repository.getVideoList(map), new DataCallback<VideoListBean>(view) {
            @Override
            public void onSuccess(VideoListBean data) {
                view.showVideoList(data.getDatas());
            }

            @Override
            public void onFailure(int errorId, String message) {
                // Any failure to load the list goes to showVideoListFailed, and the error message
                // is dropped.
                view.showVideoListFailed();
            }
        });
    }
    //获取STS凭证
    public void loadCertificate(){
        // Makes the same credential request as in LabelPresenter but delivers the result to
        // showCert.
        subscribe(repository.getStsCert(), new DataCallback<STSCertBean>(view) {
            @Override
            public void onSuccess(STSCertBean data) {
                STSCertBean.DatasBean datas = data.getDatas();
                //向View层传递秘钥信息
                view.showCert(datas);
            }

            // Credential failures produce no view call.
            @Override
            public void onFailure(int errorId, String message) {
            }
        });
    }
    //删除视频
    public void deleteVideo(Map<String,String> map,int position){

        // The position is handed to showVideoDeleted on success.
        subscribe(repository.modifyParams(map), new DataCallback<CommonBean>(view) {
            @Override
            public void onSuccess(CommonBean data) {
                // Any successful response counts as deleted; the CommonBean body is not inspected.
                view.showVideoDeleted(position);
            }

            @Override
            public void onFailure(int errorId, String message) {
                // A failure gives showVideoDeleteFailed with no position or message.
                view.showVideoDeleteFailed();
            }
        });
    }
    //视频发布接口
    public void releaseVideo(Map<String,String> map){

        // Publishes the video described by the map; on success the returned release data goes to
        // showVideoRelease, and on failure the view gets showEmpty.
        subscribe(repository.releaseVideoShow(map), new DataCallback<VideoShowReleaseBean>(view) {
            @Override
            public void onSuccess(VideoShowReleaseBean data) {
                view.showVideoRelease(data.getDatas());
            }

            @Override
            public void onFailure(int errorId, String message) {
                view.showEmpty();
            }
        });
    }
}
