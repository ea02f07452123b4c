// The app's consent screen (ConsentFragment) under another shrunk name, as the consent settings make it.
package unnamed;

public class DefaultScreenConfig extends ConsentFragment {
}
