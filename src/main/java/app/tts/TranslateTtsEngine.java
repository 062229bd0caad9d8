/*
 * Turns a translation result into a signed speech request and hands it to the shared TtsPlayer.
 * doSynthesize stops any current playback, attaches the listener, and builds parameters from the
 * result's translated text and target language; the player then downloads and plays the audio.
 * stop forwards to the player's finish.
 */
package app.tts;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.android.common.util.DeviceId;

import speech.asr.RecognitionListener;
import speech.asr.util.DeviceMacUtils;
import app.security.DigestUtils;
import app.translate.Language;
import app.translate.RecognitionResult;

import java.util.HashMap;
import java.util.Map;

class TranslateTtsEngine extends TtsEngine {

    private TtsPlayer player;

    TranslateTtsEngine(Context context) {
        super(context);
    }

    // Request signature: MD5 over the app id, the request fields and the secret key
    private String buildSign(Map<String, String> params) {
        // The fields are joined in this fixed order with no separators; a null value is
        // concatenated as the text "null".
        return DigestUtils.md5(request.appId + params.get("q") + params.get("salt") + params.get("cuid") + params.get("imei") + params.get("mac") + params.get("type") + request.secretKey);
    }

    private Map<String, String> buildParams(RecognitionResult result) {
        String text = result.dst;

        if (!TextUtils.isEmpty(text)) {
            if (text.contains("#")) {
                // Both characters become spaces before the text goes into q and into the
                // signature.
                text = text.replaceAll("#", " ");
            }

            if (text.contains("&")) {
                text = text.replaceAll("&", " ");
            }
        }

        String to = result.to;
        // When mode is 1, an English target is sent as "uk" instead of "en".
        if (request.mode == 1 && Language.English.getCode().equals(to)) {
            to = "uk";
        }

        Map<String, String> params = new HashMap<>();
        params.put("appid", request.appId);
        params.put("from", result.from);
        params.put("to", to);
        params.put("q", text);
        // The current time in milliseconds serves as salt, so two calls normally sign different
        // values.
        params.put("salt", String.valueOf(System.currentTimeMillis()));
        params.put("cuid", DeviceId.getCUID(this.context));
        params.put("imei", DeviceId.getIMEI(this.context));
        params.put("mac", DeviceMacUtils.getMac(this.context));
        params.put("type", "2");
        // This must run last, because buildSign reads q, salt, cuid, imei, mac and type back from
        // this map.
        params.put("sign", this.buildSign(params));
        return params;
    }

    @Override
    protected void stop(boolean success) {
        if (this.player != null) {
            this.player.finish(success);
        }
    }

    @Override
    protected int doSynthesize(RecognitionResult result, RecognitionListener listener) {
        // Finishing the previous request first notifies its listener; setting the new listener
        // before this call would let finish clear it.
        this.stop(true);
        if (this.player == null) {
            this.player = TtsPlayer.getInstance(this.context);
        }

        this.player.setListener(listener);
        Map<String, String> params = this.buildParams(result);
        this.player.speak("https://fanyi-api.baidu.com/api/trans/sdk/tts", params, result.requestId);
        return 0;
    }
}
