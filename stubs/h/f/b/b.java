// 替身：RxHttp 的缓存模式
package h.f.b;

public enum b {
    /** 先请求网络，失败时读缓存 */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
