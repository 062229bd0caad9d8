/*
 * Public entry point for speech recognition: it checks its arguments, gets an engine from
 * EngineRegistry keyed by the config's appId, and forwards callback, start and stop calls to it.
 * Two clients built with the same appId share one engine, so the later client's params and
 * callback replace the earlier ones.
 */
package speech.asr;

import android.content.Context;

import speech.asr.engine.AsrEngine;
import speech.asr.engine.EngineRegistry;
import speech.asr.util.AsrLog;

/**
 * 语音识别工具接口
 */
public class AsrClient {
    private final AsrEngine engine;

    /**
     * 构造器
     *
     * @param context Android context
     * @param config  初始化参数
     */
    public AsrClient(Context context, AsrConfig config) {
        if (context == null) {
            throw new IllegalArgumentException("Parameter of [context] can't be null!");
        }
        if (config == null) {
            throw new IllegalArgumentException("Parameter of [config] can't be null!");
        }
        // getEngine returns null only for an empty appId, which the AsrConfig constructor already
        // rejects.
        engine = EngineRegistry.getEngine(context, config.toEngineParams());
    }

    /**
     * 结果回调接口
     *
     * @param callback 语音识别结果回调接口
     * @see speech.asr.model.RecognitionData
     */
    public void setCallback(ResultCallback callback) {
        if (engine != null) engine.setCallback(callback);
    }

    /**
     * 开始语音识别
     *
     * @param src 源语言
     * @param dst 目标语言
     */
    public void startRecognition(String src, String dst) {
        // Logs the language pair even when no engine exists.
        AsrLog.info("TransAsrClient", "[asr client] start: " + src + "->" + dst);
        if (engine != null) {
            engine.start(src, dst);
        }
    }

    /**
     * 主动停止语音识别.
     */
    public void stop() {
        if (engine != null) {
            engine.stopRecognition();
        }
    }
}
