/*
 * Handles clicks for many unrelated screens through one listener: the actionType byte picks a
 * branch in onClick, and target and argument are cast to whatever that branch expects, so a
 * listener built with mismatched objects fails with a ClassCastException only when clicked. Most
 * branches change screen state held by the target, such as adapters, fragments or activities, and
 * several post follow-up tasks to a new Handler. Types 10 and 14 have dedicated constructors that
 * fix the type; any byte without a case, 16 or above or negative, lands in the default branch,
 * which toggles a review topic checkbox.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.AbcActivity;
import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.languages.R;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Selects the onClick branch; values 0 to 15 have their own cases and anything else takes the
     * default branch.
     */
    public final byte actionType;
    /**
     * Object the branch acts on, cast per case, for example an AlphabetAdapter for type 0 or a
     * MainActivity for type 9.
     */
    public final Object target;
    /**
     * Extra object per case, such as the tapped entry, a view holder, a view or an activity; for
     * type 14 it is the prebuilt menu item.
     */
    public final Object argument;

    /**
     * Builds the type 10 listener; the event listener goes into argument and the environment into
     * target, the same order branch 10 casts them back in.
     */
    public ClickActionListener(EventListener3 listener, Environment2 environment) {
        EventListener3 listener2 = listener;
        Environment2 environment2 = environment;
        this.actionType = (byte) 10;
        this.argument = listener2;
        this.target = environment2;
    }

    /**
     * General constructor; the caller must pair actionType with objects of the types that branch
     * casts to, since nothing is checked until the click.
     */
    public ClickActionListener(Object target, Object argument, byte actionType) {
        this.actionType = actionType;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Builds the type 14 listener; the menu item is created once here, capturing the toolbar's
     * context and the host's title at construction, so a title the host is given later does not
     * reach the item.
     */
    public ClickActionListener(VisibilityHost host) {
        this.actionType = (byte) 14;
        this.target = host;
        Context context = host.toolbar.getContext();
        CharSequence title = host.title;
        // menu item handed to the window callback when clicked
        MenuItemImpl menuItem = new MenuItemImpl();
        menuItem.shortcutNumericModifiers = 4096;
        menuItem.shortcutAlphabeticModifiers = 4096;
        menuItem.iconTintList = null;
        menuItem.iconTintMode = null;
        menuItem.hasIconTint = false;
        menuItem.hasIconTintMode = false;
        menuItem.flags = 16;
        menuItem.context = context;
        menuItem.title = title;
        this.argument = menuItem;
    }

    @Override
    public final void onClick(View view) {
        TextView labelView ;

        byte type = this.actionType;
        Object target = this.target;
        Object argument = this.argument;
        RecyclerView.ViewHolder holder ;

        switch (type) {

            // Type 0 acts only inside an AbcActivity: it dims the tapped letter, plays the sound
            // for the entry's id, and after the sound's duration in milliseconds posts a
            // DelayedViewAction for the same view.
            case (byte) 0:

                    BaseAuthActivity activity = ((AlphabetAdapter) target).context;
                    if (activity instanceof AbcActivity) {
                        view.setAlpha(0.386f);
                        AudioPlayer sound = ((AbcActivity) activity).playLetterSound(((AlphabetEntry) argument).id, 0L);
                        new Handler().postDelayed(new DelayedViewAction(view, (byte) 0), sound.getDuration());
                    }
                break;
            // Type 1 toggles all rows at once. allSelected stays true only if every item is
            // enabled, so an empty list counts as all selected. Example: items [on, off, on] stop
            // the scan at index 1, so the else branch enables only that row and sends one
            // notifyItemChanged. Nothing happens when the fragment has no adapter.
            case (byte) 1:

                    FavoriteBaseFragment fragment = (FavoriteBaseFragment) target;
                    if (fragment.adapter != null) {
                        ArrayList patterns = fragment.adapter.items;
                        boolean allSelected = true;
                        int size = patterns.size();
                        int index = 0;
                        while (true) {
                            if (index >= size) {

                                break;
                            }
                            Object item = patterns.get(index);
                            index++;
                            if (!((PatternScan) item).enabled) {
                                allSelected = false;
                                break;
                            }
                        }

                        labelView = (TextView) argument;
                        Context context = fragment.context;
                        // All enabled: the label gets the first string, every item is disabled,
                        // and animateBottomBar is called with 4 and the item count.
                        if (allSelected) {
                            labelView.setText(context.getResources().getString(R.string.fa_fn_se_al));
                            FavoriteMainAdapter adapter = fragment.adapter;
                            ArrayList items = adapter.items;
                            int position = 0;
                            while (position < items.size()) {
                                // Only rows whose state actually changes are notified, with the
                                // item passed as the payload.
                                if ((((PatternScan) items.get(position)).enabled)) {
                                    ((PatternScan) items.get(position)).enabled = false;
                                    adapter.notifyItemChanged(position, items.get(position));
                                }
                                position++;
                            }
                            fragment.animateBottomBar(4, fragment.adapter.items.size());
                        } else {
                            // Otherwise the label gets the other string, every disabled item is
                            // enabled, and animateBottomBar is called with 0.
                            labelView.setText(context.getResources().getString(R.string.fa_fn_de_al));
                            FavoriteMainAdapter adapter2 = fragment.adapter;
                            ArrayList items2 = adapter2.items;
                            int position = 0;
                            while (position < items2.size()) {
                                if (!(((PatternScan) items2.get(position)).enabled)) {
                                    ((PatternScan) items2.get(position)).enabled = true;
                                    adapter2.notifyItemChanged(position, items2.get(position));
                                }
                                position++;
                            }
                            fragment.animateBottomBar(0, fragment.adapter.items.size());
                        }
                    }
                break;
            // Type 2 forwards the request only when the holder has a client; otherwise the click
            // is dropped silently.
            case (byte) 2:

                    RequestSender apiClient = ((ApiClientHolder) target).apiClient;
                    if (apiClient != null) {
                        apiClient.send((ApiRequest) argument);

                    }
                break;
            // Type 3: a null or empty examples string picks the letter variants of the locked
            // title and message, while both button labels are shared. Each text is read through
            // the context reference, and the builder's listener is a FeatureConstants of kind 8.
            case (byte) 3:

                    Reference reference = ((DashboardController) target).contextRef;
                    String word = ((DashSubtopicRowData) argument).examples;
                    boolean noWord = word == null || word.isEmpty();
                    Context context2 = (Context) reference.get();
                    AlertDialogBuilder builder = new AlertDialogBuilder(context2);
                    String title = ((Context) reference.get()).getResources().getString(noWord ? R.string.dialog_dashboard_locked_letter_title : R.string.dialog_dashboard_locked_title);
                    String message = ((Context) reference.get()).getResources().getString(noWord ? R.string.dialog_dashboard_locked_letter_message : R.string.dialog_dashboard_locked_message);
                    String negative = ((Context) reference.get()).getResources().getString(R.string.dialog_dashboard_locked_negative_btn);
                    String positive = ((Context) reference.get()).getResources().getString(R.string.dialog_dashboard_locked_positive_btn);
                    builder.configure(title, message, negative, positive, true);
                    builder.setListener(new FeatureConstants((byte) 8));

                break;
            // Type 4 stores the tapped row's absolute position as the selection; the full refresh
            // rebinds every row, so the previously selected row is redrawn too.
            case (byte) 4:

                    GoalAdapter adapter3 = (GoalAdapter) target;
                    adapter3.selected = ((GoalViewHolder) argument).getAbsoluteAdapterPosition();
                    adapter3.notifyDataSetChanged();

                break;
            // Type 5 hides the loading dialog first, then finishes with a transition only when the
            // activity is an AbstractActivity; other activities stay open.
            case (byte) 5:

                    ((LoadingDialog) target).setVisible(false);
                    BaseAuthActivity context33 = (BaseAuthActivity) argument;
                    if (context33 instanceof AbstractActivity) {
                        ((AbstractActivity) context33).finishWithTransition();
                    }

                break;
            // Type 6 asks for the keyboard for the given EditText, using the dialog controller's
            // host as the context.
            case (byte) 6:

                    // "input_method" is Context.INPUT_METHOD_SERVICE.
                    // A null manager skips the call.
                    InputMethodManager inputMethodManager = (InputMethodManager) ((Context) ((DialogController) target).host).getSystemService("input_method");
                    if (inputMethodManager != null) {
                        inputMethodManager.showSoftInput((EditText) argument, InputMethodManager.SHOW_IMPLICIT);
                    }

                break;
            // Type 7 ignores taps in mode 1. Otherwise the tapped item's enabled flag flips, its
            // row is redrawn, and the enabled items are counted and reported. Example: five items
            // with two enabled, tapping a disabled one gives onStatus(3).
            case (byte) 7:

                    holder = (FavoriteViewHolder) argument;
                    FavoriteMainAdapter adapter4 = (FavoriteMainAdapter) target;
                    ArrayList arrayList = adapter4.items;
                    if (adapter4.mode != 1) {
                        String timeMark = ((PatternScan) arrayList.get(holder.getBindingAdapterPosition())).format;
                        ((PatternScan) arrayList.get(holder.getBindingAdapterPosition())).enabled = !((PatternScan) arrayList.get(holder.getBindingAdapterPosition())).enabled;
                        adapter4.notifyItemChanged(holder.getBindingAdapterPosition());
                        // Counting is skipped, and nothing is reported, when there is no callback
                        // or its target is null.
                        if (!(adapter4.callback == null || ((StreamCallback) adapter4.callback.target) == null)) {
                            int index2 = 0;
                            for (int i6 = 0; i6 < arrayList.size(); i6++) {
                                if (((PatternScan) arrayList.get(i6)).enabled) {
                                    index2++;
                                }
                            }
                            ((StreamCallback) adapter4.callback.target).onStatus(index2);

                        }
                    }
                break;
            // Type 8 sends a CLICK event to the remote store before that reference is cleared, so
            // this order matters; it then binds the new activity and clears both the host activity
            // and the remote.
            case (byte) 8:

                    ChallengeState challengeState = (ChallengeState) target;
                    if (challengeState.remote != null) {
                        ClickType style = ClickType.CLICK;

                        ((RemoteStore) challengeState.remote).sendEvent(style);
                    }
                    Activity newActivity = (Activity) argument;
                    Logger6.logPending();

                    challengeState.bindActivity(newActivity);
                    challengeState.hostActivity = null;

                    challengeState.remote = null;

                break;
            // Type 9 makes the tapped view unclickable first, so a second tap cannot queue another
            // replacement. The courses container then gets a new MainCoursesFragment under the tag
            // courses_main_fragment, and after 500 ms a RoomInvalidationTask of kind 26 is posted
            // with this listener.
            case (byte) 9:

                    View view2 = (View) argument;
                    view2.setClickable(false);
                    BaseActivity mainActivity = (MainActivity) target;
                    FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
                    FragmentTransaction beginTransaction = FragmentTransactionFactory.begin(supportFragmentManager, supportFragmentManager);
                    beginTransaction.setCustomAnimations(AppUtils.getBackAnimation(mainActivity), AppUtils.getCloseAnimation(mainActivity), 0, 0);
                    beginTransaction.replace(R.id.CoursesContentContainer, new MainCoursesFragment(), "courses_main_fragment");
                    beginTransaction.commit(false);
                    new Handler().postDelayed(new RoomInvalidationTask(this, (byte) 26), 500);
                break;
            // Type 10 reads its objects straight from the fields; a null application in the
            // environment throws a NullPointerException before any event is built, otherwise a
            // reconnect_button_clicked event stamped with the current time goes to the listener.
            case (byte) 10:

                    EventListener3 event = (EventListener3) this.argument;
                    Environment2 env = (Environment2) this.target;
                    Objects.requireNonNull(env.application);
                    Date now = new Date();
                    event.onEvent(new DatedString("reconnect_button_clicked", now));
                break;
            // Type 11 moves the layout to twice its current y over 100 ms, keeping x; for example
            // y 150 becomes 300. DispatchTask4 of kind 7 is posted with the same 100 ms delay, so
            // it runs about when the animation ends.
            case (byte) 11:

                    LinearLayout view3 = (LinearLayout) argument;
                    view3.animate().x(view3.getX()).y(view3.getY() * 2.0f).setDuration(100).start();

                    new Handler().postDelayed(new DispatchTask4(this, (byte) 7), 100);
                break;
            // Type 12 resets the search filter, but only when something is set: a saved id other
            // than -1, or a non-empty list among those tested. selectedIds is cleared in the reset
            // but is not part of the test. The sort selection goes back to 0 in every case.
            case (byte) 12:

                    SearchFilterFragment2 filter = (SearchFilterFragment2) target;

                    ArrayList methodPositions = filter.pendingIds;
                    ArrayList completedIndexes = filter.topicIds;
                    ArrayList completedNameList = filter.unusedGroups;
                    ArrayList completedProgress = filter.unusedItems;


                    // Negated condition: the empty then-branch is the state where everything is
                    // already at its default.
                    if (!(filter.savedLevelId != -1 || filter.savedTopicId != -1 || !completedProgress.isEmpty() || !completedNameList.isEmpty() || !completedIndexes.isEmpty() || !filter.checkedIds.isEmpty() || !methodPositions.isEmpty() || filter.savedWordId != -1 || filter.savedPosId != -1)) {
                    } else {
                        filter.savedLevelId = -1;
                        filter.savedTopicId = -1;
                        completedProgress.clear();
                        completedNameList.clear();
                        completedIndexes.clear();
                        filter.checkedIds.clear();
                        filter.selectedIds.clear();
                        methodPositions.clear();
                        filter.savedWordId = -1;
                        filter.savedPosId = -1;
                        // After clearing, the sections are rebuilt and an empty selection is
                        // posted before the scroll view passed as argument is scrolled.
                        filter.buildSections();
                        filter.postSelection(new ArrayList(), 3, -1);
                        ((NestedScrollView) argument).fullScroll(33);

                    }
                    filter.setSortSelection(0);

                break;
            // Type 13 starts one bounce animation with a damped cosine interpolator on whichever
            // of the two tagged store links exist under the root view; both share the same
            // Animation instance. Any exception while loading or starting it is swallowed, and the
            // click then has no effect.
            case (byte) 13:

                    View rootView = (View) argument;
                    try {
                        Animation loadAnimation = AnimationUtils.loadAnimation(((SearchMainFragment) target).getContext(), R.anim.bounce_anim);
                        loadAnimation.setInterpolator(new DampedCosineInterpolator(0.2d, 40.0d));

                        LinearLayout go_screen_2 = (LinearLayout) rootView.findViewWithTag("go_to_store_2");
                        LinearLayout go_screen_3 = (LinearLayout) rootView.findViewWithTag("go_to_store_3");

                        if (go_screen_2 != null) {
                            go_screen_2.startAnimation(loadAnimation);
                        }
                        if (go_screen_3 != null) {
                            go_screen_3.startAnimation(loadAnimation);
                        }
                    } catch (Exception e) {

                    }
                break;
            // Type 14 passes the prebuilt item to the window callback with feature id 0, only
            // while a callback is set and the menu is visible.
            case (byte) 14:

                    VisibilityHost visibilityHost = (VisibilityHost) target;
                    Window.Callback callback = visibilityHost.callback;
                    if (callback != null && visibilityHost.menuVisible) {
                        callback.onMenuItemSelected(0, (MenuItemImpl) argument);
                    }

                break;
            // Type 15 collects the subtopic ids of the selected items as strings and starts a
            // review only with more than two. Example: three selected items give a three-element
            // array and startReview(activity, 1, 1, 3, ids); two or none show the info dialog,
            // whose title and message are formatted with 3.
            case (byte) 15:

                    ReviewCountFragment reviewCountFragment = (ReviewCountFragment) target;
                    ArrayList selectedLevels = new ArrayList();
                    ArrayList selectedItems = reviewCountFragment.abcItems;
                    int selectedLevelsCount = selectedItems.size();

                    for (int selectedItemsIndex = 0; selectedItemsIndex < selectedLevelsCount; selectedItemsIndex++) {
                        TopicItem selectedItem = (TopicItem) selectedItems.get(selectedItemsIndex);
                        if (selectedItem.selected) {
                            selectedLevels.add(String.valueOf(selectedItem.subtopicId));
                        }
                    }
                    String[] selectedLevelsArray = null;
                    // With nothing selected the array stays null, which the check below handles
                    // the same as a short list.
                    if (!selectedLevels.isEmpty()) {
                        selectedLevelsArray = (String[]) selectedLevels.toArray(new String[selectedLevels.size()]);
                    }


                    if (selectedLevelsArray != null && selectedLevelsArray.length > 2) {

                        reviewCountFragment.startReview((BaseActivity) argument, 1, 1, 3, selectedLevelsArray);



                    } else {
                        new InfoDialog().show((BaseActivity) argument, reviewCountFragment.getResources().getString(R.string.re_al_ex_ti, "3"), reviewCountFragment.getResources().getString(R.string.re_al_ex_me, "3"));
                    }
                break;
            // Default: the checkbox toggles first, even when the adapter has no owner. The new
            // checked state, 1 or 0, is written to the tapped level group's position and copied to
            // each queued item whose total is above 0; items with total 0 keep their old value.
            // Words are then recounted, and only that row is redrawn, when the list still has an
            // adapter.
            default:
                TopicViewHolder viewHolder1 = (TopicViewHolder) argument;
                int position1 = viewHolder1.getBindingAdapterPosition();
                CompoundButton checkBox = viewHolder1.topicCheckBox;
                checkBox.toggle();
                ReviewListAdapter adapter5 = (ReviewListAdapter) target;
                MultiTaskHandler handler = (MultiTaskHandler) adapter5.owner;
                if (handler != null) {
                    CallbackWrapper callbackWrapper = (CallbackWrapper) handler.payload;
                    int checked = checkBox.isChecked() ? 1 : 0;
                    ReviewLevelFragment parent = (ReviewLevelFragment) callbackWrapper.helper;

                    ((CachedListing) parent.levelGroups.get(position1)).position = checked;
                    int index3 = 0;
                    while (true) {
                        int index33 = index3;
                        if (index33 >= ((CachedListing) parent.levelGroups.get(position1)).queuedItems.size()) {
                            break;
                        } else {
                            if (((CachedListing) ((CachedListing) parent.levelGroups.get(position1)).queuedItems.get(index33)).total > 0) {
                                ((CachedListing) ((CachedListing) parent.levelGroups.get(position1)).queuedItems.get(index33)).position = checked;
                            }
                            index3 = index33 + 1;
                        }
                    }
                    parent.countWordsInLevels();
                    if (parent.recyclerView.getAdapter() != null) {
                        parent.recyclerView.getAdapter().notifyItemChanged(position1);
                    }
                }
        }
    }
}
