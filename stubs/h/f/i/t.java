// 替身：RxHttp 入口（混淆名 h.f.i.t）。n 设置 OkHttpClient，q 打开调试日志，o(url) 开始一个表单 POST；网络交给 OkHttp
package h.f.i;

import okhttp3.OkHttpClient;

public final class t {
    static OkHttpClient client = new OkHttpClient();
    static boolean debug;

    private t() {
    }

    public static void n(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static OkHttpClient client() {
        return client;
    }

    /**
     * segmentPrint is ignored here, whereas RxHttp uses it to split long log output.
     */
    public static void q(boolean debugLog, boolean segmentPrint) {
        debug = debugLog;
    }

    public static v o(String url) {
        return new v(url);
    }
}
