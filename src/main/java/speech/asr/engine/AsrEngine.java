package speech.asr.engine;

import android.content.Context;

import speech.asr.ResultCallback;
import speech.asr.decoder.AsrDecoder;
import speech.asr.decoder.DecoderFactory;
import speech.asr.model.Language;
import speech.asr.model.RecognitionData;
import speech.asr.model.RecognitionResult;
import speech.asr.model.tts.TtsManager;
import speech.asr.model.tts.TtsSink;
import speech.asr.util.AsrLog;
import speech.asr.util.MainThreadHelper;

public abstract class AsrEngine {

    EngineParams params;
    Context context;
    boolean started;

    private RecognitionResult pendingResult;
    private AsrDecoder decoder;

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

    final void reportError(int errorCode, String errorMessage) {
        started = true;
        pendingResult = null;
        if (MainThreadHelper.isMainThread()) {
            RecognitionResult result = new RecognitionResult();
            result.errorCode = errorCode;
            result.errorMessage = errorMessage;
            if (callback != null) {
                callback.onResult(0, result.toData());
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

    final void reportResult(RecognitionResult result) {
        started = true;
        pendingResult = result;
        if (MainThreadHelper.isMainThread()) {
            if (callback != null) {
                RecognitionData data = result.toData();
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

    final void reportPartial(String result) {
        if (callback == null) {
            return;
        }

        if (MainThreadHelper.isMainThread()) {
            RecognitionResult r = new RecognitionResult();
            r.partialResult = result;
            callback.onResult(1, r.toData());
        } else {
            MainThreadHelper.post(() -> deliverPartial(result));
        }
    }

    public final void start(String src, String dst) {
        if (!Language.isSupported(dst)) {
            AsrLog.warn("Recognizer", "[asr start] tts not supported");
        }
        started = false;
        pendingResult = null;

        resetDecoder();

        startEngine(src, dst);
    }

    protected abstract void startEngine(String src, String dst);

    public final int processPending() {
        if (pendingResult != null && pendingResult.errorCode == 0) {
            if (!Language.isSupported(pendingResult.language)) {
                return -1001;
            }
            if (decoder == null) {
                decoder = DecoderFactory.create(context, params);
            }
            if (decoder != null) {
                decoder.setParams(params);
                return decoder.decode(pendingResult);
            }
        }
        return 0;
    }

    public final void resetDecoder() {
        DecoderFactory.release();
    }

    protected abstract void stopEngine();
}
