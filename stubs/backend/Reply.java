// Stand-in for the app's server (not reachable here): the reply envelope every bean parses.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * {"status", "message", "datas"}: status "1" success, "0" failure with a message, "-1" session
 * missing or expired (the app then signs out), "-2" too few coins (the app opens its recharge prompt).
 */
final class Reply {

    private Reply() {
    }

    static Map<String, Object> ok(Object datas) {
        return ok("成功", datas);
    }

    static Map<String, Object> ok(String message, Object datas) {
        return envelope("1", message, datas);
    }

    static Map<String, Object> fail(String message) {
        return envelope("0", message, null);
    }

    static Map<String, Object> expired() {
        return envelope("-1", "登录已失效，请重新登录", null);
    }

    static Map<String, Object> tooFewCoins() {
        return envelope("-2", "余额不足", null);
    }

    private static Map<String, Object> envelope(String status, String message, Object datas) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", status);
        reply.put("message", message);
        if (datas != null) {
            reply.put("datas", datas);
        }
        return reply;
    }
}
