/*
 * Builds a static list of coroutine exception pre-handlers once, when the class loads; its single
 * entry is an AndroidExceptionPreHandler, passed through a run-once sequence into the list.
 */
package unnamed;

import kotlinx.coroutines.android.AndroidExceptionPreHandler;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class ServiceLoaderHolder {
    public static final List providers;

    static {
        Iterator<AndroidExceptionPreHandler> iterator = null;
        try {
            AndroidExceptionPreHandler[] services = {new AndroidExceptionPreHandler()};
            iterator = Arrays.asList(services).iterator();
        } catch (Throwable e) {
            // A construction failure is rethrown as ServiceConfigurationError, which aborts class
            // initialization.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        iterator.getClass();
        TaggedIterable wrapper = new TaggedIterable(iterator, (byte) 4);
        ConstrainedOnceSequence supplier = new ConstrainedOnceSequence(wrapper);
        providers = SequenceUtils.toList(supplier);
    }
}
