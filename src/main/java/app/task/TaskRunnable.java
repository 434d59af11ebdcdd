/*
 * Runs one of many small, unrelated jobs, chosen by an integer kind that is fixed at construction.
 * run() switches on that kind and casts the three untyped slots (target, firstArg and secondArg)
 * to whatever types that case expects, so a caller must pair each kind with matching argument
 * types. The jobs include player analytics events, network request delivery, one-way overlay
 * binder calls, a database update, JavaScript message routing, consent updates, work-execution
 * callbacks and an animation start. Several kinds do no work themselves and instead post a wrapper
 * holding this instance to the queue or dispatcher in target.
 */
package app.task;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.work.impl.background.systemalarm.ConstraintProxy;

import broadcast.LocalBroadcaster;
import callbacks.ForwardRunnable;
import callbacks.ReplyRunnable;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.internal.client.zzby;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.util.client.zzr;
import com.google.android.ump.ConsentInformation;

import consent.ConsentManager;
import consent.ConsentState;
import consent.JsMessageHandler;
import deferred.DeferredCall;
import deferred.ResultCallback;
import dispatch.DispatchRunnable;
import effects.EffectOperation;
import effects.EffectsController;
import events.EventQueue;
import futures.ListenableTask;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import jobs.TaskQueue;

import net.andromo.dev524178.app500590.Services.PlayerAudioService;

import org.json.JSONException;
import org.json.JSONObject;

import pending.PendingRunnable;
import platform.UiDispatcher;
import queued.QueuedRunnable;
import states.FinalState;
import views.InsetsAnimation;
import views.InsetsAnimationImpl;
import web.WebBridge;
import workcore.RuntimeExtras;
import workfutures.SettableResult;
import workimpl.ExecutionListener;
import workimpl.StartStopToken;
import workimpl.WorkStarter;
import workmodel.AnimationBounds;
import workmodel.WorkId;
import workutils.ComponentToggler;

/**
 * Runnable that performs one of several small tasks, selected by {@link #taskKind},
 * on the objects it was constructed with.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch of run(); being final, an instance performs the same task every time it
     * runs, which kind 14 relies on when it reposts itself.
     */
    public final int taskKind;
    /**
     * Untyped slots whose meaning depends on taskKind; for example kind 1 expects a request in
     * target while kind 20 expects an Intent. They are public and not final, so they can be
     * assigned after construction.
     */
    public Object target;
    public Object firstArg;
    public Object secondArg;

    /**
     * Leaves target and both arguments null, so they must be assigned through the public fields
     * before run() reaches a branch that dereferences them.
     */
    public TaskRunnable(int kind) { this.taskKind = kind; }

    /**
     * The argument order differs from the three-object constructor: the second parameter is stored
     * in secondArg and the fourth in firstArg.
     */
    public TaskRunnable(int kind, Object arg2, Object target, Object arg1, boolean boolFlag) {
        this.taskKind = kind;
        this.target = target;
        this.firstArg = arg1;
        this.secondArg = arg2;
    }

    public TaskRunnable(int kind, Object target, Object arg1, Object arg2) {
        this.taskKind = kind;
        this.target = target;
        this.firstArg = arg1;
        this.secondArg = arg2;
    }

    /**
     * Fixes the kind to 18, so run() dispatches the insets animation start on the view with the
     * given bounds and then starts the animator.
     */
    public TaskRunnable(View view, InsetsAnimation animation, AnimationBounds bounds, ValueAnimator animator) {
        this.taskKind = 18;
        this.target = view;
        this.firstArg = bounds;
        this.secondArg = animator;
    }

    @Override
    public final void run() {
        // A mismatch between the kind and the slot types surfaces here as a ClassCastException,
        // not at construction.
        switch (taskKind) {
            case 0: {
                // Builds a video format event stamped with the collector's current event time and
                // sends it under code 1017; kind 12 follows the same path for audio with code
                // 1009.
                EventRelay relay = (EventRelay) target;
                AnalyticsCollector collector = relay.listener.player.analyticsCollector;
                EventTime eventTime = collector.currentEventTime();
                collector.sendEvent(eventTime, 1017, new VideoFormatEvent(eventTime, (MediaFormat) firstArg, (ReuseEvaluation) secondArg));
                return;
            }
            case 1: {
                NetworkRequest request = (NetworkRequest) target;
                request.markDelivered();
                NetworkResponse response = (NetworkResponse) firstArg;
                RequestError error = response.error;
                // A response carries either an error or a result: a null error means success and
                // the result is delivered, otherwise only the error is delivered.
                if (error == null) {
                    request.deliverResponse(response.result);
                } else {
                    request.deliverError(error);
                }
                // An intermediate response only records a marker and does not finish the request;
                // any other response finishes it with "done".
                if (response.intermediate) {
                    request.addMarker("intermediate-response");
                } else {
                    request.finish("done");
                }
                // The optional follow-up runs only after delivery and after the finish or marker
                // step; null means there is nothing more to run.
                ListenerRunnable followUp = (ListenerRunnable) secondArg;
                if (followUp != null) {
                    followUp.run();
                }
                return;
            }
            case 2: {
                zzby request = (zzby) firstArg;
                AdManagerAdView adView = (AdManagerAdView) target;
                // Whether the view binds the request decides the outcome: on success the load
                // handler's listener receives the view, otherwise a message is logged and no
                // listener is called.
                if (adView.zzb(request)) {
                    ((AdViewLoadHandler) secondArg).listener.onAdManagerAdViewLoaded(adView);
                } else {
                    zzm.zzj("Could not bind.");
                }
                return;
            }
            case 3: {
                // Reports an error with the "what" and "extra" strings taken from target and
                // firstArg; with no reporter attached, nothing is reported.
                PlayerContainer container = (PlayerContainer) secondArg;
                EventReporter reporter = container.reporter;
                if (reporter != null) {
                    reporter.report("error", "what", (String) target, "extra", (String) firstArg);
                }
                return;
            }
            case 4: {
                ValueCallback callback = (ValueCallback) secondArg;
                ScriptView webView = (ScriptView) target;
                // The callback from secondArg is passed through to receive the evaluation result.
                webView.evaluate((String) firstArg, callback);
                return;
            }
            case 5: {
                ContentValues values = new ContentValues();
                // Sets event_state to 1 on every buffered ping whose query id equals firstArg,
                // then flushes using the same database; the flush still runs when no rows match.
                values.put("event_state", Integer.valueOf(1));
                String[] whereArgs = {(String) firstArg};
                SQLiteDatabase db = (SQLiteDatabase) target;
                db.update("offline_buffered_pings", values, "gws_query_id = ?", whereArgs);
                PingStore.flush(db, (zzr) secondArg);
                return;
            }
            case 6: {
                LoadTask task = (LoadTask) target;
                AdLoader loader = task.loader;
                AdConfig config = (AdConfig) secondArg;
                // Limits the loader's future to config.timeoutSeconds seconds, using the task's
                // scheduler, then attaches a listener that runs on the task's executor.
                ListenableTask future = FutureUtils.withTimeout(loader.load((AdRequestInfo) firstArg, config), config.timeoutSeconds, TimeUnit.SECONDS, task.scheduler);
                TaskCallback callback = new TaskCallback(task, 12);
                future.addListener(new ListenerRunnable(future, 0, callback), task.executor);
                return;
            }
            case 7: {
                TraceTask task = (TraceTask) target;
                // The span is created with kind 14 from the task's context and begun before the
                // encoded firstArg is attached as its detail.
                TraceSpan span = TraceSpans.create(task.context, 14);
                span.begin();
                span.setDetail(task.encoder.encode((String) firstArg));
                SpanBatch batch = (SpanBatch) secondArg;
                // Without a batch the built span is submitted on its own; with one, the unbuilt
                // span is added and the batch is closed right after.
                if (batch == null) {
                    task.sink.submit(span.build());
                } else {
                    batch.add(span);
                    batch.close();
                }
                return;
            }
            case 8: {
                DismissRequest request = (DismissRequest) firstArg;
                OverlayListener listener = (OverlayListener) secondArg;
                OverlayClient client = (OverlayClient) target;
                String packageName = client.packageName;
                // Sends a dismiss as a one-way binder transaction with code 2; if no service is
                // connected, nothing is sent and the listener is not called.
                try {
                    OverlayService service = client.connection.service;
                    if (service != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("callerPackage", packageName);
                        // Each option group goes through its own BundleWriter tag and is written
                        // only when present on the request.
                        OverlayClient.putIfPresent(request.primaryOptions, new BundleWriter(bundle, 6));
                        OverlayClient.putIfPresent(request.secondaryOptions, new BundleWriter(bundle, 7));
                        OverlayCallback callback = new OverlayCallback(client, listener);
                        BinderProxy proxy = (OverlayServiceProxy) service;
                        Parcel parcel = proxy.obtainData();
                        ParcelUtils.writeBundle(parcel, bundle);
                        ParcelUtils.writeBinder(parcel, callback);
                        // A one-way transaction returns without waiting for the service, so any
                        // result reaches the listener later through the OverlayCallback.
                        proxy.transactOneway(parcel, 2);
                    }
                } catch (RemoteException e) {
                    // A RemoteException is logged with the caller package and not rethrown, so the
                    // listener gets no failure signal from this path.
                    OverlayClient.logger.error(e, "dismiss overlay display from: %s", packageName);
                }
                return;
            }
            case 9: {
                OverlayShowRequest request = (OverlayShowRequest) firstArg;
                OverlayListener listener = (OverlayListener) secondArg;
                OverlayClient client = (OverlayClient) target;
                String packageName = client.packageName;
                try {
                    OverlayService service = client.connection.service;
                    // Same shape as the dismiss case but uses code 1, and the package name is
                    // written into the parcel ahead of the bundle.
                    if (service != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("callerPackage", packageName);
                        bundle.putBinder("windowToken", request.windowToken);
                        OverlayClient.putIfPresent(request.styleOptions, new BundleWriter(bundle, 8));
                        bundle.putInt("layoutGravity", request.gravity);
                        bundle.putFloat("layoutVerticalMargin", request.verticalMargin);
                        // Display and trigger modes are always 0 here, whatever the request holds.
                        bundle.putInt("displayMode", 0);
                        bundle.putInt("triggerMode", 0);
                        bundle.putInt("windowWidthPx", request.windowWidthPx);
                        // Writer tags 1, 2 and 4 are given null, while tag 3 receives the
                        // request's content options.
                        OverlayClient.putIfPresent(null, new BundleWriter(bundle, 1));
                        OverlayClient.putIfPresent(null, new BundleWriter(bundle, 2));
                        OverlayClient.putIfPresent(request.contentOptions, new BundleWriter(bundle, 3));
                        OverlayClient.putIfPresent(null, new BundleWriter(bundle, 4));
                        bundle.putBoolean("stableSessionToken", true);
                        OverlayCallback callback = new OverlayCallback(client, listener);
                        BinderProxy proxy = (OverlayServiceProxy) service;
                        Parcel parcel = proxy.obtainData();
                        parcel.writeString(packageName);
                        ParcelUtils.writeBundle(parcel, bundle);
                        ParcelUtils.writeBinder(parcel, callback);
                        proxy.transactOneway(parcel, 1);
                    }
                } catch (RemoteException e) {
                    OverlayClient.logger.error(e, "show overlay display from: %s", packageName);
                }
                return;
            }
            case 10: {
                PlaylistUpdater updater = (PlaylistUpdater) target;
                // Builds the new period queue, and the tracker then stores its own copy of it.
                RegularMediaList queue = ((MediaListBuilder) firstArg).build();
                AnalyticsCollector collector = updater.collector;
                Player player = Objects.requireNonNull(collector.player);
                PeriodQueueTracker tracker = Objects.requireNonNull(collector.queueTracker);
                tracker.queue = MediaList.copyOf(queue);
                // On a non-empty queue the first entry becomes the playing period and secondArg,
                // which must be non-null, becomes the reading period; an empty queue leaves both
                // unchanged.
                if (!queue.isEmpty()) {
                    tracker.playingPeriod = (PeriodId) queue.get(0);
                    tracker.readingPeriod = Objects.requireNonNull((PeriodId) secondArg);
                }
                // The current period is computed only when none is set yet, so an existing choice
                // survives a queue update.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = PeriodQueueTracker.findCurrentPeriod(player, tracker.queue, tracker.playingPeriod, tracker.period);
                }
                // Timelines are refreshed last, so they see the new queue and periods.
                tracker.updateTimelines(player.currentTimeline());
                return;
            }
            case 11: {
                AnalyticsCollector collector = ((ForwardingEvent) target).forwarder.listener;
                // The pair's Integer and PeriodId are passed on unchanged, together with the load
                // data from secondArg.
                Pair event = (Pair) firstArg;
                collector.onMediaData((Integer) event.first, (PeriodId) event.second, (LoadData) secondArg);
                return;
            }
            case 12: {
                EventRelay relay = (EventRelay) target;
                AnalyticsCollector collector = relay.listener.player.analyticsCollector;
                EventTime eventTime = collector.currentEventTime();
                collector.sendEvent(eventTime, 1009, new AudioFormatEvent(eventTime, (MediaFormat) firstArg, (ReuseEvaluation) secondArg));
                return;
            }
            case 13: {
                // Forwards the load data to the listener with index 0 and the holder's period id.
                PeriodId periodId = ((PeriodHolder) target).id;
                LoadData data = (LoadData) secondArg;
                ((MediaEventListener) firstArg).onMediaData(0, periodId, data);
                return;
            }
            case 14: {
                PlayerAudioService service = (PlayerAudioService) secondArg;
                // Duration and position are sent as whole seconds in strings; integer division
                // truncates, so 125900 ms becomes "125".
                String total = String.valueOf(service.mediaPlayer.getDuration() / 1000L);
                Intent ack = (Intent) target;
                ack.putExtra("total", total);
                ack.putExtra("ACTION_PAYLOAD", String.valueOf(service.mediaPlayer.getCurrentPosition() / 1000L));
                LocalBroadcaster broadcaster = (LocalBroadcaster) firstArg;
                broadcaster.send(ack);
                // playing is a static field on the service class, so it is read from the class
                // rather than from this service instance.
                boolean playing = PlayerAudioService.playing;
                Handler handler = service.progressHandler;
                // Keep reporting progress while playing; otherwise send a reset.
                if (playing && handler != null) {
                    // Reposting this same instance reruns the whole case after 500 ms, reading
                    // fresh duration and position each time.
                    handler.postDelayed(this, 500L);
                } else {
                    // The reset reuses the same Intent with both values set to "0", so two
                    // broadcasts go out: first the real values, then the zeros.
                    ack.putExtra("total", "0");
                    ack.putExtra("ACTION_PAYLOAD", "0");
                    broadcaster.send(ack);
                }
                return;
            }
            case 15: {
                String action = (String) target;
                // A null or empty action drops the message before any parsing.
                if (!TextUtils.isEmpty(action)) {
                    // Handlers receive the action lower-cased, so "Close" and "close" reach them
                    // as the same name.
                    String name = action.toLowerCase();
                    String payload = (String) firstArg;
                    JSONObject json;
                    // An empty payload becomes an empty JSON object; malformed JSON drops the
                    // whole message without trying any handler.
                    if (TextUtils.isEmpty(payload)) {
                        json = new JSONObject();
                    } else {
                        try {
                            json = new JSONObject(payload);
                        } catch (JSONException e) {
                            return;
                        }
                    }
                    // Offer the message to each handler until one of them accepts it.
                    JsMessageHandler[] handlers = (JsMessageHandler[]) secondArg;
                    for (int i = 0; i < handlers.length; i++) {
                        JsMessageHandler handler = handlers[i];
                        // Each handler runs on its own executor, but this thread blocks on get()
                        // until it finishes, so handlers are tried strictly one after another.
                        FutureTask task = new FutureTask<>(new HandlerInvocation(4, handler, name, json));
                        handler.executor().execute(task);
                        try {
                            // A handler that throws, or an interrupted wait, counts as not
                            // accepted and the next handler is tried; if none returns true, the
                            // message is ignored.
                            if ((Boolean) task.get()) {
                                return;
                            }
                        } catch (ExecutionException e) {
                        } catch (InterruptedException e) {
                            // ignored
                        }
                    }
                }
                return;
            }
            case 16: {
                ConsentManager manager = (ConsentManager) target;
                ConsentInformation.OnConsentInfoUpdateSuccessListener listener = (ConsentInformation.OnConsentInfoUpdateSuccessListener) firstArg;
                // The success callback is posted to the manager's handler rather than invoked
                // here, so it runs on that handler's thread.
                manager.handler.post(listener::onConsentInfoUpdateSuccess);
                // Privacy-options tracking is refreshed for every status except NOT_REQUIRED.
                if (((ConsentState) secondArg).privacyStatus != ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED) {
                    manager.optionsTracker.refresh();
                }
                return;
            }
            case 17: {
                Object result = null;
                try {
                    // Any exception from the call leaves the result null, so the callback receives
                    // null both on failure and for a genuine null result.
                    result = ((DeferredCall) target).call();
                } catch (Exception e) {
                    // result stays null
                }
                // The result is delivered by posting to the Handler in secondArg, so the callback
                // runs on that handler's thread, not this one.
                DispatchRunnable reply = new DispatchRunnable((ResultCallback) firstArg, 10, result);
                ((Handler) secondArg).post(reply);
                return;
            }
            case 18: {
                AnimationBounds bounds = (AnimationBounds) firstArg;
                // The start is dispatched to the view with the bounds before the animator is
                // started.
                InsetsAnimationImpl.dispatchStart((View) target, bounds);
                ((ValueAnimator) secondArg).start();
                return;
            }
            case 19: {
                boolean needsReschedule = true;
                try {
                    // If the result cannot be read, needsReschedule stays true, so a failed or
                    // interrupted wait is reported as needing a reschedule.
                    needsReschedule = (Boolean) ((SettableResult) secondArg).get();
                } catch (InterruptedException | ExecutionException e) {
                    // keep true
                }
                ((ExecutionListener) target).onExecuted((WorkId) firstArg, needsReschedule);
                return;
            }
            case 20: {
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) secondArg;
                Context context = (Context) firstArg;
                Intent intent = (Intent) target;
                try {
                    // Each flag defaults to false when its extra is absent, so a missing key
                    // disables that proxy component.
                    boolean batteryNotLow = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean batteryCharging = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean storageNotLow = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean networkState = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    ComponentToggler.setEnabled(context, ConstraintProxy.BatteryNotLowProxy.class, batteryNotLow);
                    ComponentToggler.setEnabled(context, ConstraintProxy.BatteryChargingProxy.class, batteryCharging);
                    ComponentToggler.setEnabled(context, ConstraintProxy.StorageNotLowProxy.class, storageNotLow);
                    ComponentToggler.setEnabled(context, ConstraintProxy.NetworkStateProxy.class, networkState);
                } finally {
                    // finish runs even if toggling a component throws, so the broadcast's pending
                    // result is always released.
                    pendingResult.finish();
                }
                return;
            }
            // Hands the start token and runtime extras to the starter's processor.
            case 21: {
                ((WorkStarter) target).processor.startWork((StartStopToken) firstArg, (RuntimeExtras) secondArg);
                return;
            }
            case 22: {
                WebBridge bridge = (WebBridge) secondArg;
                Objects.requireNonNull(bridge);
                String js = (String) firstArg;
                // Loads the script from firstArg into the WebView in target through the bridge's
                // static helper.
                WebBridge.loadScript((WebView) target, js);
                return;
            }
            case 23: {
                // Does no work here: it posts a ReplyRunnable holding this instance, tagged 19, to
                // the dispatcher in target.
                ReplyRunnable reply = new ReplyRunnable(this, 19);
                ((UiDispatcher) target).post(reply);
                return;
            }
            case 24: {
                // Same pattern: a ForwardRunnable tagged 20 holding this instance is posted to the
                // dispatcher.
                ForwardRunnable forward = new ForwardRunnable(this, 20);
                ((UiDispatcher) target).post(forward);
                return;
            }
            case 25: {
                // Posts a ForwardRunnable tagged 22 holding this instance to the event queue in
                // target.
                ForwardRunnable forward = new ForwardRunnable(this, 22);
                ((EventQueue) target).post(forward);
                return;
            }
            case 26: {
                // Posts a QueuedRunnable tagged 23 holding this instance to the event queue in
                // target.
                QueuedRunnable queued = new QueuedRunnable(this, 23);
                ((EventQueue) target).post(queued);
                return;
            }
            case 27: {
                ArrayList operations = (ArrayList) target;
                EffectOperation entry = (EffectOperation) firstArg;
                // Only an operation still in the list is applied, so a repeated run for an entry
                // that was already removed does nothing.
                if (operations.contains(entry)) {
                    operations.remove(entry);
                    Objects.requireNonNull((EffectsController) secondArg);
                    View view = entry.fragment.view;
                    // Applies the entry's final state to its fragment's view after the entry has
                    // left the list.
                    FinalState.apply(entry.finalState, view);
                }
                return;
            }
            case 28: {
                // Posts a QueuedRunnable tagged 27 holding this instance to the task queue in
                // target.
                QueuedRunnable queued = new QueuedRunnable(this, 27);
                ((TaskQueue) target).post(queued);
                return;
            }
            default: {
                // Any kind outside 0 to 28, including negative values, lands here and posts a
                // PendingRunnable tagged 28 to the task queue in target.
                PendingRunnable pending = new PendingRunnable(this, 28);
                ((TaskQueue) target).post(pending);
                return;
            }
        }
    }
}
