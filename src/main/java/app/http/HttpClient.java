/*
 * Builds sorted, URL-encoded query strings, derives an MD5 cache key from a URL plus its
 * parameters, and performs a single HTTP request with HttpURLConnection. execute opens the
 * connection and reads the status code and headers into an HttpResponse. Only when the status is
 * 2xx and RequestParams has an output path does it stream the body into that file. Exceptions are
 * stored on the response instead of being thrown, so callers check isSuccess().
 */
package app.http;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.security.DigestUtils;

/**
 * 基于 HttpURLConnection 的简单 HTTP 客户端
 */
public class HttpClient {

    /**
     * 把参数按名字排序、URL 编码后拼到地址后面
     */
    public static String buildUrl(String url, RequestParams params) {
        // Example: {q=Hi, a=1} yields a=1&q=Hi, because the first appended pair gets no leading
        // '&'.
        StringBuilder query = new StringBuilder();
        try {
            // Copying into a TreeMap orders parameters by name, so the same map in any insertion
            // order gives the same URL and therefore the same cacheKey.
            for (Map.Entry<String, String> param : new TreeMap<>(params.params).entrySet()) {
                query.append(query.length() == 0 ? "" : "&")
                        .append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every JVM must support, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
        // With no parameters the URL is returned unchanged, with no trailing '?'.
        if (query.length() == 0) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + query;
    }

    /**
     * 该请求的缓存文件名
     */
    public static String cacheKey(String url, RequestParams params) {
        // The hash covers the full URL including the sorted query, so equal URL and parameter sets
        // always map to the same file name.
        return DigestUtils.md5(buildUrl(url, params));
    }

    /**
     * 发出请求（method 为空时用 GET）；成功且设置了输出路径时把应答写进文件
     */
    public HttpResponse execute(String method, String url, RequestParams params) {
        // The response is always returned, even on failure, so callers never see an exception from
        // this method.
        HttpResponse response = new HttpResponse();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // A null method falls back to GET; connect and read each time out after 10 seconds.
            connection.setRequestMethod(method == null ? "GET" : method);
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            // getResponseCode sends the request, so it must come before the headers or the body
            // are read.
            response.statusCode = connection.getResponseCode();
            // Case-insensitive keys let callers look up a header such as Content-Type however the
            // server capitalizes it.
            response.headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                // HttpURLConnection reports the status line under a null key; it is skipped
                // because String.CASE_INSENSITIVE_ORDER throws on a null key.
                if (header.getKey() != null) {
                    response.headers.put(header.getKey(), header.getValue());
                }
            }
            if (response.isSuccess() && params.outputPath != null) {
                try (InputStream in = connection.getInputStream()) {
                    // REPLACE_EXISTING overwrites any earlier file at the same path; nothing is
                    // written for a non-2xx status.
                    Files.copy(in, Paths.get(params.outputPath), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (Exception e) {
            // Any failure, including one after the status was read, makes isSuccess() false
            // through this field.
            response.error = e;
        } finally {
            if (connection != null) {
                // Runs on both the success and the failure path, but only once a connection was
                // opened.
                connection.disconnect();
            }
        }
        return response;
    }
}
