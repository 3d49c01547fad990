/*
 * Uploads local files to an Alibaba OSS bucket and reports progress, the resulting object URL or
 * an error through an UploadCallback on the thread that created the uploader. Static init builds a
 * shared OSSClient from STS credentials, and getInstance reruns it on every call, so new
 * credentials replace the client for all instances. Each uploadFile call checks the stored user id
 * and the file, builds a key from user id, time and extension, starts an asynchronous put, and
 * records the task so cancelAll can reach it. The client and the URL prefix are static and shared
 * by every instance.
 */
package app.message;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.spring.happy.base.BaseApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import app.data.local.prefs.SpUtils;
import app.fans.ui.UploadCallback;
import app.lib.common.utils.Logger;

public class OssUploader {

    /**
     * Static, so every OssUploader uses whichever client init built last; it stays null until init
     * runs.
     */
    private static OSSClient ossClient;
    /**
     * Prefix joined with the object key to form the URL passed to execute; init replaces it when
     * an endpoint setting is present.
     */
    private static String objectUrlBase = "https://sample-bucket.storage.example/";


    /**
     * Created with the no-argument constructor, so it binds to the Looper of the thread that
     * constructs the uploader, and every callback method is posted to that thread.
     */
    private Handler handler = new Handler();

    private static OssUploader instance;

    /**
     * Every started put is appended here and kept, and cancelAll walks the whole list.
     */
    private List<OSSAsyncTask> uploadTasks = new ArrayList<>();

    public static Handler getHandler(OssUploader mgr) {
        return mgr.handler;
    }

    /**
     * Builds the shared client at once, replacing any client that an earlier instance set up.
     */
    public OssUploader(String accessKey, String accessSecret, String stsToken) {
        init(accessKey, accessSecret, stsToken);
    }

    /**
     * The instance is created only once, but init runs on every call, so each call swaps the
     * static client and its credentials for all callers.
     */
    public static OssUploader getInstance(String accessKey, String accessSecret, String stsToken) {
        if (instance == null) {
            synchronized (OssUploader.class) {
                if (instance == null) {
                    instance = new OssUploader();
                }
            }
        }
        init(accessKey, accessSecret, stsToken);
        return instance;
    }

    public static void init(String accessKey, String accessSecret,
                            String stsToken) {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKey,
                accessSecret, stsToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时时间，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时时间，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        // A failed request is retried up to two more times before onFailure is reported.
        conf.setMaxErrorRetry(2);
        String endPoint = "https://oss-cn-shenzhen.aliyuncs.com";
        // A setting points uploads at another object store, which then serves them too; an
        // address endpoint (no bucket domain) needs the Host header given.
        String storeEndPoint = SpUtils.getInstance().getString("KEY_OSS_ENDPOINT", "");
        // For a stored endpoint whose authority is host:port, setIpWithHeader receives that
        // host:port string, and the URL prefix becomes the endpoint plus a trailing slash.
        if (!TextUtils.isEmpty(storeEndPoint)) {
            endPoint = storeEndPoint;
            objectUrlBase = storeEndPoint + "/";
            conf.setIpWithHeader(android.net.Uri.parse(storeEndPoint).getAuthority());
        }
        ossClient = new OSSClient(BaseApplication.getAppContextInstance(),
                endPoint, credentialProvider,
                conf);
    }

    public void uploadFile(final String filename, final UploadCallback callback) {
        // The user id forms part of the object key, so an empty id fails at once with an empty
        // message.
        String uid = SpUtils.getInstance().getString("USERID", "");
        if (TextUtils.isEmpty(uid)) {
            callback.onFailure("");
            Logger.log("无法上传:(");
            return;
        }

        File uploadFile = new File(filename);
        if (!uploadFile.exists()) {
            callback.onFailure("");
            Logger.log("无法上传，内容不存在:(");
            return;
        }
        // The extension keeps its dot, and a name without a dot gets none. For example, uid 42,
        // file /sdcard/pic.jpg and a currentTimeMillis of 1000 give the key app/42/1000.jpg.
        final int dotIndex = filename.lastIndexOf(".");
        final String extName = dotIndex >= 0 ? filename.substring(dotIndex) : "";
        final String uploadKey = "app/" + uid + "/" + System.currentTimeMillis() + extName;
        // The bucket name is fixed here, while the endpoint can change through the setting.
        PutObjectRequest put = new PutObjectRequest("sample-bucket", uploadKey, filename);
        // Progress arrives on an SDK thread and is reposted to the handler, so the callback runs
        // on the uploader's thread.
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(final PutObjectRequest request, final long currentSize, final long totalSize) {
                OssUploader.getHandler(OssUploader.this).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onProgress(request, currentSize, totalSize);
                    }
                });
            }
        });

        if (ossClient == null) {
            Logger.log("未初始化ossClient，无法上传:(");
        } else {
            OSSAsyncTask<PutObjectResult> task = ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

                @Override
                public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
                    OssUploader.getHandler(OssUploader.this).post(new Runnable() {
                        @Override
                        public void run() {
                            // objectUrlBase is read when the upload completes, so an init that
                            // runs between start and finish changes the prefix.
                            callback.execute(request, objectUrlBase + uploadKey);
                        }
                    });
                }

                // Each non-null exception posts its own onFailure, so one upload can produce one
                // or two failure calls.
                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException,
                                      ServiceException serviceException) {
                    // 请求异常
                    if (serviceException != null) {
                        // The error code and message are joined into one string of the form "
                        // [errorCode]=X,[message]=Y".
                        final String code = serviceException.getMessage();
                        final String msg = " [errorCode]="
                                + serviceException.getErrorCode() + ",[message]=" + code;
                        OssUploader.getHandler(OssUploader.this).post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailure(msg);
                            }
                        });
                    }
                    // 本地异常如网络异常等
                    if (clientException != null) {
                        final String msg = clientException.getMessage();
                        OssUploader.getHandler(OssUploader.this).post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailure(msg);
                            }
                        });
                    }
                }

            });

            // Only tasks started here are tracked, and finished tasks stay in the list.
            uploadTasks.add(task);
        }
    }

    /**
     * Requests cancellation of every recorded task.
     */
    public void cancelAll() {
        for (OSSAsyncTask task : uploadTasks) {
            task.cancel();
        }
    }

    /**
     * Used by getInstance; it leaves the static client as it is.
     */
    public OssUploader() {
    }
}
