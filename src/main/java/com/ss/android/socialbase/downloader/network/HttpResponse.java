/*
 * Extends the connection contract with access to the response body stream and a disconnect call.
 */
package com.ss.android.socialbase.downloader.network;

import java.io.IOException;
import java.io.InputStream;

/**
 * 下载用的网络应答
 */
public interface HttpResponse extends HttpConnection {

    InputStream getInputStream() throws IOException;

    void disconnect();
}
