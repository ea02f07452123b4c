// Stand-in for the media player's base class as the controls ask it: which commands (play, seek, speed, ...) the
// player offers now.
package unnamed;

import java.util.HashSet;

public class BasePlayerHandle extends PlayerHandle {
    public final HashSet<Integer> availableCommands = new HashSet<>();

    public boolean isCommandAvailable(int command) {
        return availableCommands.contains(command);
    }
}
