/*
 * Feeds TtsDecoder.parseFrame hand-built frames and checks its return codes, and checks that an
 * unknown error code maps to an empty message.
 */
package app.tts;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class TtsDecoderTest {

    /**
     * Layout: little-endian 2-byte header length, the JSON header, a 4-byte payload length, then
     * that many zero bytes; e.g. header {} with payload 1 gives 2 + 2 + 4 + 1 = 9 bytes.
     */
    private static byte[] frame(String header, int payload) {
        byte[] json = header.getBytes(StandardCharsets.UTF_8);
        ByteBuffer buffer = ByteBuffer.allocate(2 + json.length + 4 + payload).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort((short) json.length).put(json).putInt(payload);
        return buffer.array();
    }

    @Test
    public void framesAreAcceptedCutOrRejected() {
        TtsDecoder decoder = new TtsDecoder();
        // 0 for a JSON header with a non-empty payload, with or without aue; -1 for a zero payload
        // length; -2 for a non-JSON header or a one-byte buffer too short for the length.
        assertEquals(0, decoder.parseFrame(frame("{\"aue\":3}", 4), 0, 0));
        assertEquals(0, decoder.parseFrame(frame("{}", 1), 0, 0));
        assertEquals(-1, decoder.parseFrame(frame("{\"aue\":3}", 0), 0, 0));
        assertEquals(-2, decoder.parseFrame(frame("not json", 2), 0, 0));
        assertEquals(-2, decoder.parseFrame(new byte[1], 0, 1));
        // Unknown codes give an empty string, not null.
        assertEquals("", ErrorMessages.getErrorMessage(9999));
    }
}
