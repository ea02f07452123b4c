/*
 * Serializable record of a separator character, a length and a label. It also has an enabled flag
 * that starts true and is the only field that can change.
 */
package unnamed;

import java.io.Serializable;

public final class LabelSeparator implements Serializable {
    public final char separator;
    public final int length;
    public final String label;

    public boolean enabled;

    public LabelSeparator(char separator, int length, String label) {
        this.length = length;
        this.separator = separator;
        this.label = label;

        this.enabled = true;
    }
}
