/*
 * Holds the progress, status and identity of one download task's notification, and leaves the
 * drawing to subclasses through updateView. updateStatus redraws only when the status changes
 * unless forced, while updateProgress always stores the byte counts, sets status 4 and redraws.
 * show hands a built Notification to the DownloadNotificationManager singleton, keyed by taskId
 * and current status.
 */
package com.ss.android.socialbase.downloader.notification;

import android.app.Notification;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public abstract class BaseNotification {
    private long downloadedBytes;
    private long totalBytes;
    private int updateCount;

    private long startTime;

    private int taskId;

    private String title;


    protected Notification notification;

    /**
     * Starts at 0, so an updateStatus call with 0 redraws nothing unless forceUpdate is set.
     */
    private int status = 0;

    private boolean cancelled;

    public BaseNotification(int taskId, String title) {
        this.taskId = taskId;
        this.title = title;
    }

    public int getTaskId() {
        return taskId;
    }

    public void updateStatus(int newStatus, BaseException baseException, boolean allowAdjust) {
        updateStatus(newStatus, baseException, allowAdjust, false);
    }

    /**
     * Repeating the same status is ignored, e.g. two calls with 3 redraw once; forceUpdate
     * bypasses the check.
     */
    public void updateStatus(int newStatus, BaseException baseException, boolean allowAdjust, boolean forceUpdate) {
        if (forceUpdate || status != newStatus) {
            status = newStatus;
            updateView(baseException, allowAdjust);
        }
    }

    public void setDownloadedBytes(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    /**
     * Redraws even when status is already 4, so each progress change reaches the view.
     */
    public void updateProgress(long downloadedBytes, long totalBytes) {
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
        status = 4;
        updateView(null, false);
    }


    /**
     * A taskId of 0 means no task is bound yet, and nothing is shown.
     */
    public void show(Notification notification) {
        if (taskId == 0 || notification == null) {
            return;
        }
        DownloadNotificationManager.getInstance().showNotification(taskId, status, notification);
    }

    public abstract void updateView(final BaseException baseException, final boolean allowAdjust);


    /**
     * A null info keeps the id and title given to the constructor.
     */
    public void bindTaskInfo(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }
        this.taskId = downloadInfo.getId();
        this.title = downloadInfo.getTitle();
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }


    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Set lazily on the first read rather than at construction, so the clock starts when someone
     * first asks.
     */
    public long getStartTime() {
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }
        return startTime;
    }

    /**
     * Synchronized so that increments from several threads are not lost.
     */
    public synchronized void incrementUpdateCount() {
        updateCount++;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
