/*
 * Opens each app screen the way its real callers launch it, and supplies what those screens need
 * under test. It registers a back camera, writes a small PNG, and rewrites HTTP requests to a
 * local MockWebServer whose dispatcher echoes the uploaded image. It also installs a ProxySelector
 * that records HttpURLConnection targets, and drains the main looper until background results
 * arrive. routeTo has to run before open("picture") so that the screen's request reaches the
 * server.
 */
package tai.mengzhu.circle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.util.Base64;
import android.util.Size;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import h.f.i.t;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import tai.mengzhu.circle.activty.AskActivity;
import tai.mengzhu.circle.activty.PhotographActivity;
import tai.mengzhu.circle.activty.TranslatePictureActivity;
import tai.mengzhu.circle.activty.TranslateVoiceActivity;

/**
 * 测试和启动命令共用：像应用自己的调用者那样打开界面，把 RxHttp 的请求转到本机的 MockWebServer，
 * 等待后台线程的结果回到主线程
 */
public final class Screens {

    private Screens() {
    }

    /** 打开 quiz、camera、picture 或 voice 界面，带上调用者传的 extras */
    public static Activity open(String screen) throws Exception {
        // A bare resumed Activity acts as the launcher, so the app's start helpers run with a real
        // context and their Intent is recorded on its shadow.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        switch (screen) {
            case "quiz":
                AskActivity.start(caller, "粤语测试", 1);
                break;
            case "camera":
                addBackCamera();
                caller.startActivity(new Intent(caller, PhotographActivity.class).putExtra("TYPE", 1));
                break;
            case "picture":
                TranslatePictureActivity.launcher.start(caller, picture().getPath(), "auto", "en");
                break;
            case "voice":
                caller.startActivity(new Intent(caller, TranslateVoiceActivity.class));
                break;
            default:
                throw new IllegalArgumentException("unknown screen " + screen);
        }
        // Robolectric only records the started Intent. The target class is read back from its
        // component and built with that same Intent, so the screen sees exactly the helper's
        // extras; setup() takes it through create, start and resume.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** 一个后置摄像头，带 JPEG 尺寸和传感器方向 */
    public static void addBackCamera() {
        Context context = RuntimeEnvironment.getApplication();
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        // 0x21：JPEG 在相机内部的格式 BLOB
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;
        // The size is given as height by width to suit a sensor at 90 degrees: a 1080×1920
        // portrait display yields a 1920×1080 JPEG size.
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder().addOutputSize(0x21, new Size(height, width)).build());
        shadowOf(context.getSystemService(CameraManager.class)).addCamera("0", characteristics);
    }

    /** 一张小 PNG 图片 */
    public static File picture() throws Exception {
        // Every call writes to the same cache path and replaces the previous file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2E7D32);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** 之后的 RxHttp 请求都发到 server，App 配好的 Cookie 和超时照旧 */
    public static void routeTo(MockWebServer server) {
        // Starts from the client returned by t.client(), so its existing settings carry over. The
        // added interceptor rewrites each request to plain http on the server's host and port and
        // keeps the path and query.
        t.n(t.client().newBuilder().addInterceptor(chain -> {
            HttpUrl url = chain.request().url().newBuilder().scheme("http")
                    .host(server.getHostName()).port(server.getPort()).build();
            return chain.proceed(chain.request().newBuilder().url(url).build());
        }).build());
    }

    /** 图片翻译接口的替身：把上传的图片原样作为 pasteImg 送回 */
    public static Dispatcher pictureEcho() {
        return new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // clone() reads a copy, so the recorded body stays intact. ISO-8859-1 maps each
                // byte to one char and back, so binary image bytes survive unchanged.
                String body = request.getBody().clone().readString(StandardCharsets.ISO_8859_1);
                // Finds the multipart part named image and skips its headers; the blank line
                // "\r\n\r\n" is four chars, hence +4. The part ends where the next boundary line
                // "\r\n--" begins.
                int start = body.indexOf("\r\n\r\n", body.indexOf("name=\"image\"")) + 4;
                String image = body.substring(start, body.indexOf("\r\n--", start));
                String paste = Base64.encodeToString(image.getBytes(StandardCharsets.ISO_8859_1), Base64.NO_WRAP);
                return new MockResponse().setBody("{\"error_code\":0,\"data\":{\"pasteImg\":\"" + paste + "\"}}");
            }
        };
    }

    /**
     * 之后 HttpURLConnection 的请求（TTS 接口）都经本机一个已关闭的端口代理：记下请求地址，连接被拒绝，不出本机。
     * 返回记下的地址；测试结束时用 ProxySelector.setDefault 还原
     */
    public static List<URI> captureOutgoing() throws IOException {
        // Synchronized because select runs on whichever thread opens the connection.
        List<URI> uris = Collections.synchronizedList(new ArrayList<>());
        int port;
        // Binding port 0 picks a free port, and closing the socket at once leaves that port with
        // no listener, so every proxied connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Proxy closed = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", port));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                uris.add(uri);
                return Collections.singletonList(closed);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        return uris;
    }

    /** 地址里的一个查询参数（已解码） */
    public static String query(URI uri, String name) {
        // HttpUrl decodes percent escapes; queryParameter returns null when the name is absent.
        return HttpUrl.get(uri.toString()).queryParameter(name);
    }

    /** 让主线程处理消息，直到条件成立（最多 10 秒） */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked first, so one already true returns without idling. Each pass
        // runs the due main-looper messages, then sleeps 10 ms so background threads can post
        // their results.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
