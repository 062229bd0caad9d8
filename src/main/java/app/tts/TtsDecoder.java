/*
 * Reads one framed message from a byte array, parses its JSON header, and submits the payload of
 * frames whose aue value is 3 to a single-threaded executor.
 */
package app.tts;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

public class TtsDecoder {
    private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);

    // Frame layout: 2-byte little-endian header length, JSON header, 4-byte little-endian payload size, payload.
    public int parseFrame(byte[] data, int offset, int length) {
        // Returns 0 on success, -1 when the payload offset lies at or past the array end, and -2
        // on any exception. With offset 0 and a header length of 10, the size field sits at 12 and
        // the payload starts at 16.
        try {
            short headerLength = ByteBuffer.wrap(data, offset, 2).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(0);
            int headerStart = offset + 2;
            int sizeOffset = headerStart + headerLength;
            int payloadOffset = sizeOffset + 4;
            if (payloadOffset >= data.length) {
                return -1;
            } else {
                // The header is decoded with the platform default charset.
                String header = new String(data, headerStart, headerLength);
                int aue = (new JSONObject(header)).optInt("aue");
                int payloadSize = ByteBuffer.wrap(data, sizeOffset, 4).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer().get(0);
                if (aue == 3) {
                    this.executor.submit(new DecodeTask(data, payloadOffset, payloadSize));
                }

                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -2;
        }
    }

    private static class DecodeTask implements Callable<Integer> {
        DecodeTask(byte[] data, int offset, int size) {
        }

        @Override
        public Integer call() {
            return this.compute();
        }

        public Integer compute() {
            return 0;
        }
    }
}
