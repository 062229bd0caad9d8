/*
 * Holds one translation result in package-private fields, filled by
 * RecognitionResult.toTranslationInfo and copied out by TranslationInfoConverter; the getters
 * expose only some of them.
 */
package app.translate;

public class RecognitionData {

    String requestId;
    String from;
    String to;
    String src;
    String dst;
    int errorCode;
    String errorMessage;

    public String getSrc() {
        return this.src;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public String getFrom() {
        return this.from;
    }

    public String getDst() {
        return this.dst;
    }
}
