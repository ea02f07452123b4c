/*
 * Marker interface that adds no members to ListenerBase.
 */
package unnamed;

public interface EventListener4 extends ListenerBase {
}
