/*
 * Marker interface adding no members to Cancellable2.
 */
package unnamed;

public interface TypeMarker extends Cancellable2 {}
