/*
 * Parses a translation service's JSON response into public fields and copies them into a
 * RecognitionData. parse guards against empty or malformed text, then parseJson either takes an
 * error branch or joins the translated segments; toTranslationInfo assigns a request id on first
 * use.
 */
package app.translate;

import android.text.TextUtils;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecognitionResult {
    public String requestId;
    public String from;
    public String to;
    public String src;
    public String dst;
    public int errorCode;
    public String errorMessage;
    public boolean valid;

    public RecognitionResult() {
    }

    /**
     * Returns null for null, empty or unparseable text, so callers must check for null before
     * reading any field.
     */
    public static RecognitionResult parse(String text) {
        RecognitionResult result = null;
        if (!TextUtils.isEmpty(text)) {
            try {
                JSONObject json = new JSONObject(text);
                result = parseJson(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    private static RecognitionResult parseJson(JSONObject json) {
        RecognitionResult result = new RecognitionResult();
        // Missing keys read as 0, so a code under any one of the three keys passes through
        // unchanged; an error here takes priority over asr_error.
        int error = json.optInt("error_code") | json.optInt("error") | json.optInt("errno");
        int asrError = json.optInt("asr_error");
        if (error != 0) {
            result.errorCode = error;
            result.errorMessage = json.optString("error_msg");
            // error_msg is preferred and errmsg is the fallback; on the asr_error branch the
            // message stays null.
            if (TextUtils.isEmpty(result.errorMessage)) {
                result.errorMessage = json.optString("errmsg");
            }
        } else if (asrError != 0) {
            result.errorCode = asrError;
        } else {
            result.from = json.optString("from");
            result.to = json.optString("to");
            StringBuilder srcBuilder = new StringBuilder();
            StringBuilder dstBuilder = new StringBuilder();
            // A missing trans_result gives count 0, which leaves src and dst as empty strings.
            JSONArray items = json.optJSONArray("trans_result");
            int count = items == null ? 0 : items.length();

            for (int i = 0; i < count; ++i) {
                JSONObject item = items.optJSONObject(i);
                String src = item.optString("src");
                String dst = item.optString("dst");
                // Empty segments are skipped and non-empty ones are joined by newlines, so src
                // values "a", "", "b" give "a\nb".
                if (!TextUtils.isEmpty(src)) {
                    if (srcBuilder.length() != 0) {
                        srcBuilder.append("\n");
                    }

                    srcBuilder.append(src);
                }

                if (!TextUtils.isEmpty(dst)) {
                    if (dstBuilder.length() != 0) {
                        dstBuilder.append("\n");
                    }

                    dstBuilder.append(dst);
                }
            }

            result.src = srcBuilder.toString();
            result.dst = dstBuilder.toString();
        }

        return result;
    }


    public RecognitionData toTranslationInfo() {
        // The id is stored on this object, so repeated conversions share one id.
        if (this.requestId == null) {
            this.requestId = UUID.randomUUID().toString();
        }

        RecognitionData data = new RecognitionData();
        data.errorCode = this.errorCode;
        data.errorMessage = this.errorMessage;
        data.from = this.from;
        data.to = this.to;
        data.src = this.src;
        data.dst = this.dst;
        data.requestId = this.requestId;
        return data;
    }
}
