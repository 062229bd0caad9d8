package app.tts;

import android.content.Context;
import android.text.TextUtils;

import speech.asr.engine.EngineParams;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DecoderFactory {
    private static Map<String, AsrDecoder> engines = new HashMap<>();

    /**
     * Keeps one engine per appId and reuses it, replacing its request params on each call. An
     * empty appId returns null.
     */
    public static AsrDecoder getEngine(Context context, EngineParams params) {
        AsrDecoder asrDecoder = null;
        if (!TextUtils.isEmpty(params.appId)) {
            asrDecoder = engines.get(params.appId);
            if (asrDecoder == null) {
                asrDecoder = new TranslateTtsEngine(context);
                engines.put(params.appId, asrDecoder);
            }

            asrDecoder.setRequest(params);
        }

        return asrDecoder;
    }

    /**
     * Stops each engine's playback but leaves it in the map, so getEngine returns the same
     * instances afterwards.
     */
    public static void releaseAll() {
        Iterator<String> key = engines.keySet().iterator();
        while (key.hasNext()) {
            AsrDecoder asrDecoder = engines.get(key.next());
            if (asrDecoder != null) {
                asrDecoder.release();
            }
        }
    }
}
