/*
 * Extends BaseListener without adding members, so it serves only as a type marker.
 */
package unnamed;

public interface ExtendedListener extends BaseListener {
}
