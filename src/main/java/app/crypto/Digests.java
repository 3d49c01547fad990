/*
 * Computes hex-encoded digests of strings: SHA-1 of trimmed text, and an HMAC built by hand on
 * MD5. Both methods encode strings with the requested charset and fall back to the platform
 * default when that charset is unknown. Both return null when the digest algorithm is missing and
 * pass the raw digest to ApiService2.toHex for the final string.
 */
package app.crypto;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * 摘要工具：SHA-1 与基于 MD5 的 HMAC。
 */
public class Digests {

    /** UTF-8 字符集名称。 */
    public static final String CHARSET_NAME = "UTF-8";

    /**
     * 计算字符串的 SHA-1 摘要。
     *
     * @param str 明文
     * @return SHA-1 摘要字符串
     */
    public static String sha1(String str) {
        return sha1WithEncoding(str, CHARSET_NAME);
    }

    /**
     * 使用 MD5 的 HMAC（手工计算 ipad/opad，未用 JDK SecretKeySpec）。
     *
     * @param data     明文数据字符串
     * @param key      密钥
     * @param encoding 数据字节的字符集
     * @return HMAC-MD5 摘要字符串，MD5 不可用时返回 null
     */
    public static String hmacMd5(String data, String key, String encoding) {
        MessageDigest messageDigest;
        byte[] keyBytes;
        byte[] dataBytes;
        byte[] ipadKey = new byte[64];
        byte[] opadKey = new byte[64];

        try {
            keyBytes = key.getBytes(encoding);
            dataBytes = data.getBytes(encoding);
        } catch (UnsupportedEncodingException e) {
            keyBytes = key.getBytes();
            dataBytes = data.getBytes();
        }

        // Positions from the key length up to 63 get the bare pad byte, which equals a zero key
        // byte XORed with the pad. For example, a 10-byte key fills positions 10 to 63 here, and
        // the loop below fills 0 to 9.
        Arrays.fill(ipadKey, keyBytes.length, 64, (byte) 0x36); // 0x36 = 00110110
        Arrays.fill(opadKey, keyBytes.length, 64, (byte) 0x5c); // 0x5c = 01011100

        // 异或生成 ipad、opad
        for (int i = 0; i < keyBytes.length; i++) {
            ipadKey[i] = (byte) (keyBytes[i] ^ 0x36);
            opadKey[i] = (byte) (keyBytes[i] ^ 0x5c);
        }

        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }

        // The inner hash is MD5 over the ipad key and then the data. The outer hash is MD5 over
        // the opad key and then the 16-byte inner result, which is HMAC with a 64-byte block.
        messageDigest.update(ipadKey);
        messageDigest.update(dataBytes);
        byte[] ipadResult = messageDigest.digest();
        messageDigest.reset();
        messageDigest.update(opadKey);
        messageDigest.update(ipadResult, 0, 16);
        byte[] hmac = messageDigest.digest();
        return ApiService2.toHex(hmac);
    }

    /**
     * 计算字符串去除首尾空白并按给定字符集编码后的 SHA-1 摘要。
     *
     * @param str      明文
     * @param encoding 字符集名称
     * @return SHA-1 摘要字符串，算法不可用时返回 null
     */
    public static String sha1WithEncoding(String str, String encoding) {
        java.security.MessageDigest messageDigest = null;
        // Surrounding whitespace is dropped before hashing, so " a " and "a" give the same digest.
        str = str.trim();
        byte[] byteArray;
        try {
            byteArray = str.getBytes(encoding);
        } catch (UnsupportedEncodingException e) {
            byteArray = str.getBytes();
        }
        try {
            messageDigest = java.security.MessageDigest.getInstance("SHA");
        } catch (java.security.NoSuchAlgorithmException e) {
            return null;
        }
        return ApiService2.toHex(messageDigest.digest(byteArray));
    }
}
