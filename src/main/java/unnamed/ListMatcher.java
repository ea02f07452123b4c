/*
 * Tests two lists against each other and reports as a boolean whether they match.
 */
package unnamed;

import java.util.ArrayList;

public interface ListMatcher {
    boolean matches(ArrayList first, ArrayList second);
}
