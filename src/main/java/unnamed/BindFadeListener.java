package unnamed;

import com.norvotix.activities.baseGames.AbstractActivity;

import java.util.ArrayList;

/**
 * A kind-switched listener; owner is the screen it serves, value and number what the kind needs.
 * Kind 2: the game activity's word-list playback (AbstractActivity.playWordList): each time a
 * sound ends, the next sound of the list plays (letters from the course language, other sounds
 * at the user's speed for their type), until the list is done. Other kinds are other parts'.
 */
public class BindFadeListener implements PlaybackListener, OnOptionClickListener, OptionsItemListener {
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

    // Kind 3: the choice made in a favourites options panel (FavoriteBaseFragment.showOptionsMenu; owner the list
    // screen, value the row it was opened for). Delete (3), reorder (5) and move to group (6) turn the list into its
    // selection mode (toolbar and rows); edit (10) opens the row's games choice (the study popup, from the options);
    // units (12) opens the units-per-review slider over the list. Rename (1) and add group (7, MultiTaskHandler2's
    // add-group click) open the name dialog, whose confirm goes to CourseItemUpdater (the row renamed) or
    // TaggedDelegate5 kind 4 (a group made in the list);
    // games (4) opens the games choice of the row, or of the shown list.
    @Override
    public void onItemSelected(int option) {
        if (kind != 3) {
            return;
        }
        FavoriteBaseFragment fragment = (FavoriteBaseFragment) owner;
        switch (option) {
            case 3:
            case 5:
            case 6: {
                int mode = option == 3 ? 4 : option == 5 ? 2 : 3;
                fragment.setToolbarState(mode);
                if (fragment.adapter != null) {
                    fragment.adapter.setMode(mode);
                }
                return;
            }
            case 10:
                fragment.showStudyPopup((PatternScan) value, number, true);
                return;
            case 1:
                if (value != null) {
                    DialogController dialog = new DialogController(fragment.context, (byte) 3);
                    dialog.showFavoriteEdit(((PatternScan) value).tag);
                    CourseItemUpdater rename = new CourseItemUpdater();
                    rename.binding = this;
                    dialog.extra = new ActionDispatcher2(rename, (byte) 23);
                }
                return;
            case 4:
                fragment.showStudyPopup(value == null || ((PatternScan) value).label == null ? fragment.favoriteData : (PatternScan) value, 0, true);
                return;
            case 7:
                new MultiTaskHandler2(fragment, (byte) 7).onOptionClick(null);
                return;
            case 12: {
                ItemsPerReviewFragment2 units = new ItemsPerReviewFragment2();
                FragmentManager fm = ((com.norvotix.activities.MainActivity) fragment.context).getSupportFragmentManager();
                FragmentTransaction ft = FragmentTransactionFactory.create(fm, fm);
                ft.k(AppUtils.getBackAnimation(fragment.context), AppUtils.getCloseAnimation(fragment.context), 0, 0);
                ft.f(com.norvotix.languages.R.id.popup_menu_container, units, "favoriteUnitsPerSession", 1);
                ft.e(true);
                units.callback = new ActionDispatcher5(new ActionDispatcher6(this, (byte) 7), (byte) 29);
                return;
            }
        }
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
