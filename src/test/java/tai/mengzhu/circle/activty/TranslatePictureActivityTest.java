/*
 * Tests drive TranslatePictureActivity under Robolectric against a fresh MockWebServer per test.
 * The open helper starts the screen the way a caller would and builds the activity from the Intent
 * that call produced. The first test follows a successful picture translation: the progress
 * dialog, the signed multipart upload, the shown image and the export to the save folder. The
 * second runs five launches against one server: bad parameters, an error answer, a non-JSON
 * answer, an HTTP 500, and a stored "times" value of 15. Its request count shows which of those
 * launches reached the network.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.gesdjs.kerxas.nxcvw.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import tai.mengzhu.circle.App;
import tai.mengzhu.circle.Screens;
import tai.mengzhu.circle.translate.Md5Util;

@RunWith(RobolectricTestRunner.class)
public class TranslatePictureActivityTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own server.
     * setUp starts it and tearDown shuts it down.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // The request assertions below expect the activity's calls to land on this server.
        Screens.routeTo(server);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Returns the activity after setup(), which runs create, start and resume. Any request begun
     * in onCreate is already under way when this returns.
     */
    private TranslatePictureActivity open(String path, String from, String to) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TranslatePictureActivity.launcher.start(caller, path, from, to);
        // getNextStartedActivity returns the Intent that launcher.start fired, so the activity
        // gets exactly the extras the launcher packed.
        return Robolectric.buildActivity(TranslatePictureActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    /**
     * Gives false when no dialog has been shown yet, because instanceof is false for null, so
     * polling on it never throws.
     */
    private static boolean loading() {
        return ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing();
    }

    @Test
    public void translatedPictureShowsAndExports() throws Exception {
        // A dispatcher answers every request, instead of the one-response-per-request queue the
        // other test uses.
        server.setDispatcher(Screens.pictureEcho());
        File picture = Screens.picture();
        TranslatePictureActivity activity = open(picture.getPath(), "auto", "en");
        // Checked before waiting: the progress dialog must already be up while the upload is in
        // flight. The cast fails if the latest dialog is some other kind.
        assertEquals("正在翻译...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
        Screens.waitUntil(() -> !loading());

        // takeRequest gives the first recorded request, which here is the only one.
        RecordedRequest request = server.takeRequest();
        String body = request.getBody().readUtf8();
        HttpUrl url = request.getRequestUrl();
        assertEquals("/api/trans/sdk/picture", url.encodedPath());
        String salt = field(body, "salt");
        // The salt is read back from the request because the activity makes its own. The expected
        // sign is then the MD5 of app id + MD5 of the picture file + salt + "APICUID" + "mac" +
        // secret, joined in that order.
        String sign = Md5Util.md5("YOUR_APP_ID" + Md5Util.md5File(picture) + salt + "APICUID" + "mac" + "YOUR_SECRET_KEY");
        assertEquals(sign, field(body, "sign"));
        assertEquals("auto", field(body, "from"));
        assertEquals("en", field(body, "to"));
        assertEquals("1", field(body, "paste"));
        // After success the decoded picture is in imv_photo and the export button is shown.
        assertNotNull(((ImageView) activity.findViewById(R.id.imv_photo)).getDrawable());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.qib_export).getVisibility());

        // The permission is granted before the click, so the export runs without a system
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.qib_export).performClick();
        Screens.waitUntil(() -> "图片导出成功~".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one non-empty file must end up in the save folder. listFiles returns null if the
        // folder does not exist, which makes the length check throw.
        File[] saved = new File(App.getContext().getSavePath()).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    /** multipart 请求体里一个字段的值 */
    private static String field(String body, String name) {
        // Finds the part header name="<name>", then the blank line after it, and skips its 4
        // characters. The value runs up to the next CRLF. Example:
        // ...name="from"\r\nContent-Length: 4\r\n\r\nauto\r\n gives "auto". If the name is absent,
        // indexOf returns -1, which indexOf treats as 0, so the first part's value comes back.
        int start = body.indexOf("\r\n\r\n", body.indexOf("name=\"" + name + "\"")) + 4;
        return body.substring(start, body.indexOf("\r\n", start));
    }

    /**
     * Each step reuses the same server, so the order of enqueue and open matters: each queued
     * response is taken by the next launch.
     */
    @Test
    public void badParametersLimitAndBadAnswersClose() throws Exception {
        String path = Screens.picture().getPath();
        // A null target language ends the screen with a toast right away. The final request count
        // of 3 shows this launch sends nothing.
        TranslatePictureActivity activity = open(path, "auto", null);
        assertEquals("翻译参数错误！", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // A JSON answer with error_code shows its error_msg as the toast and finishes the
        // activity.
        server.enqueue(new MockResponse().setBody("{\"error_code\":52001,\"error_msg\":\"TIMEOUT\"}"));
        activity = open(path, "auto", "en");
        Screens.waitUntil(activity::isFinishing);
        assertEquals("TIMEOUT", ShadowToast.getTextOfLatestToast());

        // A body that is not JSON ends with the generic failure toast and finishes the activity.
        server.enqueue(new MockResponse().setBody("<html>busy</html>"));
        activity = open(path, "auto", "en");
        Screens.waitUntil(activity::isFinishing);
        assertEquals("识别失败！", ShadowToast.getTextOfLatestToast());

        // An HTTP 500 shows "request error" and closes the progress dialog. This case does not
        // assert isFinishing.
        server.enqueue(new MockResponse().setResponseCode(500));
        activity = open(path, "auto", "en");
        Screens.waitUntil(() -> "request error".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading());
        assertEquals(3, server.getRequestCount());

        // commit() writes synchronously, so the next launch already sees times=15.
        RuntimeEnvironment.getApplication().getSharedPreferences("sp", Context.MODE_PRIVATE).edit().putInt("times", 15).commit();
        open(path, "auto", "en");
        // Asserted straight after open, with no wait: the busy toast comes during setup, with no
        // dialog and no fourth request.
        assertEquals("网络繁忙，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertFalse(loading());
        assertEquals(3, server.getRequestCount());
    }
}
