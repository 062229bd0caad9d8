/*
 * Callback that receives recognition data to be read aloud; TtsManager finds it on the context
 * passed in.
 */
package speech.asr.model.tts;

import app.translate.RecognitionData;

/**
 * 朗读识别结果的一方，由使用 SDK 的界面实现
 */
public interface TtsSink {
    void speak(RecognitionData data);
}
