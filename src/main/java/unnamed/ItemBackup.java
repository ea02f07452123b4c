/*
 * Serializable container whose entries list is public and mutable.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ItemBackup implements Serializable {
    public ArrayList entries;
}
