/*
 * Builds Retrofit instances over two kinds of OkHttp client: the default client adds app, device
 * and session headers to every request and logs headers, while the base-URL variant adds no
 * headers but logs full bodies. Callers get a shared instance through getInstance or getAppApi and
 * then create typed service proxies from it. The static instance is created lazily under a class
 * lock, and release clears it so that the next getInstance builds a new one. Both clients take
 * their SSL settings from NonNull, retry on connection failure, and wait 20 seconds to connect and
 * 60 to read.
 */
package app.api;

import com.spring.happy.base.BaseApplication;

import java.io.IOException;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import okio.Buffer;

import app.message.PopupHelper;
import app.message.ThemeUtils;
import app.lib.common.utils.Logger;
import app.data.local.prefs.SpUtils;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.RequestBody;

/**
 * Http service
 */
public class ApiService {

    public static String BASE_URL = "http://203.0.113.10:8088/";
    private static ApiService instance;
    private Retrofit retrofit;
    private static int DEFAULT_TIMEOUT = 120;
    private static int connectTimeout = 20;

    // Appends common form parameters to the request body and posts it again
    public class CommonParamsInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            // The fixed parameters are built as a form body so they are URL-encoded the same way
            // as the request's own form fields.
            FormBody body = new FormBody.Builder()
                    .add("channel", "wdj")
                    .add("version", "4.0.2")
                    .add("uuid", "ffffffff-a90e-706a-63f7-ccf973aae5ee")
                    .add("platform", "android")
                    .build();
            String oldParamsJson = bodyToString(request.body());
            // If the original body serializes to "a=1", the result is "a=1&channel=wdj&..."; with
            // no body or an empty one the separator is dropped and only the fixed parameters are
            // sent.
            String newParamsJson = oldParamsJson + (oldParamsJson.length() > 0 ? "&" : "") + bodyToString(body);
            // The rebuilt request is always sent as a form-encoded POST, whatever the original
            // method or content type.
            builder.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), newParamsJson));
            return chain.proceed(builder.build());
        }

        /**
         * Serializes a body by writing it into an in-memory Okio buffer and reading it back as
         * UTF-8 text.
         */
        public String bodyToString(final RequestBody request) {
            try {
                final Buffer buffer = new Buffer();
                // A null body yields "", so a bodiless GET still receives the fixed parameters.
                if (request != null)
                    request.writeTo(buffer);
                else
                    return "";
                return buffer.readUtf8();
            } catch (final IOException e) {
                return "did not work";
            }
        }
    }

    /**
     * 添加网络拦截器
     */
    private OkHttpClient.Builder buildHeaderClient() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // The socket factory, trust manager and hostname verifier all come from NonNull, and this
        // client also bypasses any system proxy.
        httpClient.sslSocketFactory(NonNull.getSslSocketFactory(), NonNull.getTrustManager())
                .hostnameVerifier(new NonNull.HostVerifier());
        httpClient.proxy(Proxy.NO_PROXY);
        //Header拦截器
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                original.url();
                Request.Builder builder = original.newBuilder();
                // Every header is read again on each request, so a token or user id saved to
                // SpUtils after the client is built is picked up on the next call.
                builder.addHeader("appId", BaseApplication.getAppContextInstance().getPackageName());
                builder.addHeader("osType", "1");
                builder.addHeader("macId", ThemeUtils.getMacId(BaseApplication.getAppContextInstance()));
                builder.addHeader("version", String.valueOf(ThemeUtils.getVersionCode(BaseApplication.getAppContextInstance())));
                builder.addHeader("Content-Type", "application/json");
                // When no token is stored, the header is still added with an empty value.
                String token = SpUtils.getInstance().getString("TOKEN","");
                // Only whether a token exists is logged, not its value.
                Logger.log("AppRetrofit","token="+(token.isEmpty() ? "" : "***"));
                builder.addHeader("token",token);
                builder.addHeader("market", PopupHelper.getMarket(BaseApplication.getAppContextInstance()));
                builder.addHeader("MID", SpUtils.getInstance().getString("USERID",""));
                builder.addHeader("deviceId", ThemeUtils.getDeviceId());
                return chain.proceed(builder.build());
            }
        });
        //Log信息拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);//打印的等级
        // The header interceptor runs before this logger, so the logged headers include the added
        // ones, and redacting "token" keeps the session token out of the log.
        loggingInterceptor.redactHeader("token");
        httpClient.addInterceptor(loggingInterceptor);
        //设置超时和重新连接
        httpClient.retryOnConnectionFailure(true);
        httpClient.connectTimeout(20, TimeUnit.SECONDS);
        httpClient.readTimeout(60, TimeUnit.SECONDS);//读取的超时时间
        return httpClient;
    }

    /**
     * 添加网络拦截器
     */
    private OkHttpClient.Builder buildBodyClient() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // This client adds no header interceptor, so its requests carry only what the service
        // interface itself declares.
        httpClient.sslSocketFactory(NonNull.getSslSocketFactory(), NonNull.getTrustManager())
                .hostnameVerifier(new NonNull.HostVerifier());
        //Log信息拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs complete request and response bodies as well as headers.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);//打印的等级
        httpClient.addInterceptor(loggingInterceptor);
        //设置超时和重新连接
        httpClient.retryOnConnectionFailure(true);
        httpClient.connectTimeout(20, TimeUnit.SECONDS);
        httpClient.readTimeout(60, TimeUnit.SECONDS);//读取的超时时间
        return httpClient;
    }

    public static ApiService getInstance() {
        // The outer check skips the lock once the instance exists, and the inner check stops two
        // threads that both saw null from each building a client.
        if (instance == null) {
            synchronized (ApiService.class) {
                if (instance == null) {
                    instance = new ApiService();
                }
            }
        }
        return instance;
    }

    /**
     * Dropping the reference makes the next getInstance call construct a fresh client.
     */
    public static void release() {
        if (instance != null) {
            instance = null;
        }
    }

    public static ApiService getInstance(String baseUrl) {
        if (instance == null) {
            synchronized (ApiService.class) {
                if (instance == null) {
                    instance = new ApiService(baseUrl);
                }
            }
        }
        // Reading the field once into a local keeps a concurrent release from turning it null
        // between the check and the return.
        ApiService current = instance;
        // When the shared instance points at a different base URL, a new uncached ApiService is
        // returned instead. Retrofit normalizes the URL, so a base URL given without a trailing
        // slash never matches and is rebuilt on every call.
        if (current == null || !current.retrofit.baseUrl().toString().equals(baseUrl)) {
            return new ApiService(baseUrl);
        }
        return current;
    }

    /**
     * Apart from storing the timeout in the static field, this builds the same header client and
     * default base URL as the no-argument constructor.
     */
    public ApiService(int connectTimeOut) {
        connectTimeout = connectTimeOut;
        retrofit = new Retrofit.Builder()
                .client(buildHeaderClient().build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();
    }

    public ApiService() {
        retrofit = new Retrofit.Builder()
                .client(buildHeaderClient().build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .build();
    }

    /**
     * Uses the body-logging client, so requests made through this instance lack the app and
     * session headers.
     */
    public ApiService(String baseUrl) {
        retrofit = new Retrofit.Builder()
                .client(buildBodyClient().build())//设置使用buildBodyClient()返回值作为Http客户端
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
    }

    /**
     * Returns a Retrofit proxy with Gson converting bodies and RxJava 3 types allowed as return
     * values.
     */
    public <T> T create(Class<T> tClass){
        return retrofit.create(tClass);
    }

    /**
     * Goes through the shared singleton rather than this object's own retrofit, so the result is
     * the same whichever ApiService it is called on.
     */
    public AppApi getAppApi(){
        return getInstance().create(AppApi.class);
    }

    /**
     * The API comes from getInstance(baseUrl), which may be a freshly built client rather than the
     * shared one.
     */
    public AppApi getAppApi(String baseUrl){
        return getInstance(baseUrl).create(AppApi.class);
    }

}
