// Stand-in for the on-device translator's language pair source (renamed): a the language pair, b the provider of the
// model download scheduler.
package unnamed;

public class LanguageBundleSource {
    public final StringPair a;
    public final ValueProvider b;

    public LanguageBundleSource(StringPair a, ValueProvider b) {
        this.a = a;
        this.b = b;
    }
}
