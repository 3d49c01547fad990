/*
 * Encodes as a single line with NO_WRAP, and decodes the standard alphabet with DEFAULT flags.
 */
package app.crypto;

import android.util.Base64;

/**
 * Base64 of the payload bytes.
 */
public final class ApiService {

    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
