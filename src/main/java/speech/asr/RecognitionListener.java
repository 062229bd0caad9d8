package speech.asr;

import app.tts.AsrDecoder;

public interface RecognitionListener extends AsrDecoder.DecoderListener {
}
