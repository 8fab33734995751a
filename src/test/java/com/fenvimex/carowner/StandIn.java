package com.fenvimex.carowner;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.RequestQueue;
import com.fenvimex.carowner.requestbean.LoginReq;
import com.fenvimex.carowner.responbean.LoginRsp;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.CarServer;

/**
 * Test helper: runs the stand-in car-rental server (stubs/server) once per JVM on a free port,
 * points the app's carowner.url and carowner.urlImg settings at it, and logs the seeded member in.
 */
public class StandIn {
    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "123456";

    private static CarServer server;
    private static int port;
    /** Requests this test's app queued and that have not finished yet. */
    private static AtomicInteger pending = new AtomicInteger();

    /** Starts the server once and resets its state to the seed; call in @Before. */
    public static synchronized CarServer start() {
        if (server == null) {
            // A free port of this machine, so parallel builds do not clash; the setting that
            // GetData reads is pointed at it before any request is made.
            server = CarServer.start(0);
            port = server.port();
            System.setProperty("carowner.url", "http://127.0.0.1:" + port);
            System.setProperty("carowner.urlImg", "http://127.0.0.1:" + port);
        }
        server.reset();
        // A counter of its own for each test: a request that an earlier test's queue finishes
        // late counts only on that test's counter.
        AtomicInteger counter = new AtomicInteger();
        pending = counter;
        MyApp.getInstance().queue.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) counter.incrementAndGet();
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) counter.decrementAndGet();
        });
        // ButterKnife ignores clicks until a runnable it posts runs; a test that ended before the
        // looper ran it would leave clicks off for the next tests.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    public static CarServer server() {
        return server;
    }

    /** Stops the server: every request now fails as with no network, until backOnline(). */
    public static void goOffline() {
        server.stop();
    }

    /** Starts the server again on its port with the state it had; its sessions went with it, so the member logs in again. */
    public static void backOnline() {
        JSONObject state = server.state();
        server = CarServer.start(port);
        server.state().putAll(state);
        login();
    }

    /** Idles until every request the app queued since start() has finished: answered or cancelled. */
    public static void settle() {
        idleUntil(() -> pending.get() == 0);
    }

    /** Logs the seeded member in through the app's own request path and stores it as the app does. */
    public static LoginRsp.LoginReturnDataBean login() {
        LoginReq req = new LoginReq();
        req.MobileNo = PHONE;
        req.Password = PASSWORD;
        AtomicReference<LoginRsp> reply = new AtomicReference<>();
        AtomicReference<Object> error = new AtomicReference<>();
        MyApp.getInstance().requestData(req, reply::set, error::set);
        idleUntil(() -> reply.get() != null || error.get() != null);
        if (reply.get() == null || !reply.get().IsOk) {
            throw new AssertionError("login failed: " + (reply.get() != null ? reply.get().MsgContent : error.get()));
        }
        MyApp.getInstance().loginDao.addLogin(reply.get().ReturnData);
        return reply.get().ReturnData;
    }

    /** Idles the main looper until the condition holds; fails after 10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
