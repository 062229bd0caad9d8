package tai.mengzhu.circle.translate;

/**
 * BaiduTranslator passes onError the service's error_msg or a fixed message, never the underlying
 * cause.
 */
public interface TranslateCallback {

    /**
     * 翻译失败的回调
     */
    void onError(String error);

    /**
     * 翻译成功的回调
     *
     * @param result 翻译结果
     */
    void onSuccess(String result);
}
