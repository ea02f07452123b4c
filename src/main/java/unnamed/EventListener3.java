/*
 * Callback interface that receives one TimestampedEntry per event through onEvent.
 */
package unnamed;

public interface EventListener3 {
    void onEvent(TimestampedEntry event);
}
