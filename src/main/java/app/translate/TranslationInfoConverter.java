/*
 * Copies every field of a RecognitionData into a new ResultInfo; same-package access reaches the
 * fields directly, and a null argument throws NullPointerException.
 */
package app.translate;

import app.translate.model.ResultInfo;

public class TranslationInfoConverter {

    public static ResultInfo convert(RecognitionData data) {
        ResultInfo info = new ResultInfo();
        info.requestId = data.requestId;
        info.errorCode = data.errorCode;
        info.errorMessage = data.errorMessage;
        info.from = data.from;
        info.to = data.to;
        info.src = data.src;
        info.dst = data.dst;
        return info;
    }
}
