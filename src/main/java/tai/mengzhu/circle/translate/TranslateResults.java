package tai.mengzhu.circle.translate;

/**
 * Final with only static members, so it is never subclassed or instantiated for state.
 */
public final class TranslateResults {

    /**
     * 空实现，不做任何处理
     *
     * @param callback 翻译结果回调
     * @param result   翻译结果
     */
    public static void notifyCallback(final TranslateCallback callback, final String result) {

    }
}
