// Stand-in for the reactive library's atomic throwable: the errors gathered so far, combined by the
// aggregator that adds to it and takes from it.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ErrorHolder extends AtomicReference<Throwable> {
}
