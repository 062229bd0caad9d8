// 替身：RxHttp 的字符串请求。g 绑定生命周期（界面销毁后丢弃应答），a 在后台线程执行，在主线程回调 e(应答) 再 b()，或 onError
package h.f.i;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.rxjava.rxlife.h_2;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import e.a.a.g.a;
import h.e_2;
import okhttp3.Response;

public class u {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final v request;
    private h_2 scope;

    u(v request) {
        this.request = request;
    }

    public u g(h_2 lifeScope) {
        this.scope = lifeScope;
        return this;
    }

    public void a(a<String> observer) {
        EXECUTOR.execute(() -> {
            String body = null;
            Throwable error = null;
            try {
                body = execute();
            } catch (IOException e) {
                error = e;
            }
            final String result = body;
            final Throwable failure = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                // The network call is not cancelled when the screen is destroyed; only this
                // delivery is dropped. RxLife instead disposes the subscription at the destroy
                // event.
                if (scope != null && scope.isDestroyed()) {
                    return;
                }
                if (failure != null) {
                    observer.onError(failure);
                } else {
                    observer.e(result);
                    observer.b();
                }
            });
        });
    }

    private String execute() throws IOException {
        String key = e_2.cacheKey(request.url, request.fields);
        try (Response response = t.client.newCall(request.build()).execute()) {
            String body = response.body().string();
            if (t.debug) {
                Log.d("RxHttp", request.url + " -> " + response.code() + " " + body);
            }
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + request.url);
            }
            e_2.writeCache(key, body);
            return body;
        } catch (IOException e) {
            String cached = e_2.readCache(key);
            if (cached == null) {
                throw e;
            }
            return cached;
        }
    }
}
