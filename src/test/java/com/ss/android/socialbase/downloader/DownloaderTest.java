/*
 * Checks three downloader-side pieces: ResponseWrapper forwarding to a wrapped HttpResponse,
 * BaseNotification's update counting and posting, and the data binder mapper's fixed answers. The
 * Response and CountingNotification fakes record calls, so the tests can assert order and counts.
 */
package com.ss.android.socialbase.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.network.HttpResponse;
import com.ss.android.socialbase.downloader.network.connection.ConnectionSettings;
import com.ss.android.socialbase.downloader.network.connection.ResponseWrapper;
import com.ss.android.socialbase.downloader.notification.BaseNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tai.mengzhu.circle.DataBinderMapperImpl;

@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {

    /** 被包装的应答：记下 release 和 disconnect */
    private static class Response implements HttpResponse {
        final List<String> calls = new ArrayList<>();
        /**
         * One fixed byte; the test checks the stream's identity, not its content.
         */
        final InputStream body = new ByteArrayInputStream(new byte[]{1});
        int status;

        @Override
        public InputStream getInputStream() {
            return body;
        }

        @Override
        public void disconnect() {
            calls.add("disconnect");
        }

        @Override
        public String getHeader(String name) {
            // Only Content-Length has a value, 42; every other name gives null.
            return "Content-Length".equals(name) ? "42" : null;
        }

        @Override
        public int getStatusCode() {
            return status;
        }

        @Override
        public void release() {
            calls.add("release");
        }
    }

    @Test
    public void wrapperAnswersThroughTheWrappedResponse() throws Exception {
        Response response = new Response();
        List<DownloadChunk> chunks = Collections.singletonList(new DownloadChunk());
        // The status is read from the wrapped response on each call, so setting it afterwards is
        // still seen.
        ResponseWrapper wrapper = new ResponseWrapper(response, chunks);
        response.status = 206;
        assertEquals(206, wrapper.getStatusCode());
        // 206 counts as successful and 404 does not.
        assertTrue(wrapper.isSuccessful());
        response.status = 404;
        assertFalse(wrapper.isSuccessful());
        assertEquals("42", wrapper.getHeader("Content-Length"));
        assertSame(response.body, wrapper.getInputStream());
        assertSame(chunks, wrapper.getChunks());
        wrapper.release();
        wrapper.disconnect();
        // release and disconnect each pass straight through, in call order.
        assertEquals("[release, disconnect]", response.calls.toString());
        // A new wrapper is within expireTimeMillis; setting the static limit to 0 makes it no
        // longer recent, and the old value is put back so other tests see the default 30 seconds.
        assertTrue(wrapper.isRecentlyStarted());
        long expire = ConnectionSettings.expireTimeMillis;
        ConnectionSettings.expireTimeMillis = 0;
        assertFalse(wrapper.isRecentlyStarted());
        ConnectionSettings.expireTimeMillis = expire;

        // A null response gives status 0, no headers and not successful, instead of throwing.
        ResponseWrapper empty = new ResponseWrapper(null, null);
        assertEquals(0, empty.getStatusCode());
        assertNull(empty.getHeader("Content-Length"));
        assertFalse(empty.isSuccessful());
    }

    /** 像调用者那样子类化：记下每次界面更新 */
    private static class CountingNotification extends BaseNotification {
        int updates;

        CountingNotification(int taskId) {
            super(taskId, "粤语课程");
        }

        @Override
        public void updateView(BaseException baseException, boolean allowAdjust) {
            // Counts every call; when it is called is decided by the base class.
            updates++;
        }
    }

    @Test
    public void notificationUpdatesOncePerStatusAndPostsUnderItsTask() {
        CountingNotification notification = new CountingNotification(7);
        // Repeating the same status without the force flag does not update again; the
        // four-argument form with true forces one.
        notification.updateStatus(1, null, false);
        notification.updateStatus(1, null, false);
        assertEquals(1, notification.updates);
        notification.updateStatus(1, null, false, true);
        assertEquals(2, notification.updates);
        // updateProgress moves the status to 4 and updates once more.
        notification.updateProgress(50, 100);
        assertEquals(4, notification.getStatus());
        assertEquals(3, notification.updates);

        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        Notification shown = new Notification.Builder(context).setContentTitle("粤语课程").build();
        // Posted under the task id, 7.
        notification.show(shown);
        assertSame(shown, shadowOf(manager).getNotification(7));
        // A task id of 0 posts nothing, so the manager still holds one notification.
        new CountingNotification(0).show(shown);
        assertEquals(1, shadowOf(manager).size());

        // Binding task info takes over its id, 9, and its title for later posts.
        notification.bindTaskInfo(new DownloadInfo(9, "第二课"));
        notification.show(shown);
        assertEquals("第二课", notification.getTitle());
        assertSame(shown, shadowOf(manager).getNotification(9));
    }

    @Test
    public void binderMapperKnowsNoLayoutsAndTheAllName() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // The mapper knows no layouts: any name, null included, gives 0; BR id 0 is _all, and it
        // reports two dependency mappers.
        assertEquals(0, mapper.getLayoutId("layout/activity_ask_0"));
        assertEquals(0, mapper.getLayoutId(null));
        assertEquals("_all", mapper.convertBrIdToString(0));
        assertEquals(2, mapper.collectDependencies().size());
    }
}
