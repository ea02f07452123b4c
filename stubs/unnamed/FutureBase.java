// Stand-in for the futures library's AbstractFuture under another shrunk name: a future over the fields that its
// atomic helpers swap (FutureState).
package unnamed;

import java.util.concurrent.Future;

public abstract class FutureBase extends FutureState implements Future {
}
