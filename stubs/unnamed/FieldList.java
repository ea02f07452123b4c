// Stand-in for a profile change's list of field names.
package unnamed;

import java.util.ArrayList;

public class FieldList {
    public final ArrayList names = new ArrayList();
}
