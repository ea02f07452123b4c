/*
 * Serializable mutable holder pairing one int value with a text string.
 */
package unnamed;

import java.io.Serializable;

public final class Checkpoint implements Serializable {
    public int value;
    public String text;
}
