package speech.asr.model.tts;

import android.content.Context;

/**
 * 找到朗读结果的一方：交给 AsrClient 的 context 实现了 TtsSink 时就是它，否则没有
 */
public class TtsManager {

    public static TtsSink getInstance(Context context) {
        return context instanceof TtsSink ? (TtsSink) context : null;
    }
}
