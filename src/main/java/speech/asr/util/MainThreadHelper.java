/*
 * Main-thread helpers: isMainThread compares the calling thread's Looper with the main one, and
 * post queues a runnable on the main Looper to run later.
 */
package speech.asr.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程工具：识别结果在主线程回调
 */
public class MainThreadHelper {

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
