package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The speech page's list of heard answers, kept in the saved state ("speach_list"). */
public final class SpeechListHolder implements Serializable {
    public ArrayList items;
}
