/*
 * Time-keyed index: finds an index or items by time, counts entries and reads each entry's time.
 */
package unnamed;

import java.util.List;

public interface SegmentIndex {

  int findIndex(long timeUs);

  List getItemsAt(long timeUs);

  int size();

  long timeAt(int index);
}
