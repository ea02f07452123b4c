// Stand-in for the fields map of Firestore's MapValue message.
package unnamed;

import java.util.LinkedHashMap;

public class ValueMap extends LinkedHashMap<String, Object> {
}
