/*
 * Keeps one engine per app id across calls and refreshes that engine's request parameters on every
 * lookup.
 */
package app.tts;

import android.content.Context;
import android.text.TextUtils;

import speech.asr.engine.EngineParams;

import java.util.HashMap;
import java.util.Map;

public class TtsEngineFactory {
    private static Map<String, TtsEngine> engines = new HashMap<>();

    public static TtsEngine getEngine(Context context, EngineParams params) {
        TtsEngine engine = null;
        // An empty or null app id returns null without creating or caching an engine.
        if (!TextUtils.isEmpty(params.appId)) {
            engine = engines.get(params.appId);
            if (engine == null) {
                engine = new TranslateTtsEngine(context);
                engines.put(params.appId, engine);
            }

            engine.setRequest(params);
        }

        return engine;
    }

    public static void releaseAll() {
        // Releases each cached engine in turn.
        for (TtsEngine engine : engines.values()) {
            if (engine != null) {
                engine.release();
            }
        }
    }
}
