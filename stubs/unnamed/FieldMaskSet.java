// Stand-in for a renamed Play services / Firebase internal (FieldMaskSet); only the members the code calls.
package unnamed;

import java.util.HashSet;

public class FieldMaskSet {
    public HashSet maskFields;

    public FieldMaskSet(HashSet maskFields) {
        this.maskFields = maskFields;
    }
}
