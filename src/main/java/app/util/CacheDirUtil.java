/*
 * Returns the path of a tts folder under the app cache directory; the folder is not created here.
 */
package app.util;

import android.content.Context;

import java.io.File;

/**
 * TTS 音频的缓存目录
 */
public class CacheDirUtil {

    public static String getCacheDir(Context context) {
        return new File(context.getCacheDir(), "tts").getAbsolutePath();
    }
}
