// Stand-in for Baidu Location's indoor controller (com.baidu.location.indoor, renamed here), native engine not served: indoor mode is never active.
package sdk.location.core.indoor;

/**
 * Lazily built singleton whose isIndoorActive always returns false.
 */
public class IndoorController {
    private static IndoorController instance;

    public static synchronized IndoorController getInstance() {
        if (instance == null) {
            instance = new IndoorController();
        }
        return instance;
    }

    public boolean isIndoorActive() {
        return false;
    }
}
