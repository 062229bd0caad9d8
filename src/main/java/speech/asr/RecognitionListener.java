/*
 * Marker type that adds nothing to TtsEngine.TtsListener.
 */
package speech.asr;

import app.tts.TtsEngine;

public interface RecognitionListener extends TtsEngine.TtsListener {
}
