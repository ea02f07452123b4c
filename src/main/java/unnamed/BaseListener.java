/*
 * Interface that adds nothing of its own to ListenerContract.
 */
package unnamed;

public interface BaseListener extends ListenerContract {}
