/*
 * Shows the subgroups of one favorites group in a list, with add, back, state and bottom buttons
 * bound to click actions. onViewCreated reads the group ("favoriteMainData"), its depth
 * ("currentFragment") and a second group ("listToGroup") from the arguments. It then reloads the
 * group's entries from CourseProgressStore, filters them against listToGroup and hands the rest to
 * FavoriteGroupAdapter. Stacked instances are found by the tag "fav_group_fragment_" plus their
 * depth: openGroupFragment refreshes the level below and hides this one, while refreshFragments
 * hides every level in one transaction. updateAddButton needs dbHelper and favoriteData to be set
 * first.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

import java.util.ArrayList;

public class FavoriteGroupFragment extends AppFragment {

    /**
     * Recomputed by updateAddButton; it starts true, so the add button counts as visible until the
     * first check.
     */
    public boolean addButtonVisible = true;
    public final boolean addEnabled = true;
    public PatternScan listToGroup;
    public PatternScan favoriteData;
    public Context context;
    public View rootView;
    /**
     * Depth of this instance in the stack of group screens, read from the "currentFragment"
     * argument (1 when the key is missing). Depth 1 hides the back button, and refreshFragments
     * hides tags 0 through this value.
     */
    public int currentFragment;

    public FavoriteGroupAdapter adapter;
    public CourseProgressStore dbHelper;
    public AppSettings groupSettings;
    public FamilyOfferPresenter playerHolder;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.favorite_layout, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without an attached context no resources or stores can be built, so the view is left
        // unbound.
        if (getContext() == null) {
            return;
        }

        context = getContext();
        rootView = view;

        // Store for the current course; updateAddButton asks it whether another item may be added.
        dbHelper = new CourseProgressStore(context, AppUtils.getCurrentCourseCode(context));
        groupSettings = new AppSettings();
        FragmentHelper.registerCallback(this, new DelayedCallback(this, (byte) 2));

        if (getArguments() != null) {
            favoriteData = (PatternScan) getArguments().getSerializable("favoriteMainData");

            if (favoriteData != null) {

                // Replaces the serialized entries with the categories currently stored for this
                // group's height and label, so the list reflects the store rather than the
                // argument snapshot.
                favoriteData.replaceEntries(new CourseProgressStore(context, AppUtils.getCurrentCourseCode(context)).loadCategories(favoriteData.height, favoriteData.label));
                currentFragment = getArguments().getInt("currentFragment", 1);

                String label = favoriteData.label;

            }

            listToGroup = (PatternScan) getArguments().getSerializable("listToGroup");
        }

        TextView txt = view.findViewById(R.id.toolbarTitleTxt);
        String title;
        // Only the root group (height 1 and type 1) gets the localized title; any other group
        // shows its own tag.
        if (favoriteData.height == 1 && favoriteData.type == 1) {
            title = context.getResources().getString(R.string.fa_my_fa);
        } else {
            title = favoriteData.tag;
        }
        txt.setText(title);

        if (rootView != null) {
            RecyclerView recyclerView = rootView.findViewById(R.id.topicsRecycler);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            ArrayList<PatternScan> list = new ArrayList<>();
            // An entry is listed unless a matching entry stops the scan: a type-1 entry matches a
            // type-1 entry of the target list with the same height, any other entry matches at once.
            for (int i = 0; i < favoriteData.entries.size(); i++) {
                boolean matched = false;
                for (int j = 0; j < listToGroup.entries.size(); j++) {

                    if (favoriteData.entries.get(i).width == 1 && (favoriteData.entries.get(i).width != 1 || listToGroup.entries.get(j).width != 1 || favoriteData.entries.get(i).height != listToGroup.entries.get(j).height)) {
                        continue;
                    }
                    String t = favoriteData.tag;
                    int t1 = favoriteData.entries.get(i).height;
                    String t2 = favoriteData.entries.get(i).tag;
                    int t3 = favoriteData.entries.get(i).width;
                    matched = true;
                    break;
                }
                // Example: with an empty listToGroup every entry is kept. With a non-empty one, an
                // entry of width 2 is dropped, while an entry of width 1 and height 5 is dropped
                // only if listToGroup holds a width-1 entry of height 5.
                if (!matched) {
                    list.add(favoriteData.entries.get(i));
                }
            }
            // The adapter gets the filtered copy, not favoriteData.entries itself.
            adapter = new FavoriteGroupAdapter(favoriteData.height, context, list);
            recyclerView.setAdapter(adapter);
            recyclerView.setHasFixedSize(true);
            GroupClickHandler clickHandler = new GroupClickHandler(this, (byte) 3);
            // Reuses the adapter's listener holder if it already has one, otherwise creates and
            // attaches one, then points it at the click handler.
            ClickListenerHolder holder = adapter.clickListenerHolder;
            if (holder == null) {
                holder = new ClickListenerHolder((byte) 6);
                adapter.clickListenerHolder = holder;
            }
            holder.listener = clickHandler;

            ConstraintLayout emptyContainer = rootView.findViewById(R.id.emptyContainer);
            // The empty placeholder shows only when the adapter holds no groups; INVISIBLE keeps
            // its layout space.
            emptyContainer.setVisibility(adapter.groups.size() == 0 ? View.VISIBLE : View.INVISIBLE);
        }

        // Runs after the list is bound, using the dbHelper and favoriteData set above.
        updateAddButton();

        ((TextView) view.findViewById(R.id.addTxt)).setText(context.getResources().getString(R.string.fa_op_ad_gr));

        LinearLayout buttons = view.findViewById(R.id.addBtn);
        ViewClickBinder buttonManager1 = new ViewClickBinder(buttons, true);
        buttonManager1.bind(new AddGroupClickAction(this, (byte) 0));

        View backBtn = view.findViewById(R.id.backBtn);
        ViewClickBinder buttonManager = new ViewClickBinder(backBtn, true);
        buttonManager.bind(new BackClickAction(this, (byte) 4));
        // The first level (currentFragment 1) has no back button.
        backBtn.setVisibility(currentFragment == 1 ? View.INVISIBLE : View.VISIBLE);

        ImageView icon = view.findViewById(R.id.stateIcon);
        icon.setImageResource(2131231025);

        LinearLayout smb = view.findViewById(R.id.stateBtn);
        ViewClickBinder buttonManager2 = new ViewClickBinder(smb, true);
        buttonManager2.bind(new StateClickAction(this, (byte) 8));

        PatternScan finalFavoriteData = favoriteData;
        LinearLayout bottomBtn = rootView.findViewById(R.id.bottomBtn);

        // Dimmed to 0.7 when listToGroup has the same height as this group; the click action is
        // bound either way.
        bottomBtn.setAlpha(favoriteData.height == listToGroup.height ? 0.7f : 1);

        ViewClickBinder buttonManager3 = new ViewClickBinder(bottomBtn, true);
        buttonManager3.bind(new JsonNode(this, finalFavoriteData, (byte) 21));

        TextView bottomButtonTxt = rootView.findViewById(R.id.bottomButtonTxt);
        bottomButtonTxt.setText(context.getResources().getString(R.string.fa_to_mo_s));
    }

    /**
     * Steps back from level hide. It first refreshes the adapter and add button of the fragment
     * tagged one level lower (hide - 1). At hide 1 it resets the player holder's presenter and
     * hides all levels through refreshFragments; otherwise it hides only this fragment in the
     * animated transaction. Example: hide 3 refreshes "fav_group_fragment_2" and hides this one.
     */
    public final void openGroupFragment(BaseActivity2 act, int hide) {
        FragmentManagerRef fragmentManager = act.getSupportFragmentManager();
        BackStackRecord beginTransaction = ChallengeKeyBuilder.beginTransaction(fragmentManager, fragmentManager);
        beginTransaction.setCustomAnimations(AppUtils.getBackAnimation(getContext()),
                AppUtils.getCloseAnimation(getContext()), 0, 0);

        AppFragment fragment = fragmentManager.findFragmentByTag("fav_group_fragment_" + (hide - 1));
        if (fragment instanceof FavoriteGroupFragment) {
            FavoriteGroupFragment f = (FavoriteGroupFragment) fragment;
            RecyclerView.Adapter faAdapter = f.adapter;
            if (faAdapter != null) {
                faAdapter.notifyDataSetChanged();
                f.updateAddButton();
            }
        }
        if (hide == 1) {
            if (playerHolder != null) {
                GenericDispatcher presenter = (GenericDispatcher) playerHolder.target;
                if (presenter != null) {
                    presenter.resetAdapter();
                }
            }
            refreshFragments();
        } else {
            beginTransaction.hide(this);
            beginTransaction.commit(false);
        }
    }

    /**
     * Hides tags "fav_group_fragment_0" up to currentFragment inclusive, e.g. 0, 1 and 2 for
     * currentFragment 2, in one transaction. An IllegalStateException is dropped silently, and the
     * fragments then stay shown.
     */
    public final void refreshFragments() {
        try {
            // The context must be a BaseActivity2 for its fragment manager to be reached here.
            FragmentManagerRef fragmentManager = ((BaseActivity2) context).getSupportFragmentManager();
            FragmentTransactionRef beginTransaction = new FragmentTransactionRef(fragmentManager);
            for (int i = 0; i < currentFragment + 1; i++) {
                AppFragment fragment = fragmentManager.findFragmentByTag("fav_group_fragment_" + i);
                if (fragment instanceof FavoriteGroupFragment) {
                    FavoriteGroupFragment f = (FavoriteGroupFragment) fragment;
                    // Each level that has a player holder gets its board reset before it is
                    // hidden.
                    if (f.playerHolder != null) {
                        ((GenericDispatcher) f.playerHolder.target).resetBoard();
                    }
                    beginTransaction.hide(fragment);
                }
            }
            // All hides are committed together, so the levels disappear in one step.
            beginTransaction.commit(false);
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Shown only when the repository allows another item in this group and the depth is within
     * groupLimit. addEnabled is always true, so addButtonVisible alone decides. GONE also frees
     * the space.
     */
    public final void updateAddButton() {
        // Example: with groupLimit 3, depth 4 hides the button even when the store allows more
        // items.
        addButtonVisible = dbHelper.canAddItem(favoriteData.height, favoriteData.label) && currentFragment <= groupSettings.groupLimit;
        if (rootView != null) {
            rootView.findViewById(R.id.addBtn).setVisibility(addEnabled && addButtonVisible ? View.VISIBLE : View.GONE);
        }
    }
}
