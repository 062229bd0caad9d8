/*
 * Implements AsrEngine on the speech SDK's EventManager. startEngine builds a parameter map with a
 * signed server request and sends asr.start, and SDK callbacks arrive in onEvent, which routes
 * asr.partial and asr.finish. Partial events carry live text, TTS audio frames fed to TtsDecoder,
 * or third_result translation JSON. When TTS is expected, the translation waits in thirdResult
 * until the decoder reports the end or asr.finish arrives, so it is reported after the audio. The
 * per-session fields are reset on each start.
 */
package speech.asr.engine;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.android.common.util.DeviceId;
import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;

import app.security.DigestUtils;
import app.tts.TtsDecoder;
import app.translate.Language;
import app.translate.RecognitionResult;
import speech.asr.util.AsrLog;
import speech.asr.util.DeviceMacUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class BaiduAsrEngine extends AsrEngine implements EventListener {

    /**
     * Obtained from EngineRegistry, which keeps one static instance, so every engine shares it.
     */
    private EventManager eventManager;
    /**
     * Registration happens once per instance, so repeated starts do not add the listener again.
     */
    private boolean listenerRegistered;

    private TtsDecoder ttsProcessor;
    private boolean ttsFinished;

    private String toLang;
    /**
     * Translation held back while TTS audio is still expected.
     */
    private RecognitionResult thirdResult;

    BaiduAsrEngine(Context context) {
        super(context);
        eventManager = EngineRegistry.getEventManager(context);
        ttsProcessor = new TtsDecoder();
    }

    /**
     * Concatenates appId, salt, cuid, imei, mac, type and secretKey in that order and MD5-hashes
     * the result; a null value would enter the text as "null".
     */
    private String buildSign(Map<String, String> sign) {
        String source = params.appId + sign.get("salt") + sign.get("cuid") + sign.get("imei") + sign.get("mac") + sign.get("type") + params.secretKey;
        return DigestUtils.md5(source);
    }

    /**
     * Searches each '{' in turn for a position from which a JSONObject parses and returns that
     * object re-serialized, or null. For example, for x{bad{"a":1} the parse at index 1 fails, the
     * text is cut past that brace, and the next '{' yields {"a":1}.
     */
    private static String extractJson(byte[] param) {

        if (param == null) {
            return null;
        }

        // Decodes with the platform default charset.
        String string = new String(param);
        int start = string.indexOf('{');
        while (start >= 0) {
            String substring = string.substring(start);
            try {
                JSONObject json = new JSONObject(substring);
                return json.toString();
            } catch (Exception e) {
                // not valid JSON from here, try the next '{'
                string = substring.substring(1);
            }
            start = string.indexOf('{');
        }
        return null;
    }

    /**
     * data, offset and length are used only for TTS frames. A param string that is not JSON is
     * reported as error 600000.
     */
    private void handlePartial(String name, String param, byte[] data, int offset, int length) {
        AsrLog.info("Recognizer", "[asr partial] " + name + "  " + param);
        try {
            JSONObject json = new JSONObject(param);
            String resultType = json.optString("result_type");
            AsrLog.info("Recognizer", "[asr partial] resultType: " + resultType);
            // Partial text is dropped unless partialResults is enabled.
            if (params.partialResults && "partial_result".equals(resultType)) {
                handleBestResult(json);
            } else if ("tts_result".equals(resultType)) {
                handleTtsResult(data, offset, length);
            } else if ("third_result".equals(resultType)) {
                handleThirdResult(name, data);
            }
        } catch (JSONException e) {
            reportError(600000, "[" + name + "] Json params parse failed:\n " + param);
        }
    }

    private void handleThirdResult(String name, byte[] data) {
        String json = extractJson(data);
        RecognitionResult result = RecognitionResult.parse(json);
        // Holds the result while TTS is enabled, the target language is supported and the audio
        // has not finished. Otherwise it reports the result, or an error when parsing gave null
        // (code 600000) or a non-zero errorCode.
        if (params.ttsEnabled && Language.isSupported(toLang) && !ttsFinished) {
            thirdResult = result;
        } else if (result != null && result.errorCode == 0) {
            reportResult(result);
        } else {
            reportError(result == null ? 600000 : result.errorCode, "[" + name + "] Json third parse failed: \n" + json);
        }
    }

    private void handleBestResult(JSONObject json) {
        // optInt gives 0 for a missing key, so an absent error counts as success; an empty
        // best_result is skipped.
        if (json.optInt("error") == 0) {
            String result = json.optString("best_result");
            if (!TextUtils.isEmpty(result)) {
                reportPartial(result);
            }
        }
    }

    private void handleTtsResult(byte[] data, int offset, int length) {
        // Only a return of 0 marks the audio as finished; any other value changes no state here.
        int msg = ttsProcessor.parseFrame(data, offset, length);
        if (msg == 0) {
            ttsFinished = true;
            if (thirdResult != null) {
                thirdResult.valid = true;
                reportResult(thirdResult);
            }
        }
    }

    /**
     * A source language outside the four matched leaves pid unset.
     */
    private Map<String, Object> buildParams(String src, String dst) {
        Map<String, Object> asrParams = new HashMap<>();
        if (Language.Chinese.getCode().equals(src)) {
            asrParams.put("pid", "836");
        } else if (Language.English.getCode().equals(src)) {
            asrParams.put("pid", "838");
        } else if (Language.Cantonese.getCode().equals(src)) {
            asrParams.put("pid", "837");
        } else if (Language.Japanese.getCode().equals(src)) {
            asrParams.put("pid", "839");
        }

        asrParams.put("decoder-server.url", "https://vse.baidu.com/v2");
        asrParams.put("key", "com.baidu.translate");
        asrParams.put("auth", false);

        if (params.ttsEnabled) {
            asrParams.put("tts", 1);
        }

        // 0 means unset, which matches the AsrConfig default.
        if (params.soundStart != 0) {
            asrParams.put("sound_start", params.soundStart);
        }
        asrParams.put("dec-type", 1);
        asrParams.put("decoder", 0);
        asrParams.put("vad", "touch");
        asrParams.put("accept-audio-volume", false);

        Map<String, String> asrSign = new HashMap<>();
        asrSign.put("from", src);
        asrSign.put("to", dst);
        asrSign.put("appid", params.appId);
        // A millisecond salt changes the signature on every start. from, to and appid are sent but
        // are not part of the signed text.
        asrSign.put("salt", String.valueOf(System.currentTimeMillis()));
        asrSign.put("cuid", DeviceId.getCUID(context));
        asrSign.put("imei", DeviceId.getIMEI(context));
        asrSign.put("mac", DeviceMacUtils.getMac(context));
        asrSign.put("type", "2");

        String sign = buildSign(asrSign);
        asrSign.put("sign", sign);

        // The signed map travels as a JSON string nested inside the outer parameters.
        asrParams.put("decoder-server.pam", new JSONObject(asrSign).toString());
        return asrParams;
    }

    /**
     * sub_error takes priority over error, and both are offset by 600000, e.g. error 2 with
     * sub_error 2100 gives 602100. While TTS is still pending, finish is the last chance to report
     * the held translation. Otherwise an error is raised only if nothing has been reported yet;
     * any reportResult or reportError sets started.
     */
    private void handleFinish(String name, String param) {
        try {
            JSONObject json = new JSONObject(param);
            int error = json.optInt("error");
            int subError = json.optInt("sub_error");

            if (subError != 0) {
                reportError(600000 + subError, "[" + name + "] Recognize failed with sub_error: " + subError + "\n" + param);
            } else if (error != 0) {
                reportError(600000 + error, "[" + name + "] Recognize failed with error: " + error + "\n" + param);
            } else if (params.ttsEnabled && Language.isSupported(toLang) && !ttsFinished) {
                if (thirdResult != null && thirdResult.errorCode == 0) {
                    reportResult(thirdResult);
                } else {
                    int errorCode = thirdResult == null ? 600000 : thirdResult.errorCode;
                    reportError(errorCode, "[" + name + "] asr.finish no tts and no third: \n" + param);
                }
            } else if (!started) {
                int errorCode = thirdResult == null ? 600000 : thirdResult.errorCode;
                reportError(errorCode, "[" + name + "] asr.finish no"
                        + " tts and no third: \n" + param);
            }
        } catch (JSONException e) {
            reportError(600000, "[" + name + "] Json params parse failed: \n" + param);
        }
    }

    @Override
    protected void startEngine(String src, String dst) {
        // Cleared before the request is built, so stale TTS or translation state cannot leak into
        // the new session.
        ttsFinished = false;
        started = false;
        thirdResult = null;
        toLang = dst;

        Map<String, Object> asrParams = buildParams(src, dst);

        if (!listenerRegistered) {
            eventManager.registerListener(this);
            listenerRegistered = true;
        }

        String json = new JSONObject(asrParams).toString();
        eventManager.send("asr.start", json, null, 0, 0);
    }

    @Override
    protected void stopEngine() {
        if (eventManager != null) {
            eventManager.send("asr.stop", null, null, 0, 0);
        }
    }

    @Override
    public void onEvent(String name, String param, byte[] data, int offset, int length) {
        if ("asr.partial".equals(name)) {
            handlePartial(name, param, data, offset, length);
        } else if ("asr.finish".equals(name)) {
            handleFinish(name, param);
        }
    }

}
