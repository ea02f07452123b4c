/*
 * Keeps one provider per process, whose worker thread is created in the constructor but started
 * only by getInstance, once, when the instance is first made. The volatile fields let a value
 * written on one thread, such as the worker's, be seen by readers on another. wakeUpWorker
 * rate-limits notifications on waitLock.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class AdvertisingIdProvider {

	public static AdvertisingIdProvider instance;
	public static final Object instanceLock = new Object();

	public final Context appContext;
	public final Thread worker;
	public final Object waitLock = new Object();
	public final InfoCallback infoCallback = new InfoCallback(this);

	public volatile long lastUpdateTime;
	public volatile boolean active = true;
	public volatile AdvertisingIdClient.Info advertisingInfo;
	public volatile long lastFetchTime;

	public static AdvertisingIdProvider getInstance(final Context context) {
		if (instance == null) {
			synchronized (instanceLock) {
				if (instance == null) {
					instance = new AdvertisingIdProvider(context);
					instance.worker.start();
				}
			}
		}
		return instance;
	}

	public AdvertisingIdProvider(Context context) {
		// The application context is kept rather than the caller's context; a null context leaves
		// appContext null.
		appContext = context != null ? context.getApplicationContext() : null;
		lastUpdateTime = System.currentTimeMillis();
		worker = new Thread(new InfoWorker(this, (byte) 4));
	}

	public void wakeUpWorker() {
		// Notifies at most once per 30 seconds. Called 10 s after lastUpdateTime it does nothing;
		// at 31 s it notifies one thread waiting on waitLock, if there is one, and resets the
		// clock.
		if (System.currentTimeMillis() - lastUpdateTime > 30_000) {
			synchronized (waitLock) {
				waitLock.notify();
			}
			lastUpdateTime = System.currentTimeMillis();
		}
	}
}
