// Stand-in for the app's server (not reachable here): which handler answers which endpoint path.
package backend;

import java.util.HashMap;
import java.util.Map;

/**
 * Endpoint paths as app.api.AppApi names them, without a leading "/". Each area class (Account,
 * Content, ...) adds its endpoints in register(Routes).
 */
final class Routes {

    interface Handler {
        /** Returns the reply object (see Reply); runs while holding the State lock. */
        Object handle(Call call);
    }

    static final class Route {
        final Handler handler;
        final boolean session;

        Route(Handler handler, boolean session) {
            this.handler = handler;
            this.session = session;
        }
    }

    private final Map<String, Route> routes = new HashMap<>();

    /** An endpoint anyone may call (login, sms, dictionary). */
    void open(String path, Handler handler) {
        routes.put(path, new Route(handler, false));
    }

    /** An endpoint that needs a valid "token" header; Call.member is then set. */
    void session(String path, Handler handler) {
        routes.put(path, new Route(handler, true));
    }

    Route find(String path) {
        return routes.get(path);
    }
}
