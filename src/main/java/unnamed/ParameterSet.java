/*
 * A name paired with a raw map of parameters.
 */
package unnamed;

import java.util.Map;

public final class ParameterSet {
    public String name;

    public Map params;
}
