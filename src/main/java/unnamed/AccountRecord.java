/*
 * Serializable record with two public strings and a mutable flag, without accessors.
 */
package unnamed;

import java.io.Serializable;

public final class AccountRecord implements Serializable {
    public String firstValue;
    public String secondValue;
    public boolean flag;
}
