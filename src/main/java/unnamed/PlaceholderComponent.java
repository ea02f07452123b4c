/*
 * Declares a final subclass of PendingResolver with no members of its own.
 */
package unnamed;

public final class PlaceholderComponent extends PendingResolver {}
