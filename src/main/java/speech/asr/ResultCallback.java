/*
 * AsrEngine calls onResult only on the main thread, with type 1 for partial text and 0 for final
 * results and errors.
 */
package speech.asr;

import app.translate.RecognitionData;

public interface ResultCallback {
    void onResult(int type, RecognitionData result);
}
