/*
 * Two unrelated static helpers: a growth-capacity calculation and a typed lookup in a
 * configuration map.
 */
package unnamed;

import java.util.Map;

public abstract class ZendeskUtils {
    /**
     * A negative minCapacity counts as overflow. Otherwise capacity grows by half plus one, or to
     * the smallest power of two at least minCapacity if that is still short; e.g. 10 and 12 give
     * 16, and 10 and 40 give 64. An overflowed result clamps to Integer.MAX_VALUE.
     */
    public static int newCapacity(int elementCount, int minCapacity) {
        if (minCapacity < 0) {
            Failures.fail("cannot store more than Integer.MAX_VALUE elements");
            return 0;
        } else if (minCapacity <= elementCount) {
            return elementCount;
        } else {
            int maxCapacity = elementCount + (elementCount >> 1) + 1;

            if (maxCapacity < minCapacity) {
                int nextCapacity = Integer.highestOneBit(minCapacity - 1);

                maxCapacity = nextCapacity << 1;
            }

            return maxCapacity < 0 ? Integer.MAX_VALUE : maxCapacity;
        }
    }

    /**
     * Returns the entry under the fixed key only when the map is non-null and the entry is an
     * instance of configurationClass; otherwise returns null.
     */
    public static ScreenConfiguration getConfiguration(Map<?, ?> acceptableConfigurations, Class<?> configurationClass) {
        if (acceptableConfigurations != null && acceptableConfigurations.containsKey("ZENDESK_CONFIGURATION")) {
            Object configuration = acceptableConfigurations.get("ZENDESK_CONFIGURATION");
            if (configurationClass.isInstance(configuration)) {
                return (ScreenConfiguration) configuration;
            }
        }
        return null;
    }
}
