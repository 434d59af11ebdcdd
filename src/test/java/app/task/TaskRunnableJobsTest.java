/*
 * Robolectric tests for TaskRunnable. Each test builds the target objects for one kind number and
 * runs new TaskRunnable(kind, target, arg1, arg2) once or twice. Results collect in got, either
 * through collector's listener, which adds the window index, period id, event type and event in
 * that order, or through lambdas set as listeners. Each test then asserts the exact order and
 * content of got, or the state left on the targets.
 */
package app.task;

import static org.junit.Assert.*;

import android.database.DatabaseUtils;
import android.os.*;
import android.util.Pair;
import android.webkit.ValueCallback;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.internal.client.zzby;
import com.google.android.gms.ads.internal.util.client.zzr;
import futures.ListenableTask;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableJobsTest {
    private final List<Object> got = new ArrayList<>();
    private final AnalyticsCollector collector = new AnalyticsCollector();
    /**
     * Two period ids used as queue entries and as the current period.
     */
    private final PeriodId a = new PeriodId("a"), b = new PeriodId("b");

    {
        // The instance initializer links collector and player in both directions; JUnit creates a
        // new instance for each test, so got starts empty every time.
        collector.player = new Player();
        collector.player.analyticsCollector = collector;
        // Each event adds four entries, so the event object of the k-th report sits at got index
        // 4k+3.
        collector.listeners.add((time, type, event) -> got.addAll(List.of(time.windowIndex, time.periodId, type, event)));
    }

    private void run(int kind, Object target, Object arg1, Object arg2) {
        new TaskRunnable(kind, target, arg1, arg2).run();
    }

    @Test
    public void formatEvents() {
        var relay = new EventRelay();
        var format = new MediaFormat();
        relay.listener = collector;
        collector.queueTracker.currentPeriod = a;
        // Kinds 0 and 12 both report through the relay's listener with the current period a; the
        // cast checks that the first event is a VideoFormatEvent, and the next assertion checks
        // that the second holds the same format.
        run(0, relay, format, null);
        run(12, relay, format, null);
        assertEquals(List.of(0, a, 1017, (VideoFormatEvent) got.get(3), 0, a, 1009, got.get(7)), got);
        assertSame(format, ((AudioFormatEvent) got.get(7)).format);
    }

    @Test
    public void playlistUpdate() {
        var tracker = collector.queueTracker;
        var built = new MediaListBuilder();
        var updater = new PlaylistUpdater();
        built.addAll(List.of(a, b));
        updater.collector = collector;
        collector.player.timeline = List.of("a", "b");
        collector.player.windowIndex = 1;
        run(10, updater, built, b);
        // With the timeline a, b and window index 1, the queue becomes the built list with a
        // playing, b reading and b current, and both periods receive timelines.
        assertEquals(List.of(built, a, b, b), List.of(tracker.queue, tracker.playingPeriod, tracker.readingPeriod, tracker.currentPeriod));
        assertEquals(Set.of(a, b), tracker.timelines.keySet());
    }

    @Test
    public void mediaData() {
        var event = new ForwardingEvent();
        var forwarder = new EventForwarder();
        var holder = new PeriodHolder();
        var data = new LoadData();
        event.forwarder = forwarder;
        forwarder.listener = collector;
        holder.id = b;
        // Kind 11 takes the window index and period from the pair (2, a); kind 13 uses index 0 and
        // the holder's id b; both report the same data object.
        run(11, event, Pair.create(2, a), data);
        run(13, holder, collector, data);
        assertEquals(List.of(2, a, 1004, data, 0, b, 1004, data), got);
    }

    @Test
    public void response() {
        var request = new NetworkRequest();
        request.listener = got::add;
        var ok = new NetworkResponse();
        var failed = new NetworkResponse();
        ok.result = "ok";
        failed.error = new RequestError();
        failed.intermediate = true;
        // The intermediate failure delivers its error first and adds the intermediate-response
        // marker; the ok response then delivers its result and adds done.
        run(1, request, failed, null);
        run(1, request, ok, null);
        assertEquals(List.of(failed.error, "ok"), got);
        assertEquals(List.of("intermediate-response", "done"), request.markers);
    }

    @Test
    public void adViewBind() {
        var handler = new AdViewLoadHandler();
        handler.listener = got::add;
        var view = new AdManagerAdView();
        // Binding the same view twice reaches the listener only once, and the Ads log records
        // Could not bind.
        run(2, view, new zzby(), handler);
        run(2, view, new zzby(), handler);
        assertEquals(List.of(view), got);
        assertEquals("Could not bind.", ShadowLog.getLogsForTag("Ads").get(0).msg);
    }

    @Test
    public void errorReport() {
        var container = new PlayerContainer();
        container.reporter = (v, w, x, y, z) -> got.add(v + w + x + y + z);
        // The reporter joins its five arguments, and the result must read errorwhat1extra2 with
        // "1" and "2" in those places.
        run(3, "1", "2", container);
        assertEquals(List.of("errorwhat1extra2"), got);
    }

    @Test
    public void script() {
        var view = new ScriptView(RuntimeEnvironment.getApplication());
        run(4, view, "1+1", (ValueCallback<String>) got::add);
        // Robolectric does not run JavaScript, so the test supplies the answer "2" itself.
        Shadows.shadowOf(view).getLastEvaluatedJavascriptCallback().onReceiveValue("2");
        assertEquals(List.of("1+1", "2"), List.of(Shadows.shadowOf(view).getLastEvaluatedJavascript(), got.get(0)));
    }

    @Test
    public void pingFlush() {
        var db = new PingStore(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // Two rows, keyed q and x, both starting with event_state 0.
        db.execSQL("INSERT INTO offline_buffered_pings VALUES (?,?,0),(?,?,0)", new Object[] {"q", "u1", "x", "u2"});
        var pinger = new zzr();
        // Kind 5 for key q pings only u1; afterwards only the u2 row is left, still at state 0.
        run(5, db, "q", pinger);
        assertEquals(List.of("u1"), pinger.pinged);
        assertEquals("u20", DatabaseUtils.stringForQuery(db, "SELECT group_concat(url||event_state) FROM offline_buffered_pings", null));
    }

    @Test
    public void adLoad() throws Exception {
        var task = new LoadTask();
        task.scheduler = Executors.newSingleThreadScheduledExecutor();
        var loaded = new ListenableTask(() -> "ad");
        var config = new AdConfig();
        loaded.run();
        task.executor = got::add;
        // A positive timeout gets the completed task; a zero timeout gets a task that never runs.
        task.loader = (info, c) -> c.timeoutSeconds > 0 ? loaded : new ListenableTask(() -> "");
        config.timeoutSeconds = 9;
        // Runs once with timeout 9 and once with 0; the executor only collects the callbacks so
        // the test can run them later.
        run(6, task, null, config);
        config.timeoutSeconds = 0;
        run(6, task, null, config);
        // Waiting for the scheduler lets the zero-timeout expiry fire before the collected
        // callbacks run.
        task.scheduler.shutdown();
        task.scheduler.awaitTermination(9, TimeUnit.SECONDS);
        // Nothing is set until the collected callbacks run.
        assertNull(task.result);
        // Running them sets result from the first load and failure from the one that timed out.
        got.forEach(r -> ((Runnable) r).run());
        assertEquals("ad", task.result);
        assertTrue(task.failure instanceof TimeoutException);
    }

    @Test
    public void traceSpan() {
        var trace = new TraceTask();
        trace.context = RuntimeEnvironment.getApplication();
        trace.sink = got::add;
        // The first run has no batch; the second run's batch feeds the same sink, and its bundle
        // is the one at got index 1.
        run(7, trace, "hi", null);
        run(7, trace, "hi", new SpanBatch(trace.sink));
        assertEquals("aGk=", ((Bundle) got.get(1)).getString("detail"));
    }

    @Test
    public void overlay() throws Exception {
        var client = new OverlayClient();
        var dismiss = new DismissRequest();
        client.packageName = "pkg";
        // Before the service connects, a dismiss adds nothing to got.
        run(8, client, dismiss, null);
        assertTrue(got.isEmpty());
        // The fake binder records the transaction code, a string only for code 1, a bundle and a
        // binder.
        client.connection.onServiceConnected(null, new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                got.addAll(Arrays.asList(code, code == 1 ? data.readString() : null, data.readBundle(), data.readStrongBinder()));
                return true;
            }
        });
        dismiss.secondaryOptions = new Bundle();
        run(8, client, dismiss, null);
        // got now holds the dismiss as entries 0 to 3 and the show as 4 to 7, so the earlier
        // dismiss was not replayed; entry 7 is the listener binder, and transacting code 7 on it
        // makes the listener add 7 as entry 8.
        run(9, client, new OverlayShowRequest(), (OverlayListener) (code, answer) -> got.add(code));
        ((IBinder) got.get(7)).transact(7, Parcel.obtain(), null, 0);
        assertEquals(Set.of("callerPackage", "options7"), ((Bundle) got.get(2)).keySet());
        assertEquals(List.of(2, 1, "pkg", 7), List.of(got.get(0), got.get(4), got.get(5), got.get(8)));
    }
}
