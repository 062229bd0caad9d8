/*
 * Base for text-to-speech engines. A subclass supplies doSynthesize and stop, and TtsEngineFactory
 * stores the request params through setRequest before synthesize is called. synthesize forwards
 * the result to doSynthesize, and release ends the engine by calling stop(false).
 */
package app.tts;

import android.content.Context;

import speech.asr.RecognitionListener;
import speech.asr.engine.EngineParams;
import app.translate.RecognitionResult;

public abstract class TtsEngine {

    /**
     * Null until setRequest runs; TtsEngineFactory replaces it on every getEngine call.
     */
    EngineParams request;
    Context context;

    TtsEngine(Context context) {
        this.context = context;
    }

    /**
     * Always passes a null listener to doSynthesize.
     */
    public final int synthesize(RecognitionResult result) {
        return this.doSynthesize(result, null);
    }

    public final void setRequest(EngineParams request) {
        this.request = request;
    }

    protected abstract void stop(boolean success);

    protected abstract int doSynthesize(RecognitionResult result, RecognitionListener listener);

    /**
     * Stops with success false, so no onDone is sent.
     */
    final void release() {
        this.stop(false);
    }

    public interface TtsListener {
        void onError(String tag, int code, String message);

        void onDone(String tag);
    }
}
