/*
 * Serializable holder for one untyped list field.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class SerializableList5 implements Serializable {
    public ArrayList items;
}
