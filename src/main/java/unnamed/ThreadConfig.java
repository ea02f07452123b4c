/*
 * Config spec declaring the background executor option under the
 * camerax.core.thread.backgroundExecutor key, with null as its default.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface ThreadConfig extends ConfigSpec {
    // Option Declarations:
    ConfigOption<Executor> BACKGROUND_EXECUTOR = new ConfigOption<>("camerax.core.thread.backgroundExecutor", Executor.class, null);

}
