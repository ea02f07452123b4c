package unnamed;

/**
 * One row of a dashboard subtopic list (the rules chooser's rules): a = media id, b = title,
 * c = description (HTML), d = progress, e = an optional payload, f = locked. The field names are
 * the ones the shrunk list adapters read.
 */
public final class DashboardSubItem {
    public final int a;
    public final String b;
    public final String c;
    public final ProgressInfo d;
    public final Object e;
    public final boolean f;

    public DashboardSubItem(int a, String b, String c, ProgressInfo d, Object e, boolean f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
