// Stand-in for a renamed Dagger factory that builds from two providers: it gives both their values, in order.
package unnamed;

import java.util.Arrays;

public class CompositeFactory implements ListenerBase {
    public final ValueProvider first;
    public final ValueProvider second;
    public final byte kind;

    public CompositeFactory(ValueProvider first, ValueProvider second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return Arrays.asList(first.get(), second.get());
    }
}
