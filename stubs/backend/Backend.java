// Stand-in for the app's server (not reachable here): a small HTTP server on 127.0.0.1 with the state in memory.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers the POST endpoints of app.api.AppApi. Form fields (or a JSON object) come in, JSON
 * shaped like the app's beans goes out: {"status": "1" | "0" | "-1", "message": ..., "datas": ...}.
 * Endpoints that need a session read the member from the "token" header and answer status -1
 * when it is missing or unknown. One server per JVM.
 */
public final class Backend {

    private static final Gson GSON = new Gson();
    private static final State STATE = new State();
    private static final Routes ROUTES = new Routes();

    static {
        Account.register(ROUTES);
        Content.register(ROUTES);
        Chat.register(ROUTES);
        Profile.register(ROUTES);
        Wallet.register(ROUTES);
        Settings.register(ROUTES);
        Home.register(ROUTES);
        VideoCall.register(ROUTES);
    }

    private static HttpServer server;
    private static ExecutorService executor;
    private static String baseUrl;

    private Backend() {
    }

    /**
     * Starts the server on a free port (once) and returns its base URL, "http://127.0.0.1:port/".
     */
    public static synchronized String start() {
        if (server == null) {
            try {
                HttpServer created = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                created.createContext("/", Backend::handle);
                executor = Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "backend");
                    t.setDaemon(true);
                    return t;
                });
                created.setExecutor(executor);
                // The dispatcher thread takes the daemon flag of the thread that starts it, so a
                // forgotten stop() does not keep the JVM alive.
                Thread starter = new Thread(created::start, "backend-start");
                starter.setDaemon(true);
                starter.start();
                starter.join();
                server = created;
                baseUrl = "http://127.0.0.1:" + created.getAddress().getPort() + "/";
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("backend could not start", e);
            }
        }
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
            baseUrl = null;
        }
    }

    /** The base URL while running, else null. */
    public static synchronized String baseUrl() {
        return baseUrl;
    }

    /** The server's data: members, sessions, sms codes, dictionaries, banners. */
    public static State state() {
        return STATE;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            if (path.equals("agreement")) {
                // The agreement pages the app opens in its web view.
                Map<String, String> query = new LinkedHashMap<>();
                readQuery(exchange.getRequestURI().getRawQuery(), query);
                String title = "privacy".equals(query.get("type")) ? "隐私协议" : "用户协议";
                sendPage(exchange, "<html><body><h1>" + title + "</h1></body></html>");
                return;
            }
            Routes.Route route = ROUTES.find(path);
            if (route == null) {
                send(exchange, 404, Reply.fail("no such endpoint: " + path));
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            readQuery(exchange.getRequestURI().getRawQuery(), params);
            readBody(exchange, params);
            String token = exchange.getRequestHeaders().getFirst("token");
            Call call = new Call(path, params, token, STATE.memberByToken(token));
            if (route.session && call.member == null) {
                send(exchange, 200, Reply.expired());
                return;
            }
            Object reply;
            synchronized (STATE) {
                reply = route.handler.handle(call);
            }
            send(exchange, 200, reply);
        } catch (RuntimeException e) {
            send(exchange, 500, Reply.fail(String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    private static void readQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void readBody(HttpExchange exchange, Map<String, String> into) throws IOException {
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8).trim();
        if (body.isEmpty()) {
            return;
        }
        if (body.startsWith("{")) {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                JsonElement v = e.getValue();
                into.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else {
            readQuery(body, into);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void sendPage(HttpExchange exchange, String html) throws IOException {
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void send(HttpExchange exchange, int code, Object reply) throws IOException {
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
