// 替身：百度语音 SDK 的事件管理器。只记下注册的监听和发出的命令，不做任何识别；
// 识别事件由调用者（测试）通过监听送入
package com.baidu.speech;

import java.util.ArrayList;
import java.util.List;

public class EventManager {
    private final List<EventListener> listeners = new ArrayList<>();
    private final List<String> sent = new ArrayList<>();

    public void registerListener(EventListener listener) {
        listeners.add(listener);
    }

    /**
     * Only records the command here; the SDK would act on it.
     */
    public void send(String name, String json, byte[] data, int offset, int length) {
        sent.add(json == null ? name : name + " " + json);
    }

    public List<EventListener> getListeners() {
        return listeners;
    }

    public List<String> getSent() {
        return sent;
    }
}
