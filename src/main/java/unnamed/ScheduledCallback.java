/*
 * Marker interface that adds nothing to CallbackBase.
 */
package unnamed;

public interface ScheduledCallback extends CallbackBase {
}
