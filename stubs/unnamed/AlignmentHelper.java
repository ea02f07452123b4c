// Stand-in for a chips layout manager's edge helper (renamed), made for the first (kind 3) or second (kind 2) edge
// of the layout: it keeps its layout manager and kind.
package unnamed;

public class AlignmentHelper extends AlignmentBase {
    public final androidx.recyclerview.widget.e layoutManager;

    public AlignmentHelper(androidx.recyclerview.widget.e layoutManager, byte kind) {
        this.layoutManager = layoutManager;
        this.kind = kind;
    }
}
