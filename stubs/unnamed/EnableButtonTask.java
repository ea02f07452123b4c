// Stand-in for the delayed task of TutorialHelper kind 14 (kind 20 here): it enables the fragment's
// button again.
package unnamed;

public class EnableButtonTask implements Runnable {
    public final TutorialHelper helper;
    public final byte kind;

    public EnableButtonTask(TutorialHelper helper, byte kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ProfileUserSettingsFragment) helper.target).B.setEnabled(true);
    }
}
