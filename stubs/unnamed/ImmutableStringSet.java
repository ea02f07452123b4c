// Stand-in for the renamed immutable set of strings (ImmutableSet.of) used for the subtitle style values.
package unnamed;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;

public class ImmutableStringSet extends AbstractSet<String> {
    private final LinkedHashSet<String> values;

    private ImmutableStringSet(String... values) {
        this.values = new LinkedHashSet<>(Arrays.asList(values));
    }

    // The count comes first and matches the strings that follow.
    public static ImmutableStringSet w(int count, String... values) {
        return new ImmutableStringSet(Arrays.copyOf(values, count));
    }

    @Override
    public Iterator<String> iterator() {
        return java.util.Collections.unmodifiableSet(values).iterator();
    }

    @Override
    public int size() {
        return values.size();
    }
}
