/*
 * Tests BaiduTranslator.translateText against a MockWebServer. The translate helper queues one
 * response, starts one call and waits until the callback has recorded one more answer, so the
 * calls never overlap. Each answer lands in one list in arrival order: successes as the text
 * itself, errors prefixed with "error ". One test checks the signed form POST and that only the
 * first result is delivered. The other maps an error code, an empty result, non-JSON and an HTTP
 * 500 to their error messages.
 */
package tai.mengzhu.circle.translate;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import tai.mengzhu.circle.Screens;

@RunWith(RobolectricTestRunner.class)
public class BaiduTranslatorTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * One entry per callback, in order; the expected strings below depend on the "error " prefix
     * added in onError.
     */
    private final List<String> answers = new ArrayList<>();
    private final TranslateCallback callback = new TranslateCallback() {
        @Override
        public void onError(String error) {
            answers.add("error " + error);
        }

        @Override
        public void onSuccess(String result) {
            answers.add(result);
        }
    };
    /**
     * A fresh FragmentActivity per test, passed to translateText as the owner of the call.
     */
    private FragmentActivity owner;

    @Before
    public void setUp() throws Exception {
        server.start();
        Screens.routeTo(server);
        owner = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * before is read before the call, so the wait ends at the first callback for this call, not
     * one left from an earlier call.
     */
    private void translate(MockResponse answer) throws InterruptedException {
        int before = answers.size();
        server.enqueue(answer);
        BaiduTranslator.translateText(owner, "你好", "zh", "en", callback);
        Screens.waitUntil(() -> answers.size() > before);
    }

    @Test
    public void signedFormPostDeliversTheFirstTranslation() throws Exception {
        // Two results come back; only the first dst, "Hello", is delivered.
        translate(new MockResponse().setBody("{\"trans_result\":[{\"src\":\"你好\",\"dst\":\"Hello\"},{\"src\":\"x\",\"dst\":\"y\"}]}"));
        assertEquals("[Hello]", answers.toString());
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/api/trans/vip/translate", request.getPath());
        // Prefixing the form body with a dummy URL lets HttpUrl split and percent-decode the form
        // fields.
        HttpUrl form = HttpUrl.get("http://form/?" + request.getBody().readUtf8());
        assertEquals("你好", form.queryParameter("q"));
        assertEquals("zh", form.queryParameter("from"));
        assertEquals("en", form.queryParameter("to"));
        String salt = form.queryParameter("salt");
        // The sign is the MD5 of app id + query text + salt + secret. The salt is taken from the
        // request because the translator makes its own.
        assertEquals(Md5Util.md5("YOUR_APP_ID" + "你好" + salt + "YOUR_SECRET_KEY"), form.queryParameter("sign"));
    }

    @Test
    public void errorsAndBadAnswers() throws Exception {
        // error_code arrives here as a string, and the error_msg text is passed on as the error.
        translate(new MockResponse().setBody("{\"error_code\":\"54001\",\"error_msg\":\"Invalid Sign\"}"));
        translate(new MockResponse().setBody("{\"trans_result\":[]}"));
        translate(new MockResponse().setBody("not json"));
        translate(new MockResponse().setResponseCode(500));
        // An empty trans_result and a non-JSON body both become "parse error", and an HTTP status
        // of 500 becomes "request error".
        assertEquals("[error Invalid Sign, error parse error, error parse error, error request error]", answers.toString());
    }
}
