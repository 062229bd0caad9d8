/*
 * Minimal connection contract for the downloader: look up a header, read the status code, release.
 */
package com.ss.android.socialbase.downloader.network;

import java.io.IOException;

/**
 * 下载用的网络连接
 */
public interface HttpConnection {

    String getHeader(String name);

    int getStatusCode() throws IOException;

    void release();
}
