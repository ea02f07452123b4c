// The app's target of a letter list's long clicks (shrunk name; TaggedDelegate3 kind 1): the screen and the answer
// label.
package unnamed;

public class LetterClickTarget {
    public Object screen;
    public Object label;
}
