/*
 * Computes MD5 digests as lowercase hex strings for a UTF-8 string, an input stream or a file.
 * md5File opens the file and delegates to md5Stream, and every public method funnels the digest
 * through toHex. Failures are printed and turned into a null return instead of being thrown.
 */
package tai.mengzhu.circle.translate;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class Md5Util {

    private static final char HEX_DIGITS[] = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Each byte becomes two characters, high nibble first: byte 0xAB gives (0xAB >>> 4) & 0xf =
     * 0xA, so 'a', then 0xAB & 0xf = 0xB, so 'b'. The & 0xf drops sign-extension bits for negative
     * bytes, and j advances twice per byte.
     */
    private static String toHex(byte[] bytes) {
        char chars[] = new char[bytes.length * 2];
        for (int i = 0, j = 0; i < bytes.length; i++, j++) {
            chars[j] = HEX_DIGITS[(bytes[i] >>> 4) & 0xf];
            chars[j + 1] = HEX_DIGITS[(bytes[i]) & 0xf];
            j++;
        }
        return new String(chars);
    }


    /**
     * Returns null when the path is not a regular file or reading fails.
     */
    public static String md5File(File file) {
        try {
            if (!file.isFile()) {
                System.err.println("文件" + file.getAbsolutePath() + "不存在或者不是文件");
                return null;
            }
            FileInputStream fis = new FileInputStream(file);
            String strResult = md5Stream(fis);
            fis.close();
            return strResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Reads in 1024-byte chunks and closes the stream itself when done, so callers must not reuse
     * it.
     */
    public static String md5Stream(InputStream inputStream) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[1024];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            inputStream.close();
            return toHex(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Null input returns null; any other string is hashed over its UTF-8 bytes.
     */
    public static String md5(String content) {
        if (content == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(content.getBytes(StandardCharsets.UTF_8));
            return toHex(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
