/*
 * Checks RecognitionResult.parse against translation JSON: lines are joined with newlines and
 * empty entries dropped, error fields are picked in a fixed order, and empty or malformed input
 * gives null. It also checks which language codes Language.isSupported accepts.
 */
package app.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.translate.model.ResultInfo;

@RunWith(RobolectricTestRunner.class)
public class RecognitionResultTest {

    @Test
    public void parsedResultBecomesTranslationInfoAndResultInfo() {
        // Three entries with an empty middle one, which must vanish from the joined text.
        RecognitionResult result = RecognitionResult.parse("{\"from\":\"zh\",\"to\":\"en\",\"trans_result\":"
                + "[{\"src\":\"早晨\",\"dst\":\"Good morning\"},{\"src\":\"\",\"dst\":\"\"},{\"src\":\"食咗饭未\",\"dst\":\"Have you eaten\"}]}");
        RecognitionData data = result.toTranslationInfo();
        // Two conversions of one result share a requestId, so the id belongs to the result rather
        // than to each call.
        assertEquals(data.requestId, result.toTranslationInfo().requestId);
        ResultInfo info = TranslationInfoConverter.convert(data);
        assertEquals(data.requestId, info.requestId);
        assertEquals("zh", info.from);
        assertEquals("en", info.to);
        // Two non-empty entries joined with a newline; the empty pair adds neither text nor a
        // blank line.
        assertEquals("早晨\n食咗饭未", info.src);
        assertEquals("Good morning\nHave you eaten", info.dst);
        assertEquals(0, info.errorCode);
    }

    @Test
    public void errorsTakePrecedenceInOrder() {
        // With error_code 1 and error 2 present, errorCode becomes 3 while asr_error 9 is ignored,
        // and src stays null because an error skips the translation list.
        RecognitionResult ored = RecognitionResult.parse("{\"error_code\":1,\"error\":2,\"errmsg\":\"bad\",\"asr_error\":9,\"trans_result\":[{\"src\":\"a\"}]}");
        assertEquals(3, ored.errorCode);
        assertEquals("bad", ored.errorMessage);
        assertNull(ored.src);
        RecognitionResult named = RecognitionResult.parse("{\"errno\":4,\"error_msg\":\"first\",\"errmsg\":\"second\"}");
        // When both error_msg and errmsg are present, error_msg is taken.
        assertEquals("first", named.errorMessage);
        // asr_error alone is enough to set errorCode.
        assertEquals(9, RecognitionResult.parse("{\"asr_error\":9}").errorCode);
        RecognitionResult empty = RecognitionResult.parse("{}");
        // An empty object gives empty strings, not null, for both texts.
        assertEquals("", empty.src);
        assertEquals("", empty.dst);
        // Empty and malformed input return null rather than throwing.
        assertNull(RecognitionResult.parse(""));
        assertNull(RecognitionResult.parse("{oops"));
    }

    @Test
    public void onlyTwelveLanguagesAreSpoken() {
        // The check is case-sensitive and accepts null: EN fails where lowercase codes pass, and
        // null simply returns false.
        assertTrue(Language.isSupported("yue"));
        assertTrue(Language.isSupported("spa"));
        assertFalse(Language.isSupported("it"));
        assertFalse(Language.isSupported("EN"));
        assertFalse(Language.isSupported(null));
    }
}
