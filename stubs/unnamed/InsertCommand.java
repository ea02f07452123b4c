// Stand-in for the media library's splice insert command: the splice time, its playback position (both unset for an
// immediate splice) and the per-component splice entries.
package unnamed;

import java.util.List;

public class InsertCommand extends SectionCommand {
    public final long spliceTime;
    public final long playbackPosition;
    public final List components;

    public InsertCommand(long spliceTime, long playbackPosition, List components) {
        this.spliceTime = spliceTime;
        this.playbackPosition = playbackPosition;
        this.components = components;
    }
}
