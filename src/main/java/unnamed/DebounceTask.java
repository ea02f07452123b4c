package unnamed;

import com.norvotix.activities.baseGames.RulesActivity;

/**
 * A delayed step of a screen, by kind: 11 opens the rules game the activity moved on to (posted
 * by postNextStep, cancelled in onPause), 14 highlights the word the listen-and-find game plays.
 * The screens that post the other kinds (resume callbacks of report, onboarding and search
 * screens) have their steps added here by their owners.
 */
public final class DebounceTask implements Runnable {
    public final Object target;
    public final byte kind;

    public DebounceTask(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11: {
                RulesActivity activity = (RulesActivity) target;
                activity.openNextGame = false;
                if (!activity.isFinishing()) {
                    activity.showLevelFragment(activity.currentGameIndex);
                }
                return;
            }
            case 14:
                ((RulesListenFindFragment) target).focusMatchingChild();
                return;
            default:
        }
    }
}
