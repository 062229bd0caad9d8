package com.ss.android.socialbase.downloader.exception;

/**
 * 下载出错
 */
public class BaseException extends Exception {
}
