// Stand-in for a renamed library cache of text callbacks: how many were emitted, and the sink they go to.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public class Cache {
    public static int count;

    public final Sink sink = new Sink();

    public static final class Sink {
        public final ArrayList<Object> emitted = new ArrayList<>();

        public void emit(Object[] values) {
            emitted.addAll(Arrays.asList(values));
            count += values.length;
        }
    }
}
