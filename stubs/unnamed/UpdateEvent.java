// Stand-in for a progress update that ProgressTracker2 applies: the filter it comes from (kind 0 a PrimaryFilter, else
// a SecondaryFilter) and what it sets, each null when the update leaves it as it is.
package unnamed;

public class UpdateEvent {
    public int kind;
    public Object filter;
    public Boolean setFlag;
    public Boolean boolFlag;
    public Long durationMs;
    public Long timestampMs;
}
