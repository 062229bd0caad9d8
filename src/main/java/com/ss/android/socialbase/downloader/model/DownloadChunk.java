package com.ss.android.socialbase.downloader.model;

/**
 * 下载任务的一个分片
 */
public class DownloadChunk {
}
