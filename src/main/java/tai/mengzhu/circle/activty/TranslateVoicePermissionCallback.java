/*
 * Handles the permission request made from the record button: success falls through to the
 * interface's default handling, and failure does nothing.
 */
package tai.mengzhu.circle.activty;

import com.quexin.pickmedialib.utils.permission.PermissionHelper;

public final class TranslateVoicePermissionCallback implements PermissionHelper.PermissionCallback {

    TranslateVoicePermissionCallback() {
    }

    @Override
    public void onSucceed() {
        PermissionHelper.PermissionCallback.DefaultImpls.onSucceed(this);
    }

    @Override
    public void onFailed() {
    }
}
