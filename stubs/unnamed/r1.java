// Stand-in for the renamed report screen that TutorialHelper kind 21 opens an article from; e holds its context.
package unnamed;

public class r1 {
    public Object e;
}
