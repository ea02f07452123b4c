package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** Keeps the listen-and-find game's sound order (word id and group pairs) in a saved state. */
public final class SoundWordIdsHolder implements Serializable {
    public ArrayList list;
}
