// Stand-in for the media library's splice schedule command: the scheduled splice events.
package unnamed;

import java.util.List;

public class ScheduleCommand extends SectionCommand {
    public final List events;

    public ScheduleCommand(List events) {
        this.events = events;
    }
}
