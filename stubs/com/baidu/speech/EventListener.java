// 替身：百度语音 SDK 的事件监听接口（SDK、麦克风和云端不在此重建）
package com.baidu.speech;

public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
