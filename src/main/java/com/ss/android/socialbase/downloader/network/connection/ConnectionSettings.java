package com.ss.android.socialbase.downloader.network.connection;

/**
 * 连接设置
 */
public class ConnectionSettings {
    /**
     * 连接开始后多久之内算作刚开始的连接
     */
    public static long expireTimeMillis = 30_000L;
}
