/*
 * Marker interface joining the raw List contract with MappedMarker; it declares nothing new.
 */
package unnamed;

import java.util.List;

public interface ExtendedList extends List, MappedMarker {
}
