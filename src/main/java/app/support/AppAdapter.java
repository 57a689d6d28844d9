/*
 * Bundles many unrelated adapter roles into one class: which role an instance plays is fixed by
 * the constructor used, which sets kind and stores the collaborator in target. Each method casts
 * target to the type its role expects, so a method called on an instance built for another role
 * fails with ClassCastException. The roles cover Glide-style asset loading and byte wrapping, data
 * URL decoding, swipe-to-dismiss, clearing preferences restored from backup, crash handling, pool
 * recycling, content-provider queries, analytics sessions, app set ID fallback and ad caching. In
 * the session role, checkForeground and updateSession mark a session as pending on timeout and
 * call startSession, which clears that flag.
 */
package app.support;

import settings.SettingsSource;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.nonagon.signalgeneration.zzaa;
import com.google.android.gms.ads.nonagon.signalgeneration.zzam;
import com.google.android.gms.ads.nonagon.signalgeneration.zzf;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.internal.ads.o11;
import com.google.android.gms.internal.ads.os;
import com.google.android.gms.internal.ads.ws;
import com.google.android.gms.internal.ads.y4_2;
import com.google.android.gms.internal.ads.zzaly;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.j7_2;
import com.google.android.gms.internal.measurement.k7_2;
import com.google.android.gms.internal.measurement.m9_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.behavior.SwipeDismissBehavior;

import viewcompat.ViewLayout;
import viewcompat.ViewOffsets;

import accessibility.ViewCommand;

import util.CharTable;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.WeakHashMap;
import java.util.concurrent.TimeoutException;

import crash.CrashController;
import crash.TaskWaiter;
import crash.UncaughtExceptionTask;

import delegate.Delegate;
import delegate.DelegateFactory;
import delegate.DelegateOwner;

import loader.AssetFetcherSource;
import loader.AssetLoader;
import loader.ByteConverter;
import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;

import analytics.AnalyticsComponent;
import analytics.AnalyticsCore;
import analytics.AnalyticsFlags;
import analytics.AnalyticsLog;
import analytics.AnalyticsPrefs;
import analytics.EventLogger;
import analytics.SessionTracker;

import checks.Checks;
import connection.ConnectionListener;
import events.EventReceiver;
import eventsink.DefaultEventSink;
import eventsink.EventSink;
import ads.AdLoadListener;
import ads.AdSlot;
import adcache.AdCache;
import adformat.LoadedAd;
import adload.AdLoadRequest;
import pool.PoolEntry;
import collection.CompactMap;
import config.ConfigSource;
import appset.AppSetClient;
import compat.ContextSupport;
import storage.StorageDirs;

public final class AppAdapter
	implements
		LoaderFactory,
		AssetFetcherSource,
		ByteConverter,
		y4_2,
		o11,
		ConnectionListener,
		Continuation,
		DelegateFactory,
		ViewCommand,
		EventReceiver,
		AdLoadListener {
	// Selects which of the implemented roles this instance serves.
	public final int kind;

	/**
	 * Every role works on this one field. It must hold the type the called method casts it to.
	 */
	public Object target;

	public AppAdapter(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Kind 6 leaves target null. Any other kind gets an empty ArrayDeque, which recycleEntry uses
	 * as its pool queue.
	 */
	public AppAdapter(int kind) {
		this.kind = kind;
		switch (kind) {
			case 6:
				this.target = null;
				break;
			default:
				final char[] specialTransform = CharTable.CHARS;
				this.target = new ArrayDeque(0);
				break;
		}
	}

	/**
	 * The argument is not stored. Instead, target becomes an AdapterBinding built around this
	 * adapter.
	 */
	public AppAdapter(Object target) {
		this.kind = 4;
		this.target = new AdapterBinding(this);
	}

	/**
	 * Runs checkAppRestored at once, so preferences restored from a backup are cleared before
	 * anything reads them.
	 */
	public AppAdapter(Context context) {
		this.kind = 26;
		this.target = context.getSharedPreferences("com.google.android.gms.appid", 0);
		checkAppRestored(context);
	}

	public AppAdapter(AnalyticsComponent target) {
		this.kind = 14;
		Checks.checkNotNull(target);
		this.target = target;
	}

	public AppAdapter(Field target) {
		this.kind = 27;
		// Calling getClass throws NullPointerException for a null argument, so a missing field
		// fails here rather than later.
		target.getClass();
		this.target = target;
	}

	public AppAdapter(SwipeDismissBehavior<?> target) {
		this.kind = 21;
		target.getClass();
		this.target = target;
		// Both values are clamped into the range 0 to 1. Since 0.1 and 0.6 already lie inside it,
		// they are kept unchanged.
		target.f = Math.min(Math.max(0.0f, 0.1f), 1.0f);
		target.g = Math.min(Math.max(0.0f, 0.6f), 1.0f);
		// swipeDismissView reads d as the direction: 0 moves the view toward the layout's end
		// edge, and 1 moves it toward the start edge.
		target.d = 0;
	}

	public AppAdapter(ConfigSource target) {
		this.kind = 11;
	}

	@Override
	public Class getStreamType() {
		// Kind 2 reports ByteBuffer, which matches what wrapBytes returns. All other kinds report
		// InputStream.
		switch (kind) {
			case 2:
				return ByteBuffer.class;
			default:
				return InputStream.class;
		}
	}

	@Override
	public void a(Object obj) {
		zzam zzam = (zzam) obj;
		os.zze("Initialized webview successfully for SDKCore.");
	}

	/**
	 * Accepts only the form "data:image...;base64,<payload>". For "data:image/png;base64,AAAA",
	 * the comma is at index 21 and the header ends with ";base64", so only "AAAA" is decoded. Each
	 * malformed case throws IllegalArgumentException with its own message.
	 */
	public static ByteArrayInputStream decodeDataUrl(String str) {
		if (!str.startsWith("data:image")) {
			throw new IllegalArgumentException("Not a valid image data URL.");
		}
		int indexOf = str.indexOf(',');
		if (indexOf != -1) {
			if (str.substring(0, indexOf).endsWith(";base64")) {
				// Flag 0 is Base64.DEFAULT.
				return new ByteArrayInputStream(Base64.decode(str.substring(indexOf + 1), 0));
			}
			throw new IllegalArgumentException("Not a base64 image data URL.");
		}
		throw new IllegalArgumentException("Missing comma in data URL.");
	}

	@Override
	public boolean swipeDismissView(View view) {
		// The view is moved and hidden only when the behavior accepts it. The returned flag is the
		// behavior's answer either way.
		boolean dismissible = ((SwipeDismissBehavior) target).v(view);
		if (dismissible) {
			WeakHashMap registry = ViewOffsets.REGISTRY;
			// Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
			boolean isRtl = ViewLayout.getLayoutDirection(view) == 1;
			int flip = 0;
			int direction = ((SwipeDismissBehavior) target).d;
			// Example: with width 300, direction 0 and RTL layout, flip becomes 1, so the offset
			// is -300 and the view slides fully off to the left.
			if ((direction == 0 && isRtl) || (direction == 1 && !isRtl)) {
				flip = 1;
			}
			int width = view.getWidth();
			if (flip != 0) {
				width = -width;
			}
			ViewOffsets.offsetHorizontally(width, view);
			view.setAlpha(
				0.0f
			);

			((SwipeDismissBehavior) target).getClass();
		}
		return dismissible;

	}

	@Override
	public void d(zzaly zzaly) {
		((ws) target).c(zzaly);
	}

	/**
	 * The marker file lives in the no-backup directory, which Android leaves out of backups, so
	 * the file is missing after a restore. If the file is created now while the preferences
	 * already hold entries, those entries must have come from a backup and are cleared. On a fresh
	 * install the preferences are empty and nothing is cleared.
	 */
	public void checkAppRestored(Context context) {
		Object obj = ContextSupport.LOCK;
		File dir = StorageDirs.noBackupDir(context);
		File file = new File(dir, "com.google.android.gms.appid-no-backup");
		if (!file.exists()) {
			try {
				// createNewFile returns false if the file appeared in the meantime, so only the
				// caller that creates it runs the check.
				if (file.createNewFile()) {
					boolean isEmpty;
					// Locks on this, the same lock that edit holds, so reading the preferences and
					// clearing them do not interleave.
					synchronized (this) {
						isEmpty =
								(
										(SharedPreferences) target
								)
										.getAll()
										.isEmpty();
					}
					if (!isEmpty) {
						Log.i("FirebaseMessaging", "App restored, clearing state");
						edit();
					}
				}
			} catch (IOException e) {
				// Level 3 is Log.DEBUG.
				if (Log.isLoggable("FirebaseMessaging", 3)) {
					Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
				}
			}
		}
	}

	/**
	 * commit writes synchronously, so the preferences are empty on disk when this returns.
	 */
	public synchronized void edit() {
		((SharedPreferences) target).edit().clear().commit();
	}

	/**
	 * Holding the controller's lock makes concurrent crashing threads take turns. The timestamp is
	 * taken before submitting, and the calling thread blocks until the worker task finishes.
	 * Timeouts and other failures are only logged, so the handler always returns.
	 */
	public void handleUncaughtException(SettingsSource settings, Thread thread, Throwable th) {
		CrashController controller;
		controller = (CrashController) target;
		synchronized (controller) {
			String str = "Handling uncaught exception \"" + th + "\" from thread " + thread.getName();
			if (Log.isLoggable("FirebaseCrashlytics", 3)) {
				Log.d("FirebaseCrashlytics", str, null);
			}
			long currentTimeMillis = System.currentTimeMillis();
			Task task = controller.worker.submit(new UncaughtExceptionTask(controller, currentTimeMillis, th, thread, settings));
			try {
				TaskWaiter.await(task);
			} catch (TimeoutException e) {
				Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
			} catch (Exception e2) {
				Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e2);
			}
		}
	}

	@Override
	public com.bumptech.glide.load.data.k_2 buildLoadData(AssetManager assetManager, String str) {
		return new com.bumptech.glide.load.data.k_2(assetManager, str, 0);
	}

	@Override
	public Object wrapBytes(byte[] bytes) {
		return ByteBuffer.wrap(bytes);
	}

	/**
	 * Clearing both references before offering means a pooled entry keeps nothing alive. This
	 * needs a target Queue, which the int constructor provides for any kind other than 6.
	 */
	public synchronized void recycleEntry(PoolEntry entry) {
		entry.data = null;
		entry.source = null;
		((Queue) target).offer(entry);
	}

	/**
	 * Maps column 0 to column 1 for each row, and a repeated key takes the later row's value. A
	 * null cursor or zero rows yields the immutable empty map. Up to 256 rows use an exactly sized
	 * CompactMap. Above that, a HashMap with load factor 1.0 is used: its capacity rounds up to a
	 * power of two at least count, for example 512 for 300 rows, so filling it never resizes.
	 */
	public Object queryMap() {
		h3_2 loader = (h3_2) target;
		Cursor cursor = loader.a.query(loader.b, h3_2.i, null, null, null);
		if (cursor == null) {
			return Collections.emptyMap();
		}
		try {
			int count = cursor.getCount();
			if (count == 0) {
				return Collections.emptyMap();
			}

			Map map;
			if (count <= 256) {
				map = new CompactMap(count);
			} else {
				map = new HashMap(count, 1.0f);
			}
			while (cursor.moveToNext()) {
				map.put(cursor.getString(0), cursor.getString(1));
			}
			return map;
		} finally {
			// The finally block also runs on the zero-row return, so the cursor is closed on every
			// path.
			cursor.close();
		}
	}

	/**
	 * When the session has timed out, it is marked pending. A new session starts here only if the
	 * process importance is 100 (IMPORTANCE_FOREGROUND); otherwise it stays pending until
	 * updateSession sees it.
	 */
	public void checkForeground() {
		((SessionTracker) target).checkThread();
		AnalyticsPrefs prefs = ((AnalyticsCore) ((SessionTracker) target).core).prefs;
		AnalyticsCore.checkPrefs(prefs);
		((AnalyticsCore) ((SessionTracker) target).core).clock.getClass();
		if (prefs.isSessionTimedOut(System.currentTimeMillis())) {
			AnalyticsPrefs pendingPrefs = ((AnalyticsCore) ((SessionTracker) target).core).prefs;
			AnalyticsCore.checkPrefs(pendingPrefs);
			pendingPrefs.sessionPending.set(true);
			ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
			ActivityManager.getMyMemoryState(runningAppProcessInfo);
			if (runningAppProcessInfo.importance == 100) {
				AnalyticsLog log = ((AnalyticsCore) ((SessionTracker) target).core).log;
				AnalyticsCore.checkLog(log);
				log.debug.log("Detected application was in foreground");
				((AnalyticsCore) ((SessionTracker) target).core).clock.getClass();
				startSession(System.currentTimeMillis(), false);
			}
		}
	}

	/**
	 * A timeout marks the session pending and, when the flag is on, resets the session store. The
	 * event time is always recorded. A pending session, whether set here or earlier by
	 * checkForeground, is then started with this time.
	 */
	public void updateSession(long time, boolean inBackground) {
		((SessionTracker) target).checkThread();
		((SessionTracker) target).checkInitialized();
		AnalyticsPrefs prefs = ((AnalyticsCore) ((SessionTracker) target).core).prefs;
		AnalyticsCore.checkPrefs(prefs);
		if (prefs.isSessionTimedOut(time)) {
			AnalyticsPrefs pendingPrefs = ((AnalyticsCore) ((SessionTracker) target).core).prefs;
			AnalyticsCore.checkPrefs(pendingPrefs);
			pendingPrefs.sessionPending.set(true);
			m9_2.b();
			AnalyticsCore core = (AnalyticsCore) ((SessionTracker) target).core;
			if (core.config.isFlagEnabled(null, AnalyticsFlags.RESET_ON_NEW_SESSION)) {
				((AnalyticsCore) ((SessionTracker) target).core).sessionStore().reset();
			}
		}
		AnalyticsPrefs timePrefs = ((AnalyticsCore) ((SessionTracker) target).core).prefs;
		AnalyticsCore.checkPrefs(timePrefs);
		timePrefs.lastEventTime.set(time);
		AnalyticsPrefs sessionPrefs = ((AnalyticsCore) ((SessionTracker) target).core).prefs;
		AnalyticsCore.checkPrefs(sessionPrefs);
		if (sessionPrefs.sessionPending.get()) {
			startSession(time, inBackground);
		}
	}

	@Override
	public Loader createRequest(LoaderRegistry registry) {
		return new AssetLoader(
			(
				(AssetManager) target
		), this);
	}

	@Override
	public void onAdLoaded() {
		// Stores the loaded ad in the cache under the slot's key.
		AdLoadRequest request = (AdLoadRequest) target;
		((AdCache) request.cache).entries.put(((AdSlot) request.slot).key, (LoadedAd) request.ad);
	}

	@Override
	public void onConnected(Bundle bundle) {
		((com.google.android.gms.common.api.internal.d_2) target).onConnected();
	}

	@Override
	public void onConnectionSuspended(int cause) {
		((com.google.android.gms.common.api.internal.d_2) target).q(cause);
	}

	/**
	 * Records the error, reports the failure with reason "sgf" and the exception message, then
	 * logs it.
	 */
	@Override
	public void r(Throwable th) {
		zzt.zzo().h("SignalGeneratorImpl.initializeWebViewForSignalCollection", th);
		zzaa zzaa = (zzaa) target;
		zzf.zzc(zzaa.o, zzaa.g, "sgf", new Pair("sgf_reason", th.getMessage()));
		os.zzh("Failed to initialize webview for loading SDKCore. ", th);
	}

	/**
	 * Does nothing unless the core is enabled. The session ID is the time in whole seconds:
	 * 5432100 ms gives 5432. That ID is set as the "_sid" user property, saved in prefs and sent
	 * with the "_s" event. "_aib" is added only when the flag is on and the session starts in the
	 * background. A separate "_ssr" event carries a non-empty stored referrer.
	 */
	public void startSession(long time, boolean inBackground) {
		((SessionTracker) target).checkThread();
		if (((AnalyticsCore) ((SessionTracker) target).core).isEnabled()) {
			AnalyticsPrefs prefs = ((AnalyticsCore) ((SessionTracker) target).core).prefs;
			AnalyticsCore.checkPrefs(prefs);
			prefs.lastEventTime.set(time);
			((AnalyticsCore) ((SessionTracker) target).core).clock.getClass();
			long elapsedRealtime = SystemClock.elapsedRealtime();
			AnalyticsLog log = ((AnalyticsCore) ((SessionTracker) target).core).log;
			AnalyticsCore.checkLog(log);
			log.debug.logValue(Long.valueOf(elapsedRealtime), "Session started, time");
			Long valueOf = Long.valueOf(time / 1000);
			EventLogger events = ((AnalyticsCore) ((SessionTracker) target).core).events;
			AnalyticsCore.checkEvents(events);
			events.setProperty(time, valueOf, "auto", "_sid");
			AnalyticsPrefs idPrefs = ((AnalyticsCore) ((SessionTracker) target).core).prefs;
			AnalyticsCore.checkPrefs(idPrefs);
			idPrefs.sessionId.set(valueOf.longValue());
			AnalyticsPrefs pendingPrefs = ((AnalyticsCore) ((SessionTracker) target).core).prefs;
			AnalyticsCore.checkPrefs(pendingPrefs);
			// Clearing the flag before logging stops updateSession from starting another session
			// until the next timeout.
			pendingPrefs.sessionPending.set(false);
			Bundle bundle = new Bundle();
			bundle.putLong("_sid", valueOf.longValue());
			AnalyticsCore core = (AnalyticsCore) ((SessionTracker) target).core;
			if (core.config.isFlagEnabled(null, AnalyticsFlags.SESSION_AIB) && inBackground) {
				bundle.putLong("_aib", 1);
			}
			EventLogger sessionEvents = ((AnalyticsCore) ((SessionTracker) target).core).events;
			AnalyticsCore.checkEvents(sessionEvents);
			sessionEvents.logEvent(time, bundle, "auto", "_s");
			((k7_2) j7_2.d.c.zza()).getClass();
			AnalyticsCore referrerCore = (AnalyticsCore) ((SessionTracker) target).core;
			if (referrerCore.config.isFlagEnabled(null, AnalyticsFlags.SESSION_REFERRER)) {
				AnalyticsPrefs referrerPrefs = ((AnalyticsCore) ((SessionTracker) target).core).prefs;
				AnalyticsCore.checkPrefs(referrerPrefs);
				String referrer = referrerPrefs.referrer.get();
				if (!TextUtils.isEmpty(referrer)) {
					Bundle referrerBundle = new Bundle();
					referrerBundle.putString("_ffr", referrer);
					EventLogger referrerEvents = ((AnalyticsCore) ((SessionTracker) target).core).events;
					AnalyticsCore.checkEvents(referrerEvents);
					referrerEvents.logEvent(time, referrerBundle, "auto", "_ssr");
				}
			}
		}
	}

	@Override
	public Object then(Task task) {
		AppSetClient client = (AppSetClient) target;
		if (!task.isSuccessful() && !task.isCanceled()) {
			Exception exception = task.getException();
			if (exception instanceof ApiException) {
				int statusCode = ((ApiException) exception).c.d;
				if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
					return client.fallbackClient.getAppSetIdInfo();
				}
				if (statusCode == 43000) {
					return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
				} else if (statusCode == 15) {
					return Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
				}
			}
		}
		return task;
	}

	@Override
	public void logAnalyticsEvent(Bundle bundle) {
		((DefaultEventSink) (EventSink) target).logEvent("clx", bundle, "_ae");
	}

	@Override
	public Object createDelegate() {
		// Each call builds a new Delegate over the owner, and nothing is cached.
		DelegateOwner owner = (DelegateOwner) target;
		return new Delegate(owner);
	}

}
