/*
 * Turns request objects into encrypted strings, and encrypted response strings back into JSON
 * text. encodeRequest serializes the body with Gson, then runs NonNull.encrypt with DES_KEY and
 * then ApiService.encode. decodeResponse runs the same steps in reverse order (ApiService.decode,
 * then NonNull.decrypt with the same key), so any change to one side must be made to the other.
 */
package app.crypto;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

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
            // The encoded bytes become a String with the platform default charset, not an explicit
            // one.
            String out = new String(encrypted);
            Logger.INSTANCE.log(TAG, out);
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
            // Any decryption failure returns a fixed JSON reply with status 0, so callers get text
            // they can parse instead of an exception.
            return "{\"status\":0,\"message\":\"很遗憾,数据解析失败\"}";
        }
        String decrypted = new String(plain);
        Logger.INSTANCE.log(TAG, "解密后=" + decrypted);
        // 把被包成字符串的 JSON 对象展开；无法解析为 JSON 时沿用去转义符的处理
        String fixed;
        try {
            fixed = unwrap(new JsonParser().parse(decrypted)).toString();
        } catch (JsonParseException e) {
            // When the decrypted text is not valid JSON, every backslash is removed and the quotes
            // around braces are dropped; for example "{\"b\":1}" becomes {"b":1}.
            fixed = decrypted.replaceAll("\\\\", "").replace("\"{", "{").replace("}\"", "}");
        }
        Logger.INSTANCE.log(TAG, "修复=" + fixed);
        return fixed;
    }

    /**
     * Rewrites the tree in place: each child of an object or array is replaced by its unwrapped
     * form, and a string whose trimmed text starts with { and ends with } is parsed and unwrapped
     * again. Nested stringified objects at any depth therefore become real objects; for example
     * {"d":"{\"x\":\"{}\"}"} becomes {"d":{"x":{}}}. Strings that fail to parse, numbers, booleans
     * and null are returned unchanged.
     */
    private static JsonElement unwrap(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                en.setValue(unwrap(en.getValue()));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, unwrap(a.get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString().trim();
            if (s.startsWith("{") && s.endsWith("}")) {
                try {
                    return unwrap(new JsonParser().parse(s));
                } catch (JsonParseException ignored) {
                    // 不是合法 JSON，保持原字符串
                }
            }
        }
        return e;
    }
}
