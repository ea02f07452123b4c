// Stand-in for the renamed time source of the sessions library: the current wall-clock time.
package unnamed;

public class ProviderKeyA {
    public final long millis;

    public ProviderKeyA(long millis) {
        this.millis = millis;
    }

    public static ProviderKeyA current() {
        return new ProviderKeyA(System.currentTimeMillis());
    }
}
