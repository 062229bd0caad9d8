/*
 * Checks the app's helpers. The two MD5 utilities must give the same lowercase hex digests for
 * strings, streams and files. The HTTP client and asset reader must be configured and readable.
 * The language lists, preference store, quiz data, phrase data and Gson picture model must hold
 * the expected shapes. Robolectric supplies App.getContext() with a real cache directory and
 * shared preferences.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import app.security.DigestUtils;
import h.f.i.t;
import okhttp3.OkHttpClient;
import tai.mengzhu.circle.entity.ArticleModel;
import tai.mengzhu.circle.entity.LanguageModel;
import tai.mengzhu.circle.entity.PictureTranslateModel;
import tai.mengzhu.circle.entity.QueEntity;
import tai.mengzhu.circle.entity.YueModel;
import tai.mengzhu.circle.translate.Md5Util;
import tai.mengzhu.circle.util.AssetReader;
import tai.mengzhu.circle.util.LanguageLists;
import tai.mengzhu.circle.util.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * Expected digest of "abc"; the string, stream and file variants below must all produce it.
     */
    private static final String ABC = "900150983cd24fb0d6963f7d28e17f72";

    @Test
    public void md5HelpersAgree() throws Exception {
        assertEquals(ABC, DigestUtils.md5("abc"));
        assertEquals(ABC, Md5Util.md5("abc"));
        // Non-ASCII input checks that both helpers encode text the same way before hashing.
        assertEquals(DigestUtils.md5("粤语"), Md5Util.md5("粤语"));
        assertNull(DigestUtils.md5(null));
        assertEquals(ABC, Md5Util.md5Stream(new ByteArrayInputStream("abc".getBytes(StandardCharsets.UTF_8))));
        File file = new File(App.getContext().getCacheDir(), "abc.txt");
        Files.write(file.toPath(), "abc".getBytes(StandardCharsets.UTF_8));
        assertEquals(ABC, Md5Util.md5File(file));
        // md5File gives null both for a path that does not exist and for a directory.
        assertNull(Md5Util.md5File(new File(file.getParent(), "missing.txt")));
        assertNull(Md5Util.md5File(file.getParentFile()));
    }

    @Test
    public void appSetsUpHttpAndReadsItsAssets() {
        OkHttpClient client = t.client();
        assertTrue(client.cookieJar() instanceof h.f.e.a);
        assertEquals(10_000, client.connectTimeoutMillis());
        assertEquals(10_000, client.readTimeoutMillis());
        // Each article's title must equal the text stored at its asset path, so titles and asset
        // files have to stay in step.
        for (ArticleModel article : ArticleModel.getData1()) {
            assertEquals(article.title, AssetReader.readAsset(article.url));
        }
        assertEquals(6, ArticleModel.getData().size());
        // A missing asset reads as an empty string rather than throwing.
        assertEquals("", AssetReader.readAsset("学习/99.txt"));
    }

    @Test
    public void listsPrefsAndData() {
        List<LanguageModel> withAuto = LanguageLists.getLanguagesWithAuto();
        assertEquals("auto", withAuto.get(0).getCode());
        assertEquals(LanguageLists.getLanguages().size() + 1, LanguageLists.getLanguagesWithAuto().size());
        assertEquals("jp", LanguageLists.getLanguages().get(2).getCode());
        assertEquals(2, LanguageLists.getVoiceDemoZhTh().size());

        PrefsStore prefs = new PrefsStore(App.getContext(), "sp");
        assertEquals(1, prefs.getInt("times", 1));
        prefs.putInt("times", 7);
        // A second PrefsStore opened under the same name sees the value, so writes outlive the
        // instance; clear() brings back the default.
        assertEquals(7, new PrefsStore(App.getContext(), "sp").getInt("times", 1));
        prefs.clear();
        assertEquals(1, prefs.getInt("times", 1));

        List<QueEntity> quiz = QueEntity.getData();
        // addAll succeeds, so getData() returns a mutable list; the first five of getData2() are
        // checked along with it.
        quiz.addAll(QueEntity.getData2().subList(0, 5));
        for (QueEntity question : quiz) {
            assertTrue(question.ID + "", "ABCD".contains(question.AnswerTrue) && !question.An4.isEmpty());
            assertFalse(question.isMulti());
        }
        assertEquals(30, YueModel.getData().size());
        assertEquals("我们", YueModel.getData().get(0).mandarin);

        // The JSON keys must match the model's field names for Gson to fill them.
        PictureTranslateModel model = new Gson().fromJson("{\"error_code\":0,\"data\":{\"pasteImg\":\"aGk=\",\"sumSrc\":\"你好\",\"sumDst\":\"Hello\"}}",
                PictureTranslateModel.class);
        assertEquals(0, model.getError_code());
        assertEquals("aGk=", model.getData().getPasteImg());
        assertEquals("Hello", model.getData().getSumDst());
    }
}
