// Stand-in for protobuf-lite's AbstractProtobufList (renamed): a repeated field's list that knows whether it may
// still be changed.
package unnamed;

import java.util.ArrayList;

public class MutableFlag extends ArrayList {
    public boolean isMutable = true;
}
