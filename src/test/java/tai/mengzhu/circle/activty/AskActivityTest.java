/*
 * Drives the quiz screen through its real launch helper. It checks scoring, option locking, and
 * saved answers when going back. It also checks the toasts at both ends of the list, the back
 * button, and the first and fifth questions of type 3.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gesdjs.kerxas.nxcvw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class AskActivityTest {

    /**
     * Launches through AskActivity.start so the title and type extras match the app, then builds
     * the screen from the recorded Intent.
     */
    private AskActivity quiz(int type) {
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        AskActivity.start(caller, "粤语测试", type);
        return Robolectric.buildActivity(AskActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    private static String text(AskActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id the option's drawable was created from, which tells selected, wrong
     * and neutral states apart.
     */
    private static int image(AskActivity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void answersScoreOnceAndNavigationStopsAtTheEnds() {
        AskActivity activity = quiz(1);
        // Top bar children 1 and 2 hold the back text and the title.
        assertEquals("返回", ((TextView) activity.topBar.getChildAt(1)).getText().toString());
        assertEquals("粤语测试", ((TextView) activity.topBar.getChildAt(2)).getText().toString());
        assertEquals("粤语属于以下哪一种语言？", text(activity, R.id.tvQuestion));
        assertEquals("A : 汉藏语系", text(activity, R.id.optionA));

        activity.findViewById(R.id.cbA).performClick();          // 第 1 题答案 A：答对
        assertEquals("1", text(activity, R.id.update_right));
        assertEquals(R.mipmap.subject_item_double_sel, image(activity, R.id.cbA));
        // After an answer the other options are disabled, so each question scores once.
        assertFalse(activity.findViewById(R.id.cbB).isEnabled());

        activity.findViewById(R.id.tvPre).performClick();
        assertEquals("已经是第一题了", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tvNext).performClick();
        assertEquals("以下不属于粤语的另外一种称谓的是？", text(activity, R.id.tvQuestion));
        // A new, unanswered question resets the option images to the neutral background.
        assertEquals(R.mipmap.bg_option, image(activity, R.id.cbA));
        activity.findViewById(R.id.cbA).performClick();          // 第 2 题答案 C：答错
        assertEquals("1", text(activity, R.id.update_rong));
        // A wrong pick marks the chosen option as wrong and the correct option C as selected.
        assertEquals(R.mipmap.subject_item_double_nor, image(activity, R.id.cbA));
        assertEquals(R.mipmap.subject_item_double_sel, image(activity, R.id.cbC));

        activity.findViewById(R.id.tvPre).performClick();        // 回到第 1 题：显示保存的答案，不再计分
        assertEquals(R.mipmap.subject_item_double_sel, image(activity, R.id.cbA));
        assertFalse(activity.findViewById(R.id.cbA).isEnabled());  // 锁定：点击不再传到选项
        assertEquals("1", text(activity, R.id.update_right));

        // From question 1, four Next clicks reach question 5, the last of type 1, so one more Next
        // gives the last-question toast.
        for (int i = 0; i < 4; i++) {
            activity.findViewById(R.id.tvNext).performClick();
        }
        assertEquals("粤语吸收较多外来词，如粤语日常用语中的“士多”表示英文中的_______?", text(activity, R.id.tvQuestion));
        activity.findViewById(R.id.tvNext).performClick();
        assertEquals("已经是最后一题了", ShadowToast.getTextOfLatestToast());
        // All four options stay visible on the last question.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cbD).getVisibility());

        activity.findViewById(R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void typeThreeShowsQuestionsElevenToFifteen() {
        AskActivity activity = quiz(3);
        // Type 3 starts at its own first question, and four Next clicks reach its fifth.
        assertEquals("“搞掂”在粤语中通常表示：", text(activity, R.id.tvQuestion));
        for (int i = 0; i < 4; i++) {
            activity.findViewById(R.id.tvNext).performClick();
        }
        assertEquals("“冇问题”在粤语中表示：", text(activity, R.id.tvQuestion));
    }
}
