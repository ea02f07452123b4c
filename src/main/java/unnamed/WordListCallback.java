/*
 * DataCallback that, once a ParcelableBundleGroup arrives, closes the dialog in StateHolder3, adds
 * the group's data to the holder's argument Bundle and asks the holder's activity to show a new
 * game fragment at the stored position. classId 0 sends the word list under allListWords to a
 * MatchWordsFragment; any other value sends the data items under dataList to a DragGridLayout.
 */
package unnamed;

import android.os.Bundle;

import com.norvotix.activities.baseGames.wpActivity;

public final class WordListCallback implements DataCallback {

    public final byte classId;
    public final GameLaunchRunnable holder;
    public final StateHolder3 state;
    public final int position;

    public WordListCallback(GameLaunchRunnable holder, StateHolder3 state, int position, byte classId) {
        this.classId = classId;
        this.holder = holder;
        this.state = state;
        this.position = position;
    }

    @Override
    public final void onData(ParcelableBundleGroup group) {
        byte classId = this.classId;
        GameLaunchRunnable holder = this.holder;
        StateHolder3 state = this.state;

        switch (classId) {
            case 0:
                // In both branches the dialog is dismissed before the fragment is shown.
                state.dismissDialog();
                // The Bundle is the holder's own object, so the added entry stays in holder.args
                // after this call.
                Bundle arguments = holder.args;
                arguments.putParcelable("allListWords", new ListParcelable(group.words));

                wpActivity activity = holder.activity;
                int appId = holder.appId;
                FragmentTransaction fragmentManager = holder.fragmentManager;

                MatchWordsFragment matchWordsFragment = new MatchWordsFragment();

                activity.showGameFragment(appId, fragmentManager, matchWordsFragment, arguments, position, Boolean.TRUE);
                break;

            default:
                state.dismissDialog();
                Bundle arguments2 = holder.args;
                arguments2.putParcelable("dataList", new PhrasesDragItem(group.dataItems));

                wpActivity activity2 = holder.activity;
                int PYSANKA_GAMES_ID = holder.appId;
                FragmentTransaction fragmentManager2 = holder.fragmentManager;

                DragGridLayout dragGridLayout = new DragGridLayout();

                activity2.showGameFragment(PYSANKA_GAMES_ID, fragmentManager2, dragGridLayout, arguments2, position, Boolean.TRUE);
                break;
        }
    }
}
