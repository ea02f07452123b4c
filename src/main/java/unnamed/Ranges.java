/*
 * Holds one shared android.util.Range whose bounds are both zero.
 */
package unnamed;

import android.util.Range;

public abstract class Ranges {

    public static final Range zeroRange = new Range(0, 0);

}
