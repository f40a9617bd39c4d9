/*
 * Base for the app's Robolectric tests. Its helpers start activities through controllers kept in
 * started, launch the server as a separate java process on port 8650, and make direct API calls as
 * a chosen user. Results that arrive later are awaited by waitFor, which polls a condition while
 * draining the main looper. end runs after each test: it tears down every started activity,
 * empties Constant.agreeList and stops the server process, so none of this carries into the next
 * test.
 */
package com.telvobex.wlkjdw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvobex.wlkjdw.net.BaseResponse;
import com.telvobex.wlkjdw.utils.Constant;
import com.telvobex.wlkjdw.utils.SPUtils;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Call;

import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Runs screens, and the server of stubs/server on its data file, as a user would; ends them after each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Holds every controller that start has created, in order; end pauses, stops and destroys each
     * one.
     */
    protected final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Null unless startServer ran in this test, which is why end checks it before stopping the
     * process.
     */
    private Process server;

    protected void startServer() throws Exception {
        server = new ProcessBuilder("java", "stubs/server/Server.java", "8650", "stubs/server/data.txt").start();
        // The server counts as ready once a TCP connection to the port succeeds;
        // try-with-resources closes each probe socket at once.
        waitFor(() -> {
            try (Socket socket = new Socket("127.0.0.1", 8650)) {
                return true;
            } catch (Exception e) {
                return false;
            }
        });
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup takes the activity through create, start, resume and visible, and idle then runs
        // whatever it posted to the main looper.
        started.add(Robolectric.buildActivity(cls, intent).setup());
        idle();
        // The controller just added is the last one in the list.
        return cls.cast(started.get(started.size() - 1).get());
    }

    /** Starts the screen that the app asked for last, which must be cls. */
    protected <T extends Activity> T startNext(Class<T> cls) {
        // Takes the next intent off Robolectric's queue of started activities, so each call sees
        // the next one that the app started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(cls.getName())) throw new AssertionError(intent);
        return start(cls, intent);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }

    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 400 rounds of 25 ms, about 10 seconds in all. Each round ends with idle so
        // that callbacks posted to the main thread get to run.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        // A last check after the loop; the latest toast's text goes into the message to help when
        // an awaited toast never came.
        if (!condition.getAsBoolean()) throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    protected static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void paidWithoutVip() {
        // isCharge 1 with expireTime 1, a millisecond time long past, gives a charging build whose
        // VIP has expired.
        SPUtils.setParam("logininfo", "{\"userVo\":{\"config\":{\"isCharge\":1},\"productFeature\":{\"expireTime\":1}}}");
    }

    /** The server's answer to a call made as the token's user. */
    protected static <T> BaseResponse<T> call(String token, Call<BaseResponse<T>> call) {
        // The token preference is changed only for this synchronous call. finally puts back
        // token1, the signed-in user's token, even when the call fails.
        SPUtils.setParam("token", token);
        try {
            // execute runs the request on the test thread and blocks until the answer comes; body
            // is null for a non-2xx answer.
            return call.execute().body();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            SPUtils.setParam("token", "token1");
        }
    }

    protected static View row(RecyclerView recyclerView, int position) {
        // An exact 800 by 800 pixel measure and layout makes the RecyclerView bind rows, so the
        // holder at the position exists. For a position outside the laid-out rows the holder is
        // null, and itemView then throws NullPointerException.
        int spec = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY);
        recyclerView.measure(spec, spec);
        recyclerView.layout(0, 0, 800, 800);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static List<?> rows(RecyclerView recyclerView) {
        // The adapter is cast to BaseQuickAdapter. Its data list shows what the screen has loaded,
        // whether or not the rows have been laid out.
        return ((BaseQuickAdapter<?, ?>) recyclerView.getAdapter()).getData();
    }

    protected static Dialog dialog() {
        // The most recently shown dialog, or null if none has been shown.
        return ShadowDialog.getLatestDialog();
    }

    protected static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // idle runs what the click posted, such as a follow-up dialog or a request.
        idle();
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @After
    public void end() throws Exception {
        // Drains the looper first so that tasks the test posted run before their activities are
        // destroyed.
        idle();
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        // The list is static and so shared across tests; tests add to it directly or through push
        // handling.
        Constant.agreeList.clear();
        if (server != null) {
            server.destroy();
            // Waits for the process to exit so that the port is free for the next test's server.
            server.waitFor();
        }
    }
}
