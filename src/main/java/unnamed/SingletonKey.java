/*
 * Every instance equals every other and hashes from the class object, so all act as one key.
 */
package unnamed;

import java.util.Arrays;

public final class SingletonKey implements Constants3 {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof SingletonKey;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{SingletonKey.class});
    }
}
