// Stand-in for an app-services component (shrunk name pe2) built on the provider of the component it depends on;
// it keeps the provider and asks it when used. Nothing in the app registers it.
package unnamed;

public class pe2 {
    public final ValueProvider provider;

    public pe2(ValueProvider provider) {
        this.provider = provider;
    }
}
