/*
 * Base for speech recognizers. Subclasses implement startEngine and stopEngine and feed outcomes
 * into reportResult, reportPartial and reportError, which move to the main thread before invoking
 * the ResultCallback. start resets session state and releases TTS engines before delegating to
 * startEngine. A final result is kept in pendingResult and spoken through the TtsManager sink;
 * with autoStop it is also synthesized by processPending. setParams must run before any result
 * arrives, because reportResult reads params.autoStop.
 */
package speech.asr.engine;

import android.content.Context;

import speech.asr.ResultCallback;
import app.tts.TtsEngine;
import app.tts.TtsEngineFactory;
import app.translate.Language;
import app.translate.RecognitionData;
import app.translate.RecognitionResult;
import speech.asr.model.tts.TtsManager;
import speech.asr.model.tts.TtsSink;
import speech.asr.util.AsrLog;
import speech.asr.util.MainThreadHelper;

public abstract class AsrEngine {

    EngineParams params;
    Context context;
    boolean started;

    /**
     * Last final result; cleared by start and by every error, and read by processPending.
     */
    private RecognitionResult pendingResult;
    private TtsEngine ttsEngine;

    private ResultCallback callback;

    AsrEngine(Context context) {
        this.context = context;
    }

    private void notifyTts(RecognitionData data) {
        TtsSink sink = TtsManager.getInstance(context);
        if (sink != null) {
            sink.speak(data);
        }
    }

    private void deliverError(int errorCode, String errorMessage) {
        reportError(errorCode, errorMessage);
    }

    private void deliverResult(RecognitionResult result) {
        reportResult(result);
    }

    private void deliverPartial(String result) {
        reportPartial(result);
    }

    public final void stopRecognition() {
        stopEngine();
    }

    /**
     * Off the main thread, it posts deliverError, which calls back here on the main thread, so the
     * callback always runs there. started and pendingResult are set at once on the calling thread
     * and again when the post runs.
     */
    final void reportError(int errorCode, String errorMessage) {
        started = true;
        pendingResult = null;
        if (MainThreadHelper.isMainThread()) {
            RecognitionResult result = new RecognitionResult();
            result.errorCode = errorCode;
            result.errorMessage = errorMessage;
            if (callback != null) {
                callback.onResult(0, result.toTranslationInfo());
            }
        } else {
            MainThreadHelper.post(() -> deliverError(errorCode, errorMessage));
        }
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void setParams(EngineParams params) {
        this.params = params;
    }

    /**
     * When no callback is set, the result is neither spoken nor delivered, but autoStop still
     * triggers processPending.
     */
    final void reportResult(RecognitionResult result) {
        started = true;
        pendingResult = result;
        if (MainThreadHelper.isMainThread()) {
            if (callback != null) {
                RecognitionData data = result.toTranslationInfo();
                notifyTts(data);
                callback.onResult(0, data);
            }
            if (params.autoStop) {     // 自动解码待处理的结果
                processPending();
            }
        } else {
            MainThreadHelper.post(() -> deliverResult(result));
        }
    }

    /**
     * Without a callback it returns before posting, so partial text is dropped.
     */
    final void reportPartial(String result) {
        if (callback == null) {
            return;
        }

        if (MainThreadHelper.isMainThread()) {
            RecognitionResult r = new RecognitionResult();
            r.src = result;
            callback.onResult(1, r.toTranslationInfo());
        } else {
            MainThreadHelper.post(() -> deliverPartial(result));
        }
    }

    /**
     * An unsupported target language is only logged; recognition still starts.
     */
    public final void start(String src, String dst) {
        if (!Language.isSupported(dst)) {
            AsrLog.warn("Recognizer", "[asr start] tts not supported");
        }
        started = false;
        pendingResult = null;

        resetTts();

        startEngine(src, dst);
    }

    protected abstract void startEngine(String src, String dst);

    /**
     * Returns -1001 for an unsupported target language. It returns 0 when nothing is pending, the
     * result carries an error, or no TTS engine can be obtained; otherwise it returns whatever
     * synthesize returns. The TTS engine is created once and reused.
     */
    public final int processPending() {
        if (pendingResult != null && pendingResult.errorCode == 0) {
            if (!Language.isSupported(pendingResult.to)) {
                return -1001;
            }
            if (ttsEngine == null) {
                ttsEngine = TtsEngineFactory.getEngine(context, params);
            }
            if (ttsEngine != null) {
                ttsEngine.setRequest(params);
                return ttsEngine.synthesize(pendingResult);
            }
        }
        return 0;
    }

    /**
     * releaseAll acts on every engine the factory holds, not only this recognizer's.
     */
    public final void resetTts() {
        TtsEngineFactory.releaseAll();
    }

    protected abstract void stopEngine();
}
