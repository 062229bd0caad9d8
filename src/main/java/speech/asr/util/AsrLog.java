/*
 * Process-wide logging switch: each method forwards to the android.util.Log call of the same level
 * only while enabled, which starts as true.
 */
package speech.asr.util;

import android.util.Log;

/**
 * 语音识别工具的日志，打开时写到 android.util.Log
 */
public class AsrLog {
    private static boolean enabled = true;

    /**
     * The flag is static, so turning it off silences every caller.
     */
    public static void setEnabled(boolean enabled) {
        AsrLog.enabled = enabled;
    }

    public static void info(String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (enabled) {
            Log.w(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }
}
