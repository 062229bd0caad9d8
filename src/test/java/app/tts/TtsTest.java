/*
 * Exercises the text-to-speech path under Robolectric. Engines from TtsEngineFactory send a signed
 * request, TtsPlayer downloads audio from a MockWebServer into the cache folder and plays it, and
 * failures reach the TtsListener as numbered errors. Each test starts a fresh server and resets
 * the TtsPlayer singleton; tearDown restores the default ProxySelector and stops the server.
 * ShadowMediaPlayer needs media info registered for a cached file's path before playback of it can
 * complete.
 */
package app.tts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.ProxySelector;
import java.net.URI;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.http.HttpClient;
import app.http.RequestParams;
import app.security.DigestUtils;
import app.translate.RecognitionResult;
import app.util.CacheDirUtil;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import speech.asr.engine.EngineParams;
import tai.mengzhu.circle.Screens;

@RunWith(RobolectricTestRunner.class)
public class TtsTest {
    /**
     * Fixed bytes served as the audio body; the test only compares them byte for byte with the
     * cached file.
     */
    private static final byte[] AUDIO = {73, 68, 51, 4, 0, 0, 1, 2, 3};
    /**
     * Saved at construction so tearDown, and one test midway, can put back whatever default a test
     * replaced.
     */
    private final ProxySelector proxies = ProxySelector.getDefault();
    private final Context context = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    /**
     * Listener events in arrival order, as "tag done" or "tag error code message".
     */
    private final List<String> events = new ArrayList<>();
    private final Map<String, String> params = new HashMap<>();
    private TtsPlayer player;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Clearing the static instance gives each test a new TtsPlayer with no state left by an
        // earlier test.
        ReflectionHelpers.setStaticField(TtsPlayer.class, "instance", null);
        player = TtsPlayer.getInstance(context);
        // Every speak call sends q=Hello, which is also part of the cache key.
        params.put("q", "Hello");
    }

    @After
    public void tearDown() throws Exception {
        ProxySelector.setDefault(proxies);
        server.shutdown();
    }

    private TtsEngine.TtsListener listener() {
        return new TtsEngine.TtsListener() {
            @Override
            public void onError(String tag, int code, String message) {
                events.add(tag + " error " + code + " " + message);
            }

            @Override
            public void onDone(String tag) {
                events.add(tag + " done");
            }
        };
    }

    /** 在后台线程朗读，像 TtsPlayer 自己把主线程的调用转到新线程那样 */
    private void speak(String url) throws InterruptedException {
        player.setListener(listener());
        // The worker is joined, so download and caching are finished when speak returns; the done
        // event still waits for the main looper to be idled.
        Thread worker = new Thread(() -> player.speak(url, params, "tag"));
        worker.start();
        worker.join();
    }

    private File cached(String url) {
        // Same file TtsPlayer writes to, as the byte comparison below confirms: MD5 of the URL
        // plus q=Hello, inside the tts cache folder.
        File file = new File(CacheDirUtil.getCacheDir(context), HttpClient.cacheKey(url, new RequestParams(params)));
        // Registers a 100 ms duration and no preparation delay for that path, so idling the looper
        // 200 ms lets playback finish.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(100, 0));
        return file;
    }

    /**
     * mode selects the target code the request carries: with to set to en, mode 1 sends uk and
     * mode 0 sends en.
     */
    private static EngineParams request(String appId, int mode) {
        EngineParams request = new EngineParams();
        request.appId = appId;
        request.secretKey = "tts-secret";
        request.mode = mode;
        return request;
    }

    private static RecognitionResult english(String dst) {
        RecognitionResult result = new RecognitionResult();
        result.from = "zh";
        result.to = "en";
        result.dst = dst;
        return result;
    }

    @Test
    public void synthesizeSendsTheSignedRequest() throws Exception {
        // The returned list fills with the URIs of requests the app sends, which the test polls
        // with waitUntil.
        List<URI> sent = Screens.captureOutgoing();
        EngineParams request = request("tts-app", 1);
        // The # and & in the text reach the server as spaces in q instead of breaking the query.
        RecognitionResult result = english("a#b&c");
        // synthesize returns 0 at once; the request goes out later, hence the wait below.
        assertEquals(0, TtsEngineFactory.getEngine(context, request).synthesize(result));
        Screens.waitUntil(() -> !sent.isEmpty());
        URI uri = sent.get(0);
        assertEquals("/api/trans/sdk/tts", uri.getPath());
        assertEquals("a b c", Screens.query(uri, "q"));
        assertEquals("uk", Screens.query(uri, "to"));
        // The sign is MD5 of appid, q, salt, cuid, imei, mac, the literal 2 and the secret key, in
        // that order.
        String signed = "tts-app" + "a b c" + Screens.query(uri, "salt") + Screens.query(uri, "cuid")
                + Screens.query(uri, "imei") + Screens.query(uri, "mac") + "2" + "tts-secret";
        assertEquals(DigestUtils.md5(signed), Screens.query(uri, "sign"));

        // The same appId returns the stored engine with its request replaced, so the next call
        // uses mode 0.
        request.mode = 0;
        TtsEngineFactory.getEngine(context, request).synthesize(result);
        Screens.waitUntil(() -> sent.size() > 1);
        assertEquals("en", Screens.query(sent.get(1), "to"));
        // An empty appId yields no engine.
        request.appId = "";
        assertNull(TtsEngineFactory.getEngine(context, request));
    }

    @Test
    public void downloadedAudioIsCachedAndPlayed() throws Exception {
        // The cache key depends on this exact URL string, including the server's port.
        String url = server.url("/tts").toString();
        File file = cached(url);
        server.enqueue(new MockResponse().setHeader("Content-Type", "audio/mp3").setBody(new Buffer().write(AUDIO)));
        speak(url);
        // Only q=Hello appears in the query.
        assertEquals("/tts?q=Hello", server.takeRequest().getPath());
        assertArrayEquals(AUDIO, Files.readAllBytes(file.toPath()));
        // No event yet: done arrives only after the main looper passes the 100 ms media duration.
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("[tag done]", events.toString());

        speak(url);                                                     // 已缓存：不再下载
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The second speak played from the cached file, so the server still saw one request.
        assertEquals(1, server.getRequestCount());
        assertEquals("[tag done, tag done]", events.toString());
    }

    @Test
    public void failuresReportTheirCodes() throws Exception {
        // An empty URL fails with 1040 and a null tag without reaching the server.
        speak("");
        server.enqueue(new MockResponse().setResponseCode(500));
        // HTTP 500 maps to 1030, with the status in the message.
        speak(server.url("/missing").toString());
        // A 200 reply with a JSON content type is rejected as not audio with 1050.
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"error_code\":54001}"));
        String json = server.url("/json").toString();
        speak(json);
        assertFalse(cached(json).exists());                             // 不是音频：不留作缓存
        assertEquals("[null error 1040 不合法网络地址或本地文件不存在, tag error 1030 服务器端出错(status: 500), "
                + "tag error 1050 音频文件不正确，不能播放(status: 200)]", events.toString());

        // A plain file where the cache folder's parent should be makes creating the folder fail,
        // reported as 1060.
        File notAFolder = new File(context.getCacheDir(), "file");
        Files.write(notAFolder.toPath(), AUDIO);
        // Points the player's cacheDir field below that file.
        ReflectionHelpers.setField(player, "cacheDir", new File(notAFolder, "tts").getPath());
        events.clear();
        speak(json);
        assertEquals("[tag error 1060 没有存储卡读写权限]", events.toString());
        // Two requests, /missing and the first /json; the last speak fails on the cache folder
        // before any download.
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void releaseAllStopsPlayback() throws Exception {
        List<URI> sent = Screens.captureOutgoing();
        // Creates an engine so releaseAll has one to release; its request is only captured, and
        // the test waits for it.
        TtsEngineFactory.getEngine(context, request("release-app", 0)).synthesize(english("Hi"));
        // Waits until the request went out and the player's pendingKey field is back to null.
        Screens.waitUntil(() -> !sent.isEmpty() && ReflectionHelpers.getField(player, "pendingKey") == null);
        Thread.sleep(50);
        // Restores the saved ProxySelector before the local server is used.
        ProxySelector.setDefault(proxies);

        String url = server.url("/tts").toString();
        cached(url);
        server.enqueue(new MockResponse().setHeader("Content-Type", "audio/mp3").setBody(new Buffer().write(AUDIO)));
        speak(url);
        // The events list is printed as the failure message if playback never started.
        assertNotNull(events.toString(), ReflectionHelpers.getField(player, "mediaPlayer"));
        TtsEngineFactory.releaseAll();
        // After releaseAll the player holds no MediaPlayer, and idling the looper then produces
        // neither done nor error.
        assertNull(ReflectionHelpers.getField(player, "mediaPlayer"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(events.isEmpty());
    }
}
