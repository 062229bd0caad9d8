/*
 * Carries query parameters for HttpClient plus an optional file path that execute writes a
 * successful body into; a null map becomes an empty one.
 */
package app.http;

import java.util.Collections;
import java.util.Map;

/**
 * 请求参数；设置了输出路径时应答写进该文件
 */
public class RequestParams {
    final Map<String, String> params;
    String outputPath;

    public RequestParams(Map<String, String> params) {
        this.params = params == null ? Collections.emptyMap() : params;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }
}
