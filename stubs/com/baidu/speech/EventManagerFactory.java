// 替身：百度语音 SDK 的工厂，返回记录用的 EventManager 替身
package com.baidu.speech;

import android.content.Context;

public final class EventManagerFactory {

    private EventManagerFactory() {
    }

    /**
     * Returns a recording stub and ignores the name argument.
     */
    public static EventManager create(Context context, String name) {
        return new EventManager();
    }
}
