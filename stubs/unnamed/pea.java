// Stand-in for the renamed owner that TutorialHelper's creation-state constructor takes.
package unnamed;

public class pea {
}
