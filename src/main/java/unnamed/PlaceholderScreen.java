/*
 * Declares a screen type that adds nothing to BaseScreen2.
 */
package unnamed;

public final class PlaceholderScreen extends BaseScreen2 {}
