// Stand-in for the app's server (not reachable here): the message tab, chat and chat-settings endpoints, and the
// object storage (Aliyun OSS) that chat pictures are uploaded to.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * im/queryImRelated lists the members who greeted the caller (ChatPeopleBean: toMemberId);
 * im/talkRepository the ready chat phrases; member-favorite/check a follow (Wallet keeps them);
 * blacklist and blacklist/has-black a block (Settings keeps them); gift/query-all and gift/give a
 * gift, paid through Wallet.gift; sts-cert a temporary upload key. ossEndpoint() is the object store the
 * app uploads to with that key, checking the key's token. It is reached by address
 * (http://127.0.0.1:port), with the object's key as its path: PUT/GET /key.
 */
public final class Chat {

    private static final SecureRandom RANDOM = new SecureRandom();
    /** member id -> the members who greeted it. */
    private static final Map<String, Set<String>> GREETED_BY = new HashMap<>();
    /** security token -> member id, for every sts-cert answered. */
    private static final Map<String, String> STS_TOKENS = new HashMap<>();
    /** object key -> bytes. */
    private static final Map<String, byte[]> OBJECTS = new HashMap<>();
    private static final List<Map<String, Object>> GIFTS = new ArrayList<>();
    private static HttpServer objectServer;
    private static String objectEndpoint;

    static {
        gift(1, "玫瑰", "10");
        gift(2, "爱心", "52");
        gift(3, "跑车", "520");
    }

    private Chat() {
    }

    static void register(Routes routes) {
        routes.session("im/queryImRelated", Chat::related);
        routes.session("im/talkRepository", Chat::talks);
        routes.session("gift/query-all", call -> Reply.ok(GIFTS));
        routes.session("gift/give", Chat::giveGift);
        routes.session("sts-cert", Chat::stsCert);
    }

    /** Records that from greeted to; to then lists from in im/queryImRelated. */
    public static synchronized void greet(String from, String to) {
        of(GREETED_BY, to).add(from);
    }

    /** The object stored under key, or null. */
    public static synchronized byte[] object(String key) {
        return OBJECTS.get(key);
    }

    /** Starts the object store (once) and returns its endpoint, "http://127.0.0.1:port". */
    public static synchronized String ossEndpoint() {
        if (objectServer == null) {
            try {
                objectServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                objectServer.createContext("/", Chat::object);
                objectServer.start();
                objectEndpoint = "http://127.0.0.1:" + objectServer.getAddress().getPort();
            } catch (IOException e) {
                throw new IllegalStateException("object store could not start", e);
            }
        }
        return objectEndpoint;
    }

    private static Object related(Call call) {
        List<Map<String, String>> people = new ArrayList<>();
        int id = 0;
        synchronized (Chat.class) {
            for (String from : of(GREETED_BY, call.member.id)) {
                Map<String, String> row = new LinkedHashMap<>();
                row.put("id", String.valueOf(++id));
                row.put("memberId", call.member.id);
                row.put("toMemberId", from);
                people.add(row);
            }
        }
        return Reply.ok(people);
    }

    private static Object talks(Call call) {
        List<Map<String, Object>> groups = new ArrayList<>();
        groups.add(phrases("打招呼", "你好呀，很高兴认识你", "在干嘛呢？", "今天过得怎么样？"));
        groups.add(phrases("兴趣", "你平时喜欢做什么？", "最近有看什么好看的电影吗？"));
        return Reply.ok(groups);
    }

    private static Object giveGift(Call call) {
        Map<String, Object> gift = null;
        for (Map<String, Object> g : GIFTS) {
            if (String.valueOf(g.get("id")).equals(call.param("giftId"))) {
                gift = g;
            }
        }
        if (gift == null) {
            return Reply.fail("礼物不存在");
        }
        int number = Math.max(1, parse(call.param("number")));
        Member anchor = Backend.state().member(call.param("anchorId"));
        if (anchor == null) {
            return Reply.fail("对方不存在");
        }
        if (!Wallet.gift(call.member, anchor, (String) gift.get("name"), number, parse((String) gift.get("price")) * number)) {
            return Reply.tooFewCoins();
        }
        return Reply.ok(data(call.member.money));
    }

    private static Object stsCert(Call call) {
        Map<String, String> cert = new LinkedHashMap<>();
        cert.put("accessKeyId", "STS." + token(8));
        cert.put("accessKeySecret", token(16));
        String securityToken = token(24);
        cert.put("securityToken", securityToken);
        synchronized (Chat.class) {
            STS_TOKENS.put(securityToken, call.member.id);
        }
        return Reply.ok(cert);
    }

    private static void object(HttpExchange exchange) throws IOException {
        try {
            // The SDK asks for "//key" by address; as a URI that would read the key's first part as a host.
            String name = java.net.URLDecoder.decode(exchange.getRequestURI().toString().replaceFirst("\\?.*$", ""),
                    StandardCharsets.UTF_8).replaceFirst("^/+", "");
            String method = exchange.getRequestMethod();
            if ("PUT".equals(method)) {
                String token = exchange.getRequestHeaders().getFirst("x-oss-security-token");
                byte[] body = readAll(exchange.getRequestBody());
                synchronized (Chat.class) {
                    // Only the security token is looked up here. Real OSS also checks the
                    // request's signature, made with the access key pair from sts-cert, and
                    // refuses a PUT whose signature does not match, so a wrongly signed upload
                    // still passes in this stub.
                    if (token == null || !STS_TOKENS.containsKey(token)) {
                        send(exchange, 403, "<Error><Code>InvalidAccessKeyId</Code><Message>unknown security token</Message></Error>".getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    OBJECTS.put(name, body);
                }
                // The ETag here is a hex Java hash of the bytes. Real OSS answers a plain PUT with
                // the upper-case MD5 of the object, so code that compares the ETag with an MD5
                // would not match in this stub.
                exchange.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(Arrays.hashCode(body)) + "\"");
                send(exchange, 200, new byte[0]);
            } else {
                byte[] body;
                synchronized (Chat.class) {
                    body = OBJECTS.get(name);
                }
                if (body == null) {
                    send(exchange, 404, "<Error><Code>NoSuchKey</Code></Error>".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, body);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("x-oss-request-id", token(8));
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static synchronized Set<String> of(Map<String, Set<String>> map, String id) {
        return map.computeIfAbsent(id, k -> new LinkedHashSet<>());
    }

    private static Map<String, String> data(String value) {
        Map<String, String> datas = new HashMap<>();
        datas.put("data", value);
        return datas;
    }

    private static Map<String, Object> phrases(String title, String... contents) {
        List<Map<String, String>> array = new ArrayList<>();
        for (String content : contents) {
            Map<String, String> row = new HashMap<>();
            row.put("content", content);
            array.add(row);
        }
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("title", title);
        group.put("contentArray", array);
        return group;
    }

    private static void gift(int id, String name, String price) {
        Map<String, Object> gift = new LinkedHashMap<>();
        gift.put("id", id);
        gift.put("name", name);
        gift.put("price", price);
        gift.put("imagePath", "");
        gift.put("effects", "");
        GIFTS.add(gift);
    }

    private static int parse(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String token(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }
}
