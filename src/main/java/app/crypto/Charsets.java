package app.crypto;

/**
 * 字符集名称常量。
 */
public final class Charsets {

    /** UTF-8 字符集名称。 */
    public static final String CHARSET_NAME = "UTF-8";
}
