/*
 * Builds the main-thread dispatcher once, at class load, and publishes it as MAIN_DISPATCHER.
 * Candidate factories come from a fixed one-element array and pass through a sequence wrapper into
 * a list, and the first one is used. MAIN_DISPATCHER is left null, with a warning logged, when no
 * factory comes through or the main Looper is unavailable.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {
	public static final FragmentEvent MAIN_DISPATCHER;

	static {
		try {
			// The property is read and its value discarded. A SecurityException from a restricted
			// environment is swallowed so that class loading continues.
			System.getProperty("kotlinx.coroutines.fast.service.loader");
		} catch (SecurityException unused) {
		}
		Iterator it;
		try {
			DispatcherFactory[] factories = new DispatcherFactory[1];
			factories[0] = new DispatcherFactory();
			it = Arrays.asList(factories).iterator();
		} catch (Throwable th) {
			throw new ServiceConfigurationError(th.getMessage(), th);
		}
		Iterator it2 = SequenceUtils.toList(new ConstrainedOnceSequence(new TaggedIterable(it, (byte) 4))).iterator();
		// The first factory is used; any further ones are only checked.
		DispatcherFactory factory = null;
		if (it2.hasNext()) {
			factory = (DispatcherFactory) it2.next();
			if (it2.hasNext()) {
				factory.getClass();
				do {
					((DispatcherFactory) it2.next()).getClass();
				} while (it2.hasNext());
			}
		}
		if (factory == null) {
			MAIN_DISPATCHER = null;
			Logger2.warn("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
		} else {
			Looper mainLooper = Looper.getMainLooper();
			if (mainLooper != null) {
				MAIN_DISPATCHER = new FragmentEvent(MainThreadHandler.createHandler(mainLooper), false);
			} else {
				MAIN_DISPATCHER = null;
				Logger2.warn("The main looper is not available");
			}
		}
	}
}
