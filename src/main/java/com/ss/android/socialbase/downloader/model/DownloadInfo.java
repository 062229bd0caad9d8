/*
 * Immutable description of a download task: a numeric id and a title, both fixed at construction
 * and exposed only through getters.
 */
package com.ss.android.socialbase.downloader.model;

/**
 * 下载任务的信息
 */
public class DownloadInfo {
    private final int id;
    private final String title;

    public DownloadInfo(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
