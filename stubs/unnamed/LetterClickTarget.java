// Stand-in for what a letter list's long clicks go to (TaggedDelegate3 kind 1): the screen and the answer label.
package unnamed;

public class LetterClickTarget {
    public Object screen;
    public Object label;
}
