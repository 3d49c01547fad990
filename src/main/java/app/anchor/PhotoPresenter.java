/*
 * Loads one photo list with caller-built query parameters and passes its datas to showPhotoList.
 * Any failure calls showPhotoLyrics instead, so the view always hears back once per request.
 */
package app.anchor;

import com.spring.happy.bean.PhotoListBean;

import java.util.Map;

import app.model.DataCallback;
import app.model.BasePresenter;
import app.fans.ui.ViewContracts;

public class PhotoPresenter extends BasePresenter<ViewContracts.PhotoView2> {
    public PhotoPresenter(ViewContracts.PhotoView2 view) {
        super(view);
    }

    public void loadPhotos(Map<String, String> params){
        subscribe(repository.getPhotoList(params), new DataCallback<PhotoListBean>(view) {
            @Override
            public void onSuccess(PhotoListBean result){
                view.showPhotoList(result.getDatas());
            }

            @Override
            public void onFailure(int code, String msg){
                view.showPhotoLyrics();
            }
        });
    }
}
