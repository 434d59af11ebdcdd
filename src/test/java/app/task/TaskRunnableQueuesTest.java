/*
 * Drives TaskRunnable, which picks a job from an integer kind and three Object arguments, through
 * each group of kinds under Robolectric, plus LaunchTask at the end. Each test builds the
 * arguments for its kinds and calls run() directly on the test thread. Effects that are posted to
 * the main looper show only after idle drains it. Each test records what callbacks, listeners and
 * overridden queues report in the per-instance list got and compares it with an exact expected
 * list, so both order and count matter.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.*;
import android.content.*;
import android.os.*;
import android.view.*;
import android.webkit.*;
import android.widget.*;
import androidx.work.impl.background.systemalarm.*;
import app.launch.*;
import callbacks.*;
import com.applovin.impl.sdk.*;
import com.google.android.ump.ConsentInformation.*;
import com.unity3d.services.ads.operation.show.*;
import consent.*;
import deferred.*;
import effects.*;
import events.*;
import jobs.*;
import platform.*;
import states.*;
import web.*;
import workcore.*;
import workfutures.*;
import workimpl.*;
import workmodel.*;
import java.util.*;
import java.util.concurrent.*;
import org.json.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableQueuesTest {
    Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Drains every task queued on Robolectric's paused main looper, so callbacks posted to the
     * main thread have run before the next assertion.
     */
    Runnable idle = shadowOf(Looper.getMainLooper())::idle;
    List<Object> got = new ArrayList<>();

    /**
     * Builds and runs the task on the calling thread, so any effect that is not posted is visible
     * as soon as this returns.
     */
    static void run(int k, Object t, Object a, Object b) {
        new TaskRunnable(k, t, a, b).run();
    }

    @Test
    public void jsMessage() {
        var hs = new JsMessageHandler[4];
        for (int i = 0; i < 4; i++) {
            int n = i;
            hs[i] = new JsMessageHandler() {
                public Executor executor() { return Runnable::run; }
                public boolean onMessage(String s, JSONObject j) {
                    got.add(n + s + j.length());
                    return 2 / n == 1; // 0 throws, 1 declines, 2 takes
                }
            };
        }
        // The expected list shows that "Go" is lower-cased, that handler 0's exception does not
        // stop the loop, that handler 1's false passes the message on, and that handler 2's true
        // ends it, so handler 3 is never called.
        run(15, "Go", "{\"a\":1}", hs);
        // Malformed JSON adds nothing to got, and neither does the empty type on the next line, so
        // no handler is called for either.
        run(15, "bad", "{", hs);
        run(15, "", "{}", hs);
        // A null payload reaches the handlers as an empty object, which gives length 0, and "X"
        // arrives as "x".
        run(15, "X", null, hs);
        assertEquals(List.of("0go1", "1go1", "2go1", "0x0", "1x0", "2x0"), got);
    }

    @Test
    public void handlers() {
        var h = new Handler(Looper.getMainLooper());
        for (var st : PrivacyOptionsRequirementStatus.values()) {
            run(16, new ConsentManager(h, () -> got.add(1)), (OnConsentInfoUpdateSuccessListener) () -> got.add(0), new ConsentState(st));
        }
        run(17, (DeferredCall) () -> "x", (ResultCallback) got::add, h);
        run(17, (DeferredCall) () -> { throw new Exception(); }, (ResultCallback) got::add, h);
        // Before the looper runs, only the manager's runnable has fired, and only for two of the
        // three statuses; every success listener and result callback waits on h.
        assertEquals(List.of(1, 1), got);
        idle.run();
        // After idling there is one success callback for each status, then the deferred result,
        // with the throwing call delivered as null.
        assertEquals(Arrays.asList(1, 1, 0, 0, 0, "x", null), got);
    }

    @Test
    public void work() {
        var id = new WorkId();
        ExecutionListener l = (w, r) -> got.add(w == id && r);
        var ok = new SettableResult();
        ok.complete(false);
        var failed = new SettableResult();
        failed.completeExceptionally(new Exception());
        run(19, l, id, ok);
        run(19, l, id, failed);
        // The listener gets the future's value when it succeeds (false) and true when it failed,
        // so the expected list reads false, then true.
        assertEquals(List.of(false, true), got);
        var i = new Intent().putExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", true);
        run(20, i, ctx, pending());
        for (var c : ConstraintProxy.class.getDeclaredClasses()) {
            // Value 1 means enabled and 2 means disabled, so only the storage receiver named by
            // the extra is switched on and the other proxies are switched off.
            assertEquals(c == ConstraintProxy.StorageNotLowProxy.class ? 1 : 2, ctx.getPackageManager().getComponentEnabledSetting(new ComponentName(ctx, c)));
        }
        var p = pending();
        assertThrows(NullPointerException.class, () -> run(20, i, new ContextWrapper(null), p));
        // The result is already finished even though the run threw, so a second finish is refused.
        assertThrows(IllegalStateException.class, p::finish);
        var pr = new Processor();
        var t = new StartStopToken();
        var e = new RuntimeExtras();
        run(21, new WorkStarter(pr), t, e);
        // The processor keeps the extras under the start token it was given.
        assertSame(e, pr.started.get(t));
    }

    static BroadcastReceiver.PendingResult pending() {
        // Each call returns a new result, because a pending result can be finished only once.
        return new BroadcastReceiver.PendingResult(0, null, null, 0, false, false, null, 0, 0);
    }

    @Test
    public void views() {
        var v = new View(ctx);
        var a = ValueAnimator.ofFloat(0, 1);
        a.addUpdateListener(x -> got.add(v.getTag()));
        var b = new AnimationBounds();
        // With the four-object constructor, by the first update the view's tag already holds the
        // bounds object.
        new TaskRunnable(v, null, b, a).run();
        assertSame(b, got.get(0));
        var w = new WebView(ctx);
        assertThrows(NullPointerException.class, () -> run(22, w, "f()", null));
        run(22, w, "f()", new WebBridge());
        assertEquals("f()", shadowOf(w).getLastEvaluatedJavascript());
        new FrameLayout(ctx).addView(v);
        var op = new EffectOperation(new Fragment(v), FinalState.REMOVED);
        got.add(op);
        // The operation sits in got before kind 27 runs, so the controller finds it and detaches
        // its view from the FrameLayout.
        run(27, got, op, new EffectsController());
        assertNull(v.getParent());
        run(27, got, op, null); // not listed: no throw
    }

    @Test
    public void queues() {
        var ui = new UiDispatcher() { public void post(Runnable r) { got.add(r); super.post(r); } };
        var ev = new EventQueue() { public void post(Runnable r) { got.add(r); super.post(r); } };
        var tq = new TaskQueue() { public void post(Runnable r) { got.add(r); super.post(r); } };
        Object[] qs = {ui, ev, tq};
        int[] kinds = {23, 24, 25, 26, 28, 99};
        String[] ws = {"Reply19", "Forward20", "Forward22", "Queued23", "Queued27", "Pending28"};
        for (int i = 0; i < 6; i++) {
            got.clear();
            // qs[i / 2] pairs kinds 23 and 24 with ui, 25 and 26 with ev, and 28 and 99 with tq.
            // For example, i = 5 runs the unknown kind 99 on tq and still expects a wrapper that
            // reads Pending28.
            var t = new TaskRunnable(kinds[i], qs[i / 2], null, null);
            t.run();
            idle.run();
            // Blocks until an empty task has run on ev's executor, so that work queued there
            // earlier has been reached before got is read.
            CompletableFuture.runAsync(() -> { }, ev.executor).join();
            var w = (TaskWrapper) got.get(0);
            // Ran once: its echo runs nothing.
            assertEquals(List.of(ws[i], t, 2), List.of(w.getClass().getSimpleName().replace("Runnable", "") + w.code, w.task, got.size()));
        }
    }

    @Test
    public void launch() {
        var s = new ShowOperationState();
        b_2 b = new b_2();
        d_2 d = new d_2();
        k_2 k = new k_2();
        Object[] ts = {s, b, d, k};
        // The index i chooses how LaunchTask treats ts[i], and each pairing is expected to set
        // that object's flag.
        for (int i = 0; i < 4; i++) {
            new LaunchTask(ts[i], i).run();
        }
        assertTrue(s.shown && b.ran && d.ran && k.ran);
    }
}
