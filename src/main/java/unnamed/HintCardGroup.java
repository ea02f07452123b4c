package unnamed;

import java.util.ArrayList;

/** The hint cards shown together; selecting the group's second card is how a hint is taken. */
public class HintCardGroup {
    public final ArrayList cards = new ArrayList();
}
