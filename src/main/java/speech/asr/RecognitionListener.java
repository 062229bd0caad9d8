package speech.asr;

import speech.asr.decoder.AsrDecoder;

public interface RecognitionListener extends AsrDecoder.DecoderListener {
}
