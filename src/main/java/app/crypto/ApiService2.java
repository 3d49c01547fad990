/*
 * Each byte becomes two lowercase hex digits, high nibble first; for example 0xAF gives "af".
 */
package app.crypto;

/**
 * Hex text of digest bytes.
 */
public final class ApiService2 {

    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
