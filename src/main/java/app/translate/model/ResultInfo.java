/*
 * Plain holder for one translation result: request id, error fields, language pair, source and
 * translated text.
 */
package app.translate.model;

/**
 * 翻译结果
 */
public class ResultInfo {
    public String requestId;
    public int errorCode;
    public String errorMessage;
    public String from;
    public String to;
    public String src;
    public String dst;
}
