// Another name of the consent screen (ConsentFragment), as the consent settings make it.
package unnamed;

public class DefaultScreenConfig extends ConsentFragment {
}
