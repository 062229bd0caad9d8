/*
 * Reads a screen name from a system property, routes HTTP to a local MockWebServer and opens the
 * screen. It then prints the visible views as an indented tree, followed by any dialog still
 * showing and the latest toast. For the picture screen it first waits until the upload has been
 * answered.
 */
package tai.mengzhu.circle;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockWebServer;

/**
 * 启动命令（见 README）：mvn -q test -Dtest=StartScreen -Dscreen=quiz|camera|picture|voice
 * 在 Robolectric 里创建 App，打开界面，打印界面上显示的内容。图片翻译接口由本机的 MockWebServer 代答
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {

    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen", "quiz");
        try (MockWebServer server = new MockWebServer()) {
            server.setDispatcher(Screens.pictureEcho());
            Screens.routeTo(server);
            Activity activity = Screens.open(screen);
            if (screen.equals("picture")) {
                // Done once the server has seen a request and the latest dialog is not a
                // ProgressDialog still showing, so the printout shows the result.
                Screens.waitUntil(() -> server.getRequestCount() > 0 && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing()));
            }
            System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
            print(activity.getWindow().getDecorView(), "");
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("dialog:");
                print(dialog.getWindow().getDecorView(), "  ");
            }
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The top byte of an id is its package. Views without an id (-1 gives 0xFF) and ids
        // outside 1..0x7f get no name.
        int pkg = view.getId() >>> 24;
        String id = pkg > 0 && pkg <= 0x7f ? view.getResources().getResourceEntryName(view.getId()) : "";
        // Text views print their text even without a name; other views print only when named,
        // tagged as image when an ImageView holds a drawable.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + id + " \"" + ((TextView) view).getText() + "\"");
        } else if (!id.isEmpty()) {
            boolean image = view instanceof ImageView && ((ImageView) view).getDrawable() != null;
            System.out.println(indent + id + " [" + view.getClass().getSimpleName() + (image ? ", image" : "") + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Indent grows only under a named view, so unnamed containers add no depth.
                print(((ViewGroup) view).getChildAt(i), id.isEmpty() ? indent : indent + "  ");
            }
        }
    }
}
