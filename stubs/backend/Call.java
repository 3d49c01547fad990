// Stand-in for the app's server (not reachable here): one incoming request as the handlers see it.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The endpoint path, the form (or JSON) fields, the "token" header and the member it belongs to
 * (null without a valid session).
 */
final class Call {
    final String path;
    final Map<String, String> params;
    final String token;
    final Member member;

    Call(String path, Map<String, String> params, String token, Member member) {
        this.path = path;
        this.params = params;
        this.token = token;
        this.member = member;
    }

    /** The field's value, "" when absent. */
    String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    /** The requested page, counting from 1; a missing or bad pageIndex reads as 1. */
    int pageIndex() {
        try {
            return Math.max(1, Integer.parseInt(param("pageIndex")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** The requested page of rows, size rows a page. */
    <T> List<T> page(List<T> rows, int size) {
        int from = Math.min(rows.size(), (pageIndex() - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }
}
