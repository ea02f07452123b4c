package unnamed;

import java.io.Serializable;

/** A word of a rules level: its id, its text and the group (sound set) it belongs to. */
public final class LevelWord implements Serializable {
    public int id;
    public String name;
    public int groupId;
}
