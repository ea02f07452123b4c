/*
 * Serializable mutable holder for a single String value.
 */
package unnamed;

import java.io.Serializable;

public final class StringHolder2 implements Serializable {
    public String value;
}
