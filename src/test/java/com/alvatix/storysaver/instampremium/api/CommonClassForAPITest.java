/*
 * Checks that CommonClassForAPI.callResult delivers each JSON reply to the observer it is given,
 * sends the stored session cookie, and stops delivering once that observer is disposed. A local
 * HttpServer answers every /p/ request with a running hit count and records the request's Cookie
 * header. That lets the test tell replies apart and match each one to its request.
 */
package com.alvatix.storysaver.instampremium.api;

import static com.alvatix.storysaver.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alvatix.storysaver.util.SharePrefs;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.observers.DisposableObserver;
import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CommonClassForAPITest {
    private HttpServer server;
    /**
     * An atomic counter, because the server's handler runs on the server's own threads rather than
     * the test thread.
     */
    private final AtomicInteger hits = new AtomicInteger();
    /**
     * Filled on server threads and read by the test only after waits have shown the request was
     * handled.
     */
    private final List<String> cookies = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which the test reads back when building the
        // URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/p/", exchange -> {
            cookies.add(exchange.getRequestHeaders().getFirst("Cookie"));
            // Each reply is {"hit":n}, where n counts requests starting at 1. The first call
            // therefore gets 1 and the second gets 2.
            byte[] body = ("{\"hit\":" + hits.incrementAndGet() + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        // Stopping with a zero delay frees the port at once between tests.
        server.stop(0);
    }

    @Test
    public void sameObserverGetsEveryAnswerAndNothingAfterDispose() throws Exception {
        // Config reads the base address once: point it at the stand-in before anything touches it
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        SharePrefs.getInstance(app).putString(SharePrefs.COOKIES, "sessionid=abc");
        // The path starts with /p/, so the request reaches the recording handler above.
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/p/CODE1/?__a=1";
        List<Integer> received = new ArrayList<>();
        DisposableObserver<JsonObject> observer = new DisposableObserver<JsonObject>() {
            @Override
            public void onNext(JsonObject o) {
                received.add(o.get("hit").getAsInt());
            }

            @Override
            public void onError(Throwable e) {
                // A failure is recorded as -1, so it makes the list assertion fail instead of
                // leaving the test to hang on waitFor.
                received.add(-1);
            }

            @Override
            public void onComplete() {
            }
        };
        CommonClassForAPI api = CommonClassForAPI.getInstance(app);

        api.callResult(observer, url);
        waitFor(() -> received.size() == 1);
        api.callResult(observer, url);
        waitFor(() -> received.size() == 2);
        assertEquals(List.of(1, 2), received);
        // The first request carried exactly the cookie string stored in SharePrefs.
        assertEquals("sessionid=abc", cookies.get(0));

        observer.dispose();
        api.callResult(observer, url);
        // The server seeing a third hit proves the request still went out after dispose.
        waitFor(() -> hits.get() == 3);
        // The sleep and the looper idle give any reply time to be posted to and run on the main
        // thread. A size still at 2 shows nothing reached the disposed observer.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, received.size());
    }
}
