// Stand-in for the Kotlin runtime's map with a default value (MapWithDefault): its default answers every key.
package unnamed;

import java.util.Map;

public interface DefaultingMap extends Map {
    Object getDefault();
}
