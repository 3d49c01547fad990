/*
 * Null gives an empty string; otherwise the name is trimmed, so " Rose " becomes "Rose".
 */
package app.chat.adapter.base.util;

/**
 * Item names as the beauty list shows them: no surrounding blanks, "" for none.
 */
public class NameFormatter {

    public static String format(String name) {
        return name == null ? "" : name.trim();
    }
}
