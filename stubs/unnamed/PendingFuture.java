// Stand-in for the renamed library class PendingFuture, with the members that its callers use: a future of a step that
// other work waits for (get) or gives up on (cancel).
package unnamed;

import java.util.concurrent.CompletableFuture;

public class PendingFuture extends CompletableFuture<Object> {
}
