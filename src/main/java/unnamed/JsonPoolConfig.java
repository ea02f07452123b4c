/*
 * Reads the pool size once at class load from the system property
 * kotlinx.serialization.json.pool.size. It falls back to 2097152 when the property is absent or
 * not an integer, or when reading it throws.
 */
package unnamed;

import kotlin.text.StringsKt;

public abstract class JsonPoolConfig {
    public static final int POOL_SIZE;

    static {
        Object result;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            if (property != null) {
                result = StringsKt.toIntOrNull(property);
            } else {
                result = null;
            }
        } catch (Throwable th) {
            result = new ResultFailure(th);
        }
        // A ResultFailure from the catch is treated the same as a missing value.
        Object obj = result instanceof ResultFailure ? null : result;
        POOL_SIZE = obj != null ? ((Integer) obj).intValue() : 2097152;
    }
}
