/*
 * Converts between bytes and Base64 text using the standard 64-character alphabet with '='
 * padding. encodeBase64 packs each three bytes into a 24-bit value and emits four 6-bit
 * characters, pads a final one or two bytes, and inserts a space after every 15 full groups.
 * decodeBase64 runs the string through decodeTo into a ByteArrayOutputStream, which skips those
 * spaces and stops at padding.
 */
package auth.app.device.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class DisplayUtils {
    private final static char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
            .toCharArray();

    /**
     * Maps a Base64 character back to its 6-bit value by its offset within each alphabet range,
     * e.g. 'c' gives 99-97+26 = 28; '=' yields 0 so padding adds no bits, and any other character
     * throws.
     */
    private static int decodeChar(char c) {
        if (c >= 'A' && c <= 'Z') {
            return c - 65;
        } else if (c >= 'a' && c <= 'z') {
            return c - 97 + 26;
        } else if (c >= '0' && c <= '9') {
            return c - 48 + 26 + 26;
        } else {
            switch (c) {
                case '/':
                    return 63;
                case '+':
                    return 62;
                case '=':
                    return 0;
                default:
                    throw new RuntimeException("unexpected code: " + c);
            }
        }
    }

    private static void decodeTo(String s, OutputStream out) throws IOException {
        int i = 0;
        int len = s.length();
        while (true) {
            // Characters at or below space are skipped only between groups of four, and each group
            // must be complete, since positions i+1 to i+3 are read without a bounds check.
            if (i < len && s.charAt(i) <= ' ') {
                i++;
                continue;
            }
            if (i == len) {
                break;
            }

            int tri = (decodeChar(s.charAt(i)) << 18)
                    + (decodeChar(s.charAt(i + 1)) << 12)
                    + (decodeChar(s.charAt(i + 2)) << 6)
                    + (decodeChar(s.charAt(i + 3)));

            out.write((tri >> 16) & 255);
            // A '=' in the third position means the group held one byte, and in the fourth
            // position two bytes, so decoding ends there.
            if (s.charAt(i + 2) == '=')
                break;
            out.write((tri >> 8) & 255);
            if (s.charAt(i + 3) == '=')
                break;
            out.write(tri & 255);

            i += 4;
        }
    }

    /*
     * 根据字节数组生成 Base64 编码字符串
     */
    public static String encodeBase64(byte[] data) {
        int len = data.length;
        StringBuffer buf = new StringBuffer((data.length * 3) / 2);
        int end = len - 3;
        int i = 0;
        int n = 0;
        while (i <= end) {
            int d = ((((int) data[i]) & 0x0ff) << 16)
                    | ((((int) data[i + 1]) & 0x0ff) << 8)
                    | (((int) data[i + 2]) & 0x0ff);
            buf.append(ALPHABET[(d >> 18) & 63]);
            buf.append(ALPHABET[(d >> 12) & 63]);
            buf.append(ALPHABET[(d >> 6) & 63]);
            buf.append(ALPHABET[d & 63]);
            i += 3;
            // 每 15 组后插入一个空格
            if (n++ >= 14) {
                n = 0;
                buf.append(" ");
            }
        }

        // One or two leftover bytes are zero-extended to 24 bits; e.g. 5 bytes leave i = 3 = len -
        // 2, giving three characters and '='. Empty input produces an empty string.
        if (i == len - 2) {
            int d = ((((int) data[i]) & 0x0ff) << 16)
                    | ((((int) data[i + 1]) & 255) << 8);
            buf.append(ALPHABET[(d >> 18) & 63]);
            buf.append(ALPHABET[(d >> 12) & 63]);
            buf.append(ALPHABET[(d >> 6) & 63]);
            buf.append("=");
        } else if (i == len - 1) {
            int d = (((int) data[i]) & 0x0ff) << 16;
            buf.append(ALPHABET[(d >> 18) & 63]);
            buf.append(ALPHABET[(d >> 12) & 63]);
            buf.append("==");
        }

        return buf.toString();
    }

    public static byte[] decodeBase64(String s) {
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            decodeTo(s, bos);
            return bos.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }
}
