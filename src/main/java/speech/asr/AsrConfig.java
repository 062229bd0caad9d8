/*
 * Collects the credentials and recognition switches for AsrClient. toEngineParams copies them into
 * a fresh EngineParams on each call, so setter calls made afterwards do not change params already
 * handed to an engine. soundStart of 0 tells the engine not to send that option.
 */
package speech.asr;

import android.text.TextUtils;

import speech.asr.engine.EngineParams;
import speech.asr.util.AsrLog;

/**
 * 语音识别工具初始化参数
 *
 * @see AsrClient#AsrClient(android.content.Context, AsrConfig)
 */
public class AsrConfig {
    /**
     * 识别引擎的appId和secretKey
     */
    private final String appId, secretKey;
    /**
     * 识别完成后自动处理结果，默认为true
     */
    private boolean autoStop = true;
    /**
     * 识别是否显示中间结果(部分结果)
     */
    private boolean partialResults;
    /**
     * Has no setter, so toEngineParams always passes 0.
     */
    private int mode = 0;
    /**
     * 识别参数 sound_start，为0时不设置
     */
    private int soundStart;

    /**
     * Null and empty strings are both rejected by TextUtils.isEmpty. The logging switch is global,
     * so each new config turns AsrLog off again.
     */
    public AsrConfig(String appId, String secretKey) {
        if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("Parameter of [appId] can't be "
                    + "empty!");
        }
        if (TextUtils.isEmpty(secretKey)) {
            throw new IllegalArgumentException("Parameter of [secretKey] can't "
                    + "be empty!");
        }
        this.appId = appId;
        this.secretKey = secretKey;
        // 初始化时关闭debug日志
        AsrLog.setEnabled(false);
    }

    public void setAutoStop(boolean autoStop) {
        this.autoStop = autoStop;
    }

    public void setPartialResults(boolean partialResults) {
        this.partialResults = partialResults;
    }

    public void setSoundStart(int soundStart) {
        this.soundStart = soundStart;
    }

    /**
     * Leaves ttsEnabled at its default of false.
     */
    EngineParams toEngineParams() {
        EngineParams params = new EngineParams();
        params.appId = appId;
        params.secretKey = secretKey;
        params.partialResults = partialResults;
        params.autoStop = autoStop;
        params.mode = mode;
        params.soundStart = soundStart;
        return params;
    }
}
