/*
 * Tests drive TranslateVoiceActivity under Robolectric with the speech SDK replaced by a recording
 * stub. The helpers read EngineRegistry's private statics by reflection: eventManager holds every
 * command the screen sent, and the engines map gives the listener to which the test hands
 * recognition events, as the SDK would. The first test follows one press-and-hold: the recording
 * dialog, the asr.start parameters, a translated bubble, the spoken reply, the stop, a failed
 * finish, and clearing the list. The others cover switching the language pair and the second
 * speaker, a missing microphone permission, and the stored launch limit.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.gesdjs.kerxas.nxcvw.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.ProxySelector;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import speech.asr.engine.EngineRegistry;
import tai.mengzhu.circle.Screens;
import tai.mengzhu.circle.adapter.TranslateVoiceAdapter;

@RunWith(RobolectricTestRunner.class)
public class TranslateVoiceActivityTest {
    /**
     * Saved when the test instance is built, before any test body runs. tearDown puts it back so a
     * selector installed during a test does not carry into later tests.
     */
    private final ProxySelector proxies = ProxySelector.getDefault();

    @After
    public void tearDown() {
        ProxySelector.setDefault(proxies);
    }

    /**
     * A plain Intent with no extras is used. The activity is built from the Intent the caller
     * actually started.
     */
    private static TranslateVoiceActivity open() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        caller.startActivity(new Intent(caller, TranslateVoiceActivity.class));
        return Robolectric.buildActivity(TranslateVoiceActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    /**
     * Time, coordinates and meta state are all zero; the tests vary only the action (down starts
     * recording, up stops it).
     */
    private static void touch(TranslateVoiceActivity activity, int action) {
        activity.findViewById(R.id.qib_record).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    /**
     * Reads the static field by reflection. In tests it holds the EventManager stub, whose getSent
     * list keeps every command in the order sent.
     */
    private static EventManager sdk() {
        return ReflectionHelpers.getStaticField(EngineRegistry.class, "eventManager");
    }

    /** 界面的识别引擎（AsrClient 按 appId 取得），测试替 SDK 把事件交给它 */
    private static EventListener engine() {
        // get returns null until the activity has registered its engine, so call this only after
        // open().
        Map<String, Object> engines = ReflectionHelpers.getStaticField(EngineRegistry.class, "engines");
        return (EventListener) engines.get("YOUR_APP_ID");
    }

    /**
     * Entries are "name json", or just the name when no JSON was sent. This throws if nothing has
     * been sent yet.
     */
    private static String lastSent() {
        List<String> sent = sdk().getSent();
        return sent.get(sent.size() - 1);
    }

    /**
     * getAdapter is null when the screen never set one, and casting null is allowed, which the
     * launch-limit test relies on.
     */
    private static TranslateVoiceAdapter list(TranslateVoiceActivity activity) {
        return (TranslateVoiceAdapter) ((RecyclerView) activity.findViewById(R.id.recycler_translate_voice)).getAdapter();
    }

    @Test
    public void holdingRecordTranslatesIntoABubble() throws Exception {
        // Outgoing request URIs collect in this list; the test later waits for the first one and
        // reads its q parameter.
        List<URI> tts = Screens.captureOutgoing();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        TranslateVoiceActivity activity = open();
        // A fresh screen starts with two bubbles. The second test shows item 1 is the hint text.
        assertEquals(2, list(activity).getItemCount());

        touch(activity, MotionEvent.ACTION_DOWN);
        Dialog recording = ShadowDialog.getLatestDialog();
        assertTrue(recording.isShowing());
        assertEquals("说中文", ((TextView) recording.findViewById(tai.mengzhu.circle.R.id.tv_title)).getText().toString());
        // Pressing sends asr.start with its JSON parameters; pid 836 goes with the
        // Chinese-to-English pair.
        assertTrue(lastSent().startsWith("asr.start "));
        assertTrue(lastSent().contains("\"pid\":\"836\""));
        // from and to sit inside a JSON string nested in the outer parameters, so their quotes
        // show up backslash-escaped in the sent text.
        assertTrue(lastSent().contains("\\\"from\\\":\\\"zh\\\"") && lastSent().contains("\\\"to\\\":\\\"en\\\""));

        // The translation JSON travels in the data bytes, not in params. Offset 0 and the full
        // length hand over the whole array.
        byte[] third = "{\"from\":\"zh\",\"to\":\"en\",\"trans_result\":[{\"src\":\"你好\",\"dst\":\"Hello\"}]}".getBytes(StandardCharsets.UTF_8);
        // A partial event of type third_result appends one bubble at index 2. Its content is src,
        // its translation dst, and it uses the left-side layout.
        engine().onEvent("asr.partial", "{\"result_type\":\"third_result\"}", third, 0, third.length);
        assertEquals(3, list(activity).getItemCount());
        assertEquals("你好", list(activity).getItem(2).getContent());
        assertEquals("Hello", list(activity).getItem(2).getTranslation());
        assertEquals(R.layout.item_translate_voice_left, list(activity).getItem(2).getViewType());
        Screens.waitUntil(() -> !tts.isEmpty());                       // 之后朗读译文
        assertEquals("Hello", Screens.query(tts.get(0), "q"));

        // Releasing dismisses the recording dialog, and asr.stop is sent with no parameters.
        touch(activity, MotionEvent.ACTION_UP);
        assertFalse(recording.isShowing());
        assertEquals("asr.stop", lastSent());

        // A finish event carrying an error gives the failure toast and adds no bubble.
        engine().onEvent("asr.finish", "{\"error\":3}", null, 0, 0);
        assertEquals("识别失败！", ShadowToast.getTextOfLatestToast());
        assertEquals(3, list(activity).getItemCount());

        // Clearing removes every item, the two opening bubbles included.
        activity.findViewById(R.id.qib_clear).performClick();
        assertEquals(0, list(activity).getItemCount());
    }

    @Test
    public void pairDialogAndSecondSpeakerSwitchLanguages() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        TranslateVoiceActivity activity = open();
        activity.findViewById(R.id.qtv_language).performClick();
        // Index 1 is the second entry of the language list, which switches to the Chinese–Japanese
        // pair and relabels the title, the second radio button and the hint bubble.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertEquals("中日对话翻译", ((TextView) activity.findViewById(R.id.qtv_language)).getText().toString());
        RadioButton second = activity.findViewById(R.id.rb_translate_voice2);
        assertEquals("日本語を話す", second.getText().toString());
        assertEquals("下のボタンを長押しして話し始めましょう", list(activity).getItem(1).getContent());

        // With the second speaker checked, the next press records Japanese: the dialog title, pid
        // 839, and from jp to zh.
        second.setChecked(true);
        touch(activity, MotionEvent.ACTION_DOWN);
        assertEquals("日本語を話す", ((TextView) ShadowDialog.getLatestDialog().findViewById(tai.mengzhu.circle.R.id.tv_title)).getText().toString());
        assertTrue(lastSent().contains("\"pid\":\"839\""));
        assertTrue(lastSent().contains("\\\"from\\\":\\\"jp\\\"") && lastSent().contains("\\\"to\\\":\\\"zh\\\""));
        // The release ends the recording begun above.
        touch(activity, MotionEvent.ACTION_UP);
    }

    @Test
    public void withoutMicrophoneItAsksAndTheLaunchLimitStopsSetup() {
        TranslateVoiceActivity activity = open();
        touch(activity, MotionEvent.ACTION_DOWN);
        // No permission was granted, so pressing asks the system for it instead of recording.
        // names[1] must be RECORD_AUDIO, so the request carries at least two permissions.
        Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] names = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(Manifest.permission.RECORD_AUDIO, names[1]);
        // Null means no dialog was shown in this test, so recording never started.
        assertNull(ShadowDialog.getLatestDialog());

        // commit() writes synchronously, so the next launch reads times=15.
        RuntimeEnvironment.getApplication().getSharedPreferences("sp", Context.MODE_PRIVATE).edit().putInt("times", 15).commit();
        activity = open();
        // With the limit reached, setup stops before any adapter is set, and the "times" key is
        // removed from the "sp" preferences.
        assertNull(list(activity));
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("sp", Context.MODE_PRIVATE).contains("times"));
    }
}
