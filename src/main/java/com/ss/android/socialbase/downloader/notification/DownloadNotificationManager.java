/*
 * Singleton that posts download notifications through the system NotificationManager, taking the
 * context from App.getContext().
 */
package com.ss.android.socialbase.downloader.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import tai.mengzhu.circle.App;

/**
 * 通过系统的 NotificationManager 发出下载通知
 */
public class DownloadNotificationManager {
    private static final DownloadNotificationManager instance = new DownloadNotificationManager();

    public static DownloadNotificationManager getInstance() {
        return instance;
    }

    /**
     * The id is the notification key, so posting again with the same id replaces the notification
     * already shown.
     */
    public void showNotification(int id, int status, Notification notification) {
        // App.getContext() is only set once App.onCreate has run, so this must not be called
        // earlier.
        NotificationManager manager = (NotificationManager) App.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(id, notification);
    }
}
