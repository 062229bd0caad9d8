/*
 * Starts the app under Robolectric and opens the quiz, camera, voice and picture screens through
 * Screens.open. Each screen must end up resumed, not finishing, and holding its key views. The
 * picture screen is opened last, and only after HTTP calls are routed to a local MockWebServer
 * whose dispatcher echoes the uploaded image.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.gesdjs.kerxas.nxcvw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Casts to FragmentActivity to read the lifecycle, so every screen passed here must extend it.
     * Each id in ids must resolve to a view, and the screen name is the failure message.
     */
    private static Activity resumed(String screen, int... ids) throws Exception {
        Activity activity = Screens.open(screen);
        assertEquals(Lifecycle.State.RESUMED, ((FragmentActivity) activity).getLifecycle().getCurrentState());
        assertFalse(screen, activity.isFinishing());
        for (int id : ids) {
            assertNotNull(screen, activity.findViewById(id));
        }
        return activity;
    }

    @Test
    public void appStartsAndEachScreenOpens() throws Exception {
        assertSame(RuntimeEnvironment.getApplication(), App.getContext());
        resumed("quiz", R.id.topBar, R.id.tvQuestion, R.id.cbD, R.id.tvNext);
        resumed("camera", R.id.texture_view, R.id.qib_take, R.id.qtv_language2);
        resumed("voice", R.id.recycler_translate_voice, R.id.qib_record, R.id.rb_translate_voice2);
        try (MockWebServer server = new MockWebServer()) {
            server.setDispatcher(Screens.pictureEcho());
            Screens.routeTo(server);
            resumed("picture", R.id.imv_photo, R.id.qib_export);
        }
    }
}
