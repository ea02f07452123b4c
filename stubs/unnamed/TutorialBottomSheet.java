// Stand-in for the renamed bottom sheet that TutorialHelper's tutorial refresh reads its holder (b) from.
package unnamed;

public class TutorialBottomSheet {
    public Object b;
}
