// Stand-in for the renamed callback that TutorialHelper.p reads its settings holder (c) from.
package unnamed;

public class RepairStreakUpdateCallback {
    public Object c;
}
