// Stand-in for the renamed status that TutorialHelper.u receives.
package unnamed;

public class is5 {
}
