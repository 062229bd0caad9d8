/*
 * Downloads speech audio for a request URL into a cache directory and plays it with MediaPlayer,
 * handling one request at a time through a single shared instance. speak moves work off the main
 * thread, reuses a cached file or downloads one, checks its content type and calls playFile.
 * Completion and errors both end in finish, which notifies the listener and resets state.
 * currentKey marks the latest request, pendingKey a started download, and callbackTag the tag
 * passed back to the listener; these fields and the listener are guarded by the instance lock.
 */
package app.tts;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.text.TextUtils;

import app.http.HttpClient;
import app.http.HttpResponse;
import app.http.RequestParams;
import speech.asr.util.AsrLog;
import app.util.CacheDirUtil;

import java.io.File;
import java.util.List;
import java.util.Map;

class TtsPlayer {
    private static TtsPlayer instance;
    private TtsEngine.TtsListener listener;
    private MediaPlayer mediaPlayer;
    private String pendingKey;
    private String currentKey;
    private String callbackTag;
    private String cacheDir;

    private TtsPlayer(Context context) {
        this.cacheDir = CacheDirUtil.getCacheDir(context);
    }

    /**
     * The first caller's context fixes the cache directory for the life of the instance.
     */
    static TtsPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new TtsPlayer(context);
        }
        return instance;
    }

    private static String buildCacheName(String url, RequestParams requestParams) {
        return HttpClient.cacheKey(url, requestParams);
    }

    private void reportError(int errCode) {
        this.reportErrorStatus(errCode, 0);
    }

    private synchronized void reportErrorStatus(int errCode, int errNumber) {
        String errMsg = ErrorMessages.getErrorMessage(errCode);
        // A nonzero status is appended; for example, code 1030 with status 500 adds "(status:
        // 500)".
        if (errNumber != 0) {
            errMsg = errMsg + "(status: " + errNumber + ")";
        }
        if (this.listener != null) {
            this.listener.onError(this.callbackTag, errCode, errMsg);
            // Clearing the listener means each request reports its error at most once.
            this.listener = null;
        }
        this.finish(false);
    }

    private synchronized void onPlaybackComplete(MediaPlayer mediaPlayer) {
        // A completion queued before a newer request replaced the player belongs to no request.
        if (mediaPlayer == this.mediaPlayer) {
            this.finish(true);
        }
    }

    private synchronized void playFile(String path) {
        // Only one MediaPlayer is held, and the previous one is released before it is replaced.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
        try {
            AsrLog.info("TTSPlayer", "正在播放TTS MP3：" + path);
            this.mediaPlayer = new MediaPlayer();
            this.mediaPlayer.setOnCompletionListener(player -> TtsPlayer.this.onPlaybackComplete(player));
            this.mediaPlayer.setDataSource(path);
            this.mediaPlayer.prepare();
            this.mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            (new File(path)).delete();
            this.reportError(1050);
            AsrLog.error("TTSPlayer", "TTS文件播放失败：" + path);
        }
    }

    private void speakOnWorker(String url, Map<String, String> params, String tag) {
        this.speak(url, params, tag);
    }

    synchronized void setListener(TtsEngine.TtsListener listener) {
        this.listener = listener;
    }

    void speak(String url, Map<String, String> params, String tag) {
        // Download and prepare block, so a main-thread call restarts speak on a new thread, where
        // it takes the other branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Thread thread = new Thread(() -> {
                TtsPlayer.this.speakOnWorker(url, params, tag);
            });
            thread.setName("play-tts-" + Math.random());
            thread.start();
        } else {
            if (TextUtils.isEmpty(url)) {
                this.reportError(1040);
            } else {
                RequestParams requestParams = new RequestParams(params);
                String requestUrl = HttpClient.buildUrl(url, requestParams);
                // These are set under the lock so that finish and the stale-download check below
                // see a matching URL and tag.
                synchronized (this) {
                    this.currentKey = requestUrl;
                    this.callbackTag = tag;
                }
                File file = new File(this.cacheDir, buildCacheName(url, requestParams));
                String path;
                if (!file.exists()) {
                    AsrLog.info("TTSPlayer", "音频文件未下载：" + file.getName());
                    // A download for this URL has already started, so this call returns without
                    // starting a second one.
                    if (requestUrl.equals(this.pendingKey)) {
                        return;
                    }
                    if (!file.getParentFile().exists()) {
                        try {
                            if (!file.getParentFile().mkdirs()) {
                                this.reportError(1060);
                                return;
                            }
                        } catch (Exception e) {
                            this.reportError(1060);
                            return;
                        }
                    }
                    // This is marked before the blocking download so that a repeat call for the
                    // same URL returns early above.
                    this.pendingKey = requestUrl;
                    HttpClient client = new HttpClient();
                    // The response body is written straight to the cache file.
                    requestParams.setOutputPath(file.getAbsolutePath());
                    HttpResponse response = client.execute(null, requestUrl, requestParams);
                    if (!response.isSuccess()) {
                        // A partial file is removed so that it is not taken as a cache hit later.
                        if (file.exists()) {
                            file.delete();
                        }
                        this.reportErrorStatus(1030, response.statusCode);
                        AsrLog.error("TTSPlayer", "TTS文件下载失败：" + requestUrl);
                        return;
                    }

                    String contentType = null;
                    if (response.headers != null) {
                        List<String> contentTypes = response.headers.get("Content-Type");
                        if (contentTypes != null && contentTypes.size() > 0) {
                            contentType = contentTypes.get(0);
                        }
                    }
                    AsrLog.info("TTSPlayer", "TTS Content-Type: " + contentType);
                    boolean isAudio = contentType == null || contentType.startsWith("audio/") || contentType.startsWith("application/") && !contentType.equals("application/json");

                    // A newer request replaced this one while downloading
                    if (!requestUrl.equals(this.currentKey)) {
                        return;
                    }

                    if (!isAudio) {
                        // The non-audio body is deleted so that it is not later played from the
                        // cache.
                        file.delete();
                        this.reportErrorStatus(1050, response.statusCode);
                        AsrLog.error("TTSPlayer", "TTS文件不是音频：" + contentType + "  " + requestUrl);
                        return;
                    }
                    path = file.getAbsolutePath();
                } else {
                    AsrLog.info("TTSPlayer", "直接从缓存播放TTS：" + file.getPath());
                    path = file.getPath();
                }

                this.playFile(path);
            }
        }
    }

    synchronized void finish(boolean success) {
        // onDone fires only on success with a listener still attached; after an error the listener
        // is already null.
        if (this.listener != null && success) {
            this.listener.onDone(this.callbackTag);
        }
        // Clearing pendingKey lets a later speak for the same URL download again.
        this.pendingKey = null;
        this.currentKey = null;
        this.callbackTag = null;
        this.listener = null;
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
    }
}
