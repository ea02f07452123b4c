// The app's shrunk holder that TutorialHelper.p reads: b the context, d the repair-streak dialog.
package unnamed;

public class RepairStreakHolder {
    public Object b;
    public Object d;
}
