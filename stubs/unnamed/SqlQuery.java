// Stand-in for a renamed library class that TaggedDelegate4 uses.
package unnamed;

import android.database.Cursor;

public class SqlQuery {
    public void bind(Object[] p0) {
    }

    public Cursor startQuery() {
        return null;
    }

    public void forEach(OverlayRowConsumer p0) {
    }
}
