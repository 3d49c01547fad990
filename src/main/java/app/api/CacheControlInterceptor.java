package app.api;

import com.spring.happy.base.BaseApplication;

import java.io.IOException;

import app.message.NetworkUtils;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 缓存拦截器
 */
public class CacheControlInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        // If no cached copy exists, OkHttp answers a FORCE_CACHE request with a 504 response
        // instead of using the network.
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }

        Response originalResponse = chain.proceed(request);

        if (NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
            int maxAge = 0; // 有网络时 设置缓存超时时间为0 , 意思就是不读取缓存数据
            originalResponse = originalResponse.newBuilder()
                    .header("Cache-Control", "public, max-age=" + maxAge)
                    .removeHeader("Pragma")
                    .build();
        } else {
            // 60*60*24*28 = 2,419,200 seconds.
            int maxStale = 60 * 60 * 24 * 28; // 无网络时，设置超时为4周
            originalResponse = originalResponse.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .removeHeader("Pragma")
                    .build();
        }
        return originalResponse;
    }
}
