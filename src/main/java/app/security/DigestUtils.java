/*
 * Computes MD5 digests of strings and renders them as lowercase hex; the private hex encoder is
 * reached only through md5.
 */
package app.security;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtils {
    private static char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Hashes the UTF-8 bytes of text into 32 hex characters, since the digest is 16 bytes; null
     * input or a failed algorithm or charset lookup yields null.
     */
    public static String md5(String text) {
        if (text == null) {
            return null;
        } else {
            MessageDigest digest;
            try {
                digest = MessageDigest.getInstance("MD5");
                digest.update(text.getBytes("utf-8"));
            } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            }

            return toHex(digest.digest());
        }
    }

    private static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        int pos = 0;
        for (byte value : bytes) {
            // Masking after the shift keeps only the high nibble despite sign extension: byte 0xAB
            // widens to 0xFFFFFFAB, >>> 4 & 15 gives 10 ('a'), and the next line gives 11 ('b').
            chars[pos++] = HEX_DIGITS[value >>> 4 & 15];
            chars[pos++] = HEX_DIGITS[value & 15];
        }

        return new String(chars);
    }
}
