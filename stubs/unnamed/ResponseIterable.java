// Stand-in for a renamed Play services / Firebase internal (ResponseIterable); only the members the code calls.
package unnamed;

import java.util.Iterator;

public class ResponseIterable {
    public Iterator iterator;
    public Object source;
}
