/*
 * Keeps one engine per appId in a static map, plus one EventManager created lazily on first use
 * and shared by all engines. getEngine reuses an existing engine and replaces its params on every
 * call.
 */
package speech.asr.engine;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;

import java.util.HashMap;
import java.util.Map;

public class EngineRegistry {

    private static Map<String, AsrEngine> engines = new HashMap<>();

    private static EventManager eventManager;

    static EventManager getEventManager(Context context) {
        if (eventManager == null) {
            eventManager = EventManagerFactory.create(context, "asr");
        }
        return eventManager;
    }

    public static AsrEngine getEngine(Context context, EngineParams params) {
        if (TextUtils.isEmpty(params.appId)) {
            return null;
        }
        // A repeat appId returns the same instance, whose params are replaced for every client
        // that holds it.
        AsrEngine engine = engines.get(params.appId);

        if (engine == null) {
            engine = new BaiduAsrEngine(context);
        }

        engine.setParams(params);
        engines.put(params.appId, engine);

        return engine;
    }
}
