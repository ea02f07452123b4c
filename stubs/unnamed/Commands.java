// Stand-in for ExoPlayer's Player.Commands: the commands a player currently accepts.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class Commands {
    public static final Commands EMPTY = new Commands(new HashSet<>());

    public final Set<Integer> commands;

    public Commands(Set<Integer> commands) {
        this.commands = commands;
    }

    public boolean contains(int command) {
        return commands.contains(command);
    }
}
