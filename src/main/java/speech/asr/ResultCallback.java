package speech.asr;

import speech.asr.model.RecognitionData;

public interface ResultCallback {
    void onResult(int type, RecognitionData result);
}
