/*
 * Holds the outcome of HttpClient.execute; isSuccess() is true only for a status from 200 to 299
 * with no stored exception.
 */
package app.http;

import java.util.List;
import java.util.Map;

/**
 * HttpClient 的应答：状态码和应答头
 */
public class HttpResponse {
    public int statusCode;
    public Map<String, List<String>> headers;
    Exception error;

    public boolean isSuccess() {
        return error == null && statusCode >= 200 && statusCode < 300;
    }
}
