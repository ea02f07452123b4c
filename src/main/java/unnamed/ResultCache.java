/*
 * BaseFragment3 subclass carrying a raw HashMap that starts empty for each instance.
 */
package unnamed;

import java.util.HashMap;

public class ResultCache extends BaseFragment3 {
    public final HashMap entries = new HashMap();
}
