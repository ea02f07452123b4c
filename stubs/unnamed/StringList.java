// Stand-in for protobuf's LazyStringList: the strings of a repeated string field.
package unnamed;

import java.util.ArrayList;

public final class StringList extends ArrayList<String> {
}
