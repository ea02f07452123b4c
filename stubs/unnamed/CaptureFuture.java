// Stand-in for the camera pipeline's deferred result of an options update: completes when a capture result carries
// the new options.
package unnamed;

import java.util.concurrent.CompletableFuture;

public class CaptureFuture extends CompletableFuture<Object> {
}
