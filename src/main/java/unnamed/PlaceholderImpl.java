/*
 * Declares a final subclass of BaseImpl that adds no members.
 */
package unnamed;

public final class PlaceholderImpl extends BaseImpl {}
