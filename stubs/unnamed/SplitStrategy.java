// Stand-in for the string splitter's strategy (a renamed library class): the pieces of a string for one splitter.
package unnamed;

import java.util.Iterator;

public interface SplitStrategy {
    Iterator split(BackClickAction splitter, String str);
}
