// 替身：pickmedialib 的另一套权限请求接口，交给 PermissionUtils 办理
package com.quexin.pickmedialib.utils.permission;

import android.app.Activity;

public final class PermissionHelper {

    private PermissionHelper() {
    }

    public static void request(Activity activity, String reason, PermissionCallback callback, String... permissions) {
        PermissionUtils.requestPermissions(activity, reason, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                callback.onSucceed();
            }

            @Override
            public void onDenied() {
                callback.onFailed();
            }
        }, permissions);
    }

    public interface PermissionCallback {
        void onSucceed();

        void onFailed();

        final class DefaultImpls {
            private DefaultImpls() {
            }

            public static void onSucceed(PermissionCallback callback) {
            }
        }
    }
}
