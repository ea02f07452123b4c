package unnamed;

import com.norvotix.activities.baseGames.AbstractActivity;

import java.util.ArrayList;

/**
 * A kind-switched listener; owner is the screen it serves, value and number what the kind needs.
 * Kind 2: the game activity's word-list playback (AbstractActivity.playWordList): each time a
 * sound ends, the next sound of the list plays (letters from the course language, other sounds
 * at the user's speed for their type), until the list is done. Other kinds are other parts'.
 */
public class BindFadeListener implements PlaybackListener, OnOptionClickListener {
    public final byte kind;
    public Object owner;
    public Object value;
    public int number;
    public boolean flag;

    public BindFadeListener(Object owner, Object value, int number, byte kind, boolean flag) {
        this.owner = owner;
        this.value = value;
        this.number = number;
        this.kind = kind;
        this.flag = flag;
    }

    public BindFadeListener(byte kind) {
        this.kind = kind;
    }

    /** Kind 16: a course card of the course list (CourseListAdapter2), tapped to open or close it. */
    public BindFadeListener(CourseListAdapter2 adapter, int position, CourseViewHolder holder, byte kind) {
        this.owner = adapter;
        this.number = position;
        this.value = holder;
        this.kind = kind;
    }

    // Kind 16: the tapped course opens (the open or swiped row closes), or closes if it was open.
    @Override
    public boolean onOptionClick(android.view.View view) {
        if (kind != 16) {
            return false;
        }
        CourseListAdapter2 adapter = (CourseListAdapter2) owner;
        int position = number;
        if (adapter.expandedPosition == position) {
            adapter.expandedPosition = -1;
            adapter.notifyItemChanged(position);
            return false;
        }
        int previousExpanded = adapter.expandedPosition;
        int previousDelete = adapter.deleteButtonPosition;
        adapter.expandedPosition = position;
        adapter.deleteButtonPosition = -1;
        adapter.closeCourseItem(previousExpanded, position);
        adapter.closeCourseItem(previousDelete, position);
        adapter.notifyItemChanged(position);
        return false;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPlaybackComplete() {
        switch (kind) {
            case 2: {
                AbstractActivity activity = (AbstractActivity) owner;
                ArrayList list = (ArrayList) value;
                if (activity.soundPlayer == null || activity.isFinishing()) {
                    return;
                }
                activity.playingIndex++;
                if (activity.playingIndex >= list.size()) {
                    return;
                }
                int soundId = (int) list.get(activity.playingIndex);
                if (number == 1) {
                    activity.soundPlayer.play(AppUtils.getCurrentCourseCode(activity), number, "l_", soundId, 1, 0);
                } else {
                    float speed = Math.min(number == 2 ? activity.appSettings.sr2 : activity.appSettings.sr3, 2.0f);
                    activity.soundPlayer.playUserSound(number, speed, soundId);
                }
                return;
            }
        }
    }

    @Override
    public void onPlaybackEnded() {
    }
}
