// Stand-in for the renamed bottom sheet that TutorialHelper's tutorial refresh reads its holder (b) from.
package unnamed;

public class um5 {
    public Object b;
}
