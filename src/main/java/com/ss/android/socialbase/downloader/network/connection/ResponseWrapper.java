/*
 * Wraps an HttpResponse together with the download chunks it serves and the time it was created.
 * Every HTTP call is passed on to the wrapped response and tolerates a null one by returning null
 * or 0. The first input stream obtained is cached. isSuccessful and isRecentlyStarted let a caller
 * judge whether the response is still usable.
 */
package com.ss.android.socialbase.downloader.network.connection;

import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.network.HttpConnection;
import com.ss.android.socialbase.downloader.network.HttpResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ResponseWrapper implements HttpResponse {

    private List<DownloadChunk> chunks;

    protected Object lock;

    private HttpResponse connection;

    /**
     * Set once in the constructor; isRecentlyStarted measures the wrapper's age from this value.
     */
    private long startTime;

    private InputStream stream;

    private boolean paused;

    public ResponseWrapper(HttpResponse connection, List<DownloadChunk> chunks) {
        this.connection = connection;
        this.chunks = chunks;
        this.startTime = System.currentTimeMillis();
        this.lock = new Object();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        // Caches the first stream, so later calls return the same instance; with no wrapped
        // response this returns null.
        if (this.stream == null && this.connection != null) {
            this.stream = this.connection.getInputStream();
        }
        return this.stream;
    }

    @Override
    public String getHeader(String name) {
        HttpConnection httpConnection = this.connection;
        return httpConnection != null ? httpConnection.getHeader(name) : null;
    }

    /**
     * Accepts 200 through 299 inclusive, e.g. 206 passes while 304 and 199 fail.
     */
    public boolean isSuccessCode(int statusCode) {
        return statusCode >= 200 && statusCode < 300;
    }

    @Override
    public int getStatusCode() throws IOException {
        // Yields 0 when nothing is wrapped, and isSuccessCode rejects 0.
        int responseCode = 0;
        HttpConnection connection = this.connection;
        if (connection != null) {
            responseCode = connection.getStatusCode();
        }
        return responseCode;
    }

    @Override
    public void release() {
        HttpConnection connection = this.connection;
        if (connection != null) {
            connection.release();
        }
    }

    @Override
    public void disconnect() {
        HttpResponse connection = this.connection;
        if (connection != null) {
            connection.disconnect();
        }
    }

    public void awaitResume() throws InterruptedException {
        synchronized (lock) {
            if (paused && connection == null) {
                lock.wait();
            }
        }
    }

    public List<DownloadChunk> getChunks() {
        return chunks;
    }

    /**
     * An IOException while reading the status counts as failure instead of propagating.
     */
    public boolean isSuccessful() {
        try {
            return connection != null && isSuccessCode(connection.getStatusCode());
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Strictly less than ConnectionSettings.expireTimeMillis, measured from construction rather
     * than from the first read.
     */
    public boolean isRecentlyStarted() {
        return (System.currentTimeMillis() - startTime) < ConnectionSettings.expireTimeMillis;
    }
}
