package app.crypto;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;

import app.lib.common.utils.Logger;

/**
 * 网络载荷编解码：封装接口请求体的加密与响应体的解密。
 */
public final class ApiPayloadCodec {

    /** 加解密密钥。 */
    private static final String DES_KEY = "YOUR_SECRET_KEY";

    private static final String TAG = "AppRetrofit";

    public static String encodeRequest(Object body) {
        if (body == null) return null;
        String original = new Gson().toJson(body);
        try {
            byte[] encrypted = ApiService.encode(NonNull.encrypt(original.getBytes("utf-8"), DES_KEY));
            String out = new String(encrypted);
            Logger.isDebugMode.log(TAG, out);
            return out;
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static String decodeResponse(String encrypted) {
        if (TextUtils.isEmpty(encrypted)) return null;
        byte[] raw = ApiService.decode(encrypted);
        byte[] plain;
        try {
            plain = NonNull.decrypt(raw, DES_KEY);
        } catch (Exception e) {
            e.printStackTrace();
            return "{\"status\":0,\"message\":\"很遗憾,数据解析失败\"}";
        }
        String decrypted = new String(plain);
        Logger.isDebugMode.log(TAG, "解密后=" + decrypted);
        // 去掉转义符，并把被包成字符串的 JSON 对象展开
        String fixed = decrypted.replaceAll("\\\\", "").replace("\"{", "{").replace("}\"", "}");
        Logger.isDebugMode.log(TAG, "修复=" + fixed);
        return fixed;
    }
}
