// Stand-in for the work scheduler's log tags under its shrunk name.
package unnamed;

public final class LogTags {
    public static final int constraints = 0;
}
