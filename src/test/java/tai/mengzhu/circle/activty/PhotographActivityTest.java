/*
 * Tests the camera screen with a back camera registered through Screens.addBackCamera. Saved-photo
 * paths are passed by reflection to the listener the screen gave its CameraController. The tests
 * then check the outcome for TYPE 1 and TYPE 0, the language pickers and swap, the flash toggle on
 * the capture request, and the storage-permission request made before a picture is taken.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CaptureRequest;
import android.os.Looper;
import android.view.TextureView;
import android.widget.ImageView;
import android.widget.TextView;

import com.gesdjs.kerxas.nxcvw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import tai.mengzhu.circle.Screens;
import tai.mengzhu.circle.util.CameraController;

@RunWith(RobolectricTestRunner.class)
public class PhotographActivityTest {

    /**
     * The camera is registered before the build, so the screen can find it during setup.
     */
    private PhotographActivity open(int type) {
        Screens.addBackCamera();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotographActivity.class).putExtra("TYPE", type);
        return Robolectric.buildActivity(PhotographActivity.class, intent).setup().get();
    }

    /** 相机替身拍不出 JPEG：保存好的图片路径直接交给界面注册的回调 */
    private static void photoSaved(PhotographActivity activity, String path) {
        // Relies on the private field names camera and listener; renaming either breaks this only
        // at run time.
        CameraController camera = ReflectionHelpers.getField(activity, "camera");
        ReflectionHelpers.<CameraController.PictureCallback>getField(camera, "listener").onPhotoSaved(path);
    }

    private static void pick(PhotographActivity activity, int labelId, int index) {
        activity.findViewById(labelId).performClick();
        // The label click shows a list AlertDialog, and clicking item index picks that language.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog).clickOnItem(index);
    }

    private static String label(PhotographActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void chosenLanguagesAndSavedPictureOpenTranslation() {
        PhotographActivity activity = open(1);
        activity.findViewById(R.id.qib_swap).performClick();     // 源语言是自动检测：不能交换
        assertEquals("自动检测", label(activity, R.id.qtv_language1));

        pick(activity, R.id.qtv_language1, 1);                     // 中文
        pick(activity, R.id.qtv_language2, 2);                     // 日语
        assertEquals("中文", label(activity, R.id.qtv_language1));
        assertEquals("日语", label(activity, R.id.qtv_language2));
        activity.findViewById(R.id.qib_swap).performClick();
        assertEquals("日语", label(activity, R.id.qtv_language1));
        assertEquals("中文", label(activity, R.id.qtv_language2));

        photoSaved(activity, "/sdcard/img_1.jpg");
        // With TYPE 1, a saved photo opens TranslatePictureActivity with the path and the swapped
        // codes, jp to zh, and closes this screen.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TranslatePictureActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("/sdcard/img_1.jpg", started.getStringExtra("picturePath"));
        assertEquals("jp", started.getStringExtra("languageFrom"));
        assertEquals("zh", started.getStringExtra("languageTo"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void typeZeroReturnsThePicturePath() {
        PhotographActivity activity = open(0);
        photoSaved(activity, "/sdcard/img_2.jpg");
        // With TYPE 0, the path goes back to the caller as an OK result instead.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("/sdcard/img_2.jpg", shadowOf(activity).getResultIntent().getStringExtra("picturePath"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void flashAndTakePictureDriveTheCamera() {
        PhotographActivity activity = open(1);
        TextureView texture = activity.findViewById(R.id.texture_view);
        // The TextureView gets a surface set by hand, and the listener is called with 1080×1920 to
        // start the preview.
        texture.setSurfaceTexture(new SurfaceTexture(0));
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(texture.getSurfaceTexture(), 1080, 1920);
        CameraController camera = ReflectionHelpers.getField(activity, "camera");
        Looper background = ReflectionHelpers.<android.os.Handler>getField(camera, "backgroundHandler").getLooper();
        // The controller works on its own background looper. A second idle also runs the work
        // posted by the first, so the request builder exists before the flash checks.
        shadowOf(background).idle();
        shadowOf(background).idle();

        // Each flash click flips both the icon and FLASH_MODE on the shared request builder, from
        // off to torch and back.
        activity.findViewById(R.id.qib_flash).performClick();
        ImageView flash = activity.findViewById(R.id.qib_flash);
        assertEquals(R.mipmap.ic_photograph_flash_t, shadowOf(flash.getDrawable()).getCreatedFromResId());
        CaptureRequest.Builder builder = ReflectionHelpers.getField(camera, "requestBuilder");
        assertEquals(CaptureRequest.FLASH_MODE_TORCH, (int) builder.get(CaptureRequest.FLASH_MODE));
        activity.findViewById(R.id.qib_flash).performClick();
        assertEquals(R.mipmap.ic_photograph_flash_f, shadowOf(flash.getDrawable()).getCreatedFromResId());
        assertEquals(CaptureRequest.FLASH_MODE_OFF, (int) builder.get(CaptureRequest.FLASH_MODE));

        activity.findViewById(R.id.qib_take).performClick();       // 没有存储权限：先向系统申请
        Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Activity.requestPermissions sends these extras in an Intent; no loading dialog shows
        // until the permission is granted.
        String[] names = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, names[0]);
        assertNull(ShadowDialog.getLatestDialog());
        // The reply carries the same names and a matching results array, here granted, after which
        // capture starts and a ProgressDialog shows.
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, answer);
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertNotNull(loading);
        assertTrue(loading.isShowing());

        activity.findViewById(R.id.qib_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
