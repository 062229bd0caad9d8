// 替身：百度 SDK 的设备标识。CUID 取系统的 ANDROID_ID；IMEI 在新系统上读不到，返回空串
package com.baidu.android.common.util;

import android.content.Context;
import android.provider.Settings;

public final class DeviceId {

    private DeviceId() {
    }

    public static String getCUID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getIMEI(Context context) {
        return "";
    }
}
