package unnamed;

import java.util.ArrayList;

/**
 * One group of a game lesson as the game activity keeps them (wpActivity.groups): the words the
 * group's games go through. The games count them all to show the lesson's progress.
 */
public class WordGroup {
    public final ArrayList words = new ArrayList();
}
