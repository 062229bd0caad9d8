/*
 * Drives speech recognition engines under Robolectric by calling their EventListener.onEvent
 * directly with SDK-style events. The tests check what start sends, how partial, third and finish
 * events become RecognitionData callbacks, which error codes are reported, and whether the
 * translation is then spoken. EngineRegistry.getEventManager(null) exposes the recorded commands
 * and registered listeners. tearDown restores the default ProxySelector saved at construction.
 */
package speech.asr.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import com.baidu.speech.EventListener;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ProxySelector;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.security.DigestUtils;
import app.translate.RecognitionData;
import speech.asr.AsrClient;
import speech.asr.AsrConfig;
import tai.mengzhu.circle.Screens;

@RunWith(RobolectricTestRunner.class)
public class AsrEngineTest {
    private final ProxySelector proxies = ProxySelector.getDefault();
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Filled in parallel, one entry per callback, so index i in both lists describes the same
     * callback.
     */
    private final List<Integer> types = new ArrayList<>();
    private final List<RecognitionData> results = new ArrayList<>();

    @After
    public void tearDown() {
        ProxySelector.setDefault(proxies);
    }

    /**
     * Payload of a third_result event: a tts: prefix followed by translation JSON from zh to the
     * given target.
     */
    private static byte[] third(String to) {
        return ("tts:{\"from\":\"zh\",\"to\":\"" + to + "\",\"trans_result\":[{\"src\":\"你好\",\"dst\":\"Hello\"}]}").getBytes(StandardCharsets.UTF_8);
    }

    private static String lastSent() {
        // Commands are recorded as text, e.g. "asr.start " followed by JSON, or "asr.stop".
        List<String> sent = EngineRegistry.getEventManager(null).getSent();
        return sent.get(sent.size() - 1);
    }

    private AsrEngine engine(String appId, boolean partialResults, boolean autoStop) {
        EngineParams params = new EngineParams();
        params.appId = appId;
        params.secretKey = "secret";
        params.partialResults = partialResults;
        params.autoStop = autoStop;
        // Each test uses its own appId, so engines set up by other tests do not interfere.
        AsrEngine engine = EngineRegistry.getEngine(context, params);
        engine.setCallback((type, data) -> {
            types.add(type);
            results.add(data);
        });
        return engine;
    }

    @Test
    public void clientStartsSignedAndResultsReachTheMainThread() throws Exception {
        // AsrConfig rejects an empty app id and a null secret.
        assertThrows(IllegalArgumentException.class, () -> new AsrConfig("", "secret"));
        assertThrows(IllegalArgumentException.class, () -> new AsrConfig("id", null));
        List<URI> tts = Screens.captureOutgoing();
        AsrConfig config = new AsrConfig("client-app", "client-secret");
        // The configured value shows up as sound_start in the start JSON.
        config.setSoundStart(300);
        AsrClient client = new AsrClient(context, config);
        List<Thread> threads = new ArrayList<>();
        client.setCallback((type, data) -> {
            threads.add(Thread.currentThread());
            results.add(data);
        });

        client.startRecognition("yue", "en");
        assertTrue(lastSent().startsWith("asr.start "));
        JSONObject start = new JSONObject(lastSent().substring("asr.start ".length()));
        assertEquals("837", start.getString("pid"));
        assertEquals(300, start.getInt("sound_start"));
        // decoder-server.pam is itself a JSON string holding the language pair and the signing
        // fields.
        JSONObject pam = new JSONObject(start.getString("decoder-server.pam"));
        assertEquals("yue", pam.getString("from"));
        assertEquals("en", pam.getString("to"));
        // The sign is MD5 of appid, salt, cuid, imei, mac, type and the secret key in that order;
        // unlike the TTS sign it contains no text.
        String signed = "client-app" + pam.getString("salt") + pam.getString("cuid") + pam.getString("imei")
                + pam.getString("mac") + pam.getString("type") + "client-secret";
        assertEquals(DigestUtils.md5(signed), pam.getString("sign"));

        // The last registered listener belongs to the client's engine; calling it from a new
        // thread mimics delivery off the main thread.
        EventListener sdk = EngineRegistry.getEventManager(null).getListeners().get(EngineRegistry.getEventManager(null).getListeners().size() - 1);
        Thread worker = new Thread(() -> sdk.onEvent("asr.partial", "{\"result_type\":\"third_result\"}", third("en"), 0, 0));
        worker.start();
        worker.join();
        Screens.waitUntil(() -> !results.isEmpty());
        // The callback ran on the main looper's thread even though the event came from a worker.
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));
        assertEquals("你好", results.get(0).getSrc());
        assertEquals("Hello", results.get(0).getDst());
        // from is zh, taken from the payload rather than the yue passed to startRecognition.
        assertEquals("zh", results.get(0).getFrom());
        Screens.waitUntil(() -> !tts.isEmpty());                        // autoStop：之后朗读译文
        // The follow-up speech request carries the client's app id.
        assertEquals("client-app", Screens.query(tts.get(0), "appid"));

        client.stop();
        // stop sends a bare asr.stop command.
        assertEquals("asr.stop", lastSent());
    }

    @Test
    public void partialResultsOnlyWhenAsked() {
        AsrEngine quiet = engine("quiet-app", false, false);
        quiet.start("zh", "en");
        ((EventListener) quiet).onEvent("asr.partial", "{\"result_type\":\"partial_result\",\"best_result\":\"你\"}", null, 0, 0);
        // No callback: partial_result is dropped while partialResults is false.
        assertTrue(results.isEmpty());

        AsrEngine partial = engine("partial-app", true, false);
        partial.start("zh", "en");
        ((EventListener) partial).onEvent("asr.partial", "{\"result_type\":\"partial_result\",\"best_result\":\"你\"}", null, 0, 0);
        // Type 1 marks a partial result, with best_result as src.
        assertEquals(1, (int) types.get(0));
        assertEquals("你", results.get(0).getSrc());
    }

    @Test
    public void thirdResultAfterTheSpokenAudioIsStillReported() {
        AsrEngine engine = engine("tts-first-app", false, false);
        engine.params.ttsEnabled = true;
        engine.start("zh", "en");
        // A frame with a header length of 2, header {}, a payload length of 1 and one zero byte,
        // sent as a tts_result before the third_result and a clean finish.
        byte[] lastFrame = {2, 0, '{', '}', 1, 0, 0, 0, 0};
        ((EventListener) engine).onEvent("asr.partial", "{\"result_type\":\"tts_result\"}", lastFrame, 0, lastFrame.length);
        ((EventListener) engine).onEvent("asr.partial", "{\"result_type\":\"third_result\"}", third("en"), 0, 0);
        ((EventListener) engine).onEvent("asr.finish", "{\"error\":0,\"sub_error\":0}", null, 0, 0);
        // Only the third_result produced a callback; the tts frame and the finish with error 0 did
        // not.
        assertEquals(1, results.size());
        assertEquals(0, results.get(0).getErrorCode());
        assertEquals("Hello", results.get(0).getDst());
    }

    @Test
    public void errorsCarryTheSdkCode() {
        AsrEngine engine = engine("error-app", false, false);
        EventListener sdk = (EventListener) engine;
        engine.start("en", "zh");
        // Expected codes: error 3 with sub_error 0 gives 600003, sub_error 3101 gives 603101, and
        // unparsable events give 600000.
        sdk.onEvent("asr.finish", "{\"error\":3,\"sub_error\":0}", null, 0, 0);
        sdk.onEvent("asr.finish", "{\"error\":3,\"sub_error\":3101}", null, 0, 0);
        sdk.onEvent("asr.finish", "not json", null, 0, 0);
        sdk.onEvent("asr.partial", "{broken", null, 0, 0);
        sdk.onEvent("asr.partial", "{\"result_type\":\"third_result\"}", "no json here".getBytes(StandardCharsets.UTF_8), 0, 0);
        assertEquals(600003, results.get(0).getErrorCode());
        assertEquals(603101, results.get(1).getErrorCode());
        assertEquals(600000, results.get(2).getErrorCode());
        assertEquals(600000, results.get(3).getErrorCode());
        assertEquals(600000, results.get(4).getErrorCode());
        // The error from an unreadable third_result payload arrives with type 0.
        assertEquals(0, (int) types.get(4));
    }

    @Test
    public void unsupportedTargetIsNotSpoken() {
        AsrEngine engine = engine("italian-app", false, false);
        engine.start("zh", "it");
        ((EventListener) engine).onEvent("asr.partial", "{\"result_type\":\"third_result\"}", third("it"), 0, 0);
        // A target that Language.isSupported rejects is still reported, but processPending returns
        // -1001 instead of speaking it.
        assertEquals("Hello", results.get(0).getDst());
        assertEquals(-1001, engine.processPending());
    }
}
