/*
 * Builds the app's OkHttp client and passes it to t.n, then sets further options through t and
 * h.e_2. The client stores cookies in a file in the external cache directory and uses 10-second
 * connect, read and write timeouts, and a second cache-directory path goes to h.e_2.h.
 */
package tai.mengzhu.circle.util;

import android.app.Application;

import h.f.i.t;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpInitializer {

  static {
    new OkHttpClient.Builder().build();
  }

  public static void setup(Application app) {
    File cookieFile = new File(app.getExternalCacheDir(), "RxHttpCookie");

    OkHttpClient client = new OkHttpClient.Builder()
        .cookieJar(new h.f.e.a(cookieFile))
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .build();
    t.n(client);
    t.q(true, true);
    h.e_2.h(new File(app.getExternalCacheDir(), "RxHttpCache"),
        100000L, h.f.b.b.REQUEST_NETWORK_FAILED_READ_CACHE);
    h.e_2.j("time");
  }
}
