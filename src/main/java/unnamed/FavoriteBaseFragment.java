/*
 * Shared base for the favourites list screens: it shows and reacts to one favourites group, and
 * subclasses fill the list through bindContent. onViewCreated sets context, rootView,
 * favoriteManager, settings, favoriteData and currentFragment from the arguments, and almost every
 * other method reads them, so those methods are meant to run after the view exists.
 * setToolbarState and animateBottomBar switch the toolbar and bottom button between browsing,
 * selection and loading modes. showOptionsMenu opens a per-row options panel, and openNextFragment
 * pushes a deeper group screen one level down. selectItems, showStudyPopup and loadFavoriteItems
 * pick cards for a session and either open the study popup or start a LessonLoadTask, which
 * onDestroyView cancels.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;

import java.util.ArrayList;
import java.util.Collections;

public abstract class FavoriteBaseFragment extends BaseFragment3 implements ProgressListener {

    //Views
    public View rootView;
    /**
     * Set in onViewCreated; openNextFragment and showStudyPopup cast it to MainActivity to reach
     * the fragment manager.
     */
    public Context context;

    //Data
    public FavoriteMainAdapter adapter;
    public FavoriteMainAdapter selectionAdapter;
    /**
     * The load started by loadFavoriteItems, kept so onDestroyView can cancel it; its callback
     * refers back to this fragment.
     */
    public LessonLoadTask loadTask;

    /**
     * The group this screen shows, read from the "favoriteMainData" argument and dereferenced
     * without null checks. Its height and label are the pair passed to the progress store; a
     * height of 0 stops setToolbarState and animateBottomBar, and type 3 hides the add container
     * and the state button.
     */
    public PatternScan favoriteData;
    /**
     * Nesting depth: onViewCreated reads it with a default of 1, and openNextFragment passes it
     * plus one to each child. It must not exceed settings.groupLimit for a group to be added; for
     * example, with limit 3, depth 4 gives canAddFavorite false.
     */
    public int currentFragment = 0;
    public CourseProgressStore favoriteManager;
    public AppSettings settings;
    /**
     * Both start true and are recomputed only by refreshAddButton.
     */
    public boolean canAddFavorite = true;
    public boolean isSavedTable = true;
    /**
     * Course code read in onViewCreated, used to open favoriteManager for the current course.
     */
    public int themeId;

    public ListenerHolder listenerHolder;
    // The row whose options are open (its item and position) and the main favourites screen this list was opened from;
    // a change to the row redraws it there (MultiTypeHandler.dispatchEvent).
    public PatternScan item;
    public int position;
    public FavoriteMainScreen host;

    public abstract void bindContent();

    /**
     * desiredVisibility is stored as the row position used by the selection listener. The table
     * falls back to the group's label when the item or its label is null. The panel's add flags
     * come from a fresh CourseProgressStore for the current course, not from this fragment's
     * canAddFavorite and isSavedTable fields. The panel context must be an Activity because of the
     * cast below.
     */
    public final void showOptionsMenu(int optionsType, PatternScan item, int desiredVisibility, int finalSelectionNumber) {
        this.item = item;
        this.position = desiredVisibility;

        Context context = this.context;
        OptionsPanel optionsMenu = new OptionsPanel(context);

        String table;
        if (item == null || (table = item.label) == null) {
            table = favoriteData.label;
        }
        int homeId = favoriteData.height;
        int currentFragment = this.currentFragment;

        Context panelContext = optionsMenu.context;
        // While the activity is finishing, nothing is inflated and no options are built, but the
        // selection listener at the end is still attached.
        if (!((Activity) panelContext).isFinishing()) {
            optionsMenu.inflate(R.layout.favorite_main_option_layout, panelContext, 0);

            int courseCode = AppUtils.getCurrentCourseCode(panelContext);
            CourseProgressStore progressStore = new CourseProgressStore(panelContext, courseCode);
            AppSettings limits = RemoteConfigReader.getFavoriteLimits(panelContext);
            // Adding needs both the store's permission and a depth within the group limit, the
            // same rule refreshAddButton applies.
            optionsMenu.canAddFavorite = progressStore.canAddItem(homeId, table) && currentFragment <= limits.groupLimit;
            optionsMenu.isSavedTable = progressStore.canAddSubItem(homeId, table);

            View cancelBtn = optionsMenu.dialogView.findViewById(R.id.cancelBtn);
            RecyclerView optionRecycler = optionsMenu.dialogView.findViewById(R.id.optionRecycler);

            ArrayList<StoreItemModel> options = new ArrayList<>();
            Resources res = panelContext.getResources();
            // Each optionsType from 1 to 8 selects a fixed option list, in display order. Any
            // other value leaves the list empty, so the menu shows only the cancel button. The
            // small int in each StoreItemModel is the action code that the click handler acts on.
            switch (optionsType) {
                case 1: {
                    options.add(new StoreItemModel(res.getString(R.string.fa_op_ed), 10, 2131231471, res.getString(R.string.fa_op_rn_ed)));
                    options.add(new StoreItemModel(res.getString(R.string.fa_op_rn), 1, 2131231477, res.getString(R.string.fa_op_rn_de)));
                    options.add(new StoreItemModel(res.getString(R.string.fa_op_del), 2, 2131231470, res.getString(R.string.fa_op_del_de)));
                    // Reorder (5) and group (6) appear only when more than one row is selected;
                    // cases 1 and 5 share this rule.
                    if (finalSelectionNumber > 1) {
                        options.add(new StoreItemModel(res.getString(R.string.fa_op_ro), 5, 2131231478, res.getString(R.string.fa_op_ro_de)));
                        options.add(new StoreItemModel(res.getString(R.string.fa_op_gr), 6, 2131231474, res.getString(R.string.fa_op_gr_de)));
                    }
                    break;
                }
                case 2: {
                    options.add(new StoreItemModel(res.getString(R.string.fa_op_ed), 10, 2131231471, res.getString(R.string.fa_op_rn_ed)));
                    options.add(new StoreItemModel(res.getString(R.string.fa_op_cg), 4, 2131231473, res.getString(R.string.fa_op_cg_de)));
                    options.add(new StoreItemModel(res.getString(R.string.fa_op_rn), 1, 2131231477, res.getString(R.string.fa_op_rn_de)));
                    options.add(new StoreItemModel(res.getString(R.string.fa_op_un), 12, 2131231480, res.getString(R.string.fa_op_un_de)));
                    options.add(new StoreItemModel(res.getString(R.string.fa_op_sh), 11, 2131231479, res.getString(R.string.fa_op_sh_de)));
                    break;
                }
                case 3: {
                    options.add(new StoreItemModel(res.getString(R.string.fa_op_ed), 10, 2131231471, res.getString(R.string.fa_op_rn_ed)));
                    options.add(new StoreItemModel(res.getString(R.string.fa_op_cg), 4, 2131231473, res.getString(R.string.fa_op_cg_de)));
                    options.add(new StoreItemModel(res.getString(R.string.fa_op_rn), 1, 2131231477, res.getString(R.string.fa_op_rn_de)));
                    options.add(new StoreItemModel(res.getString(R.string.fa_op_sh), 11, 2131231479, res.getString(R.string.fa_op_sh_de)));
                    options.add(new StoreItemModel(res.getString(R.string.fa_op_un), 12, 2131231480, res.getString(R.string.fa_op_un_de)));
                    options.add(new StoreItemModel(res.getString(R.string.fa_op_del), 2, 2131231470, res.getString(R.string.fa_op_del_de_gr)));
                    break;
                }
                case 4: {
                    options.add(new StoreItemModel(res.getString(R.string.fa_op_sh), 11, 2131231479, res.getString(R.string.fa_op_sh_de)));
                    options.add(new StoreItemModel(res.getString(R.string.fa_op_un), 12, 2131231480, res.getString(R.string.fa_op_un_de)));
                    options.add(new StoreItemModel(res.getString(R.string.fa_op_del), 2, 2131231470, res.getString(R.string.fa_op_del_de_sh)));
                    break;
                }
                case 5: {
                    // Case 5 deletes with action code 3, while the other cases use 2; case 8
                    // offers only the add actions and no delete.
                    if (optionsMenu.canAddFavorite) {
                        options.add(new StoreItemModel(7, 2131231466, res.getString(R.string.fa_op_ad_gr)));
                    }
                    if (optionsMenu.isSavedTable) {
                        options.add(new StoreItemModel(8, 2131231468, res.getString(R.string.fa_op_ad_wo)));
                        options.add(new StoreItemModel(9, 2131231467, res.getString(R.string.fa_op_ad_sc)));
                    }
                    options.add(new StoreItemModel(res.getString(R.string.fa_op_del), 3, 2131231470, res.getString(R.string.fa_op_del_de)));
                    if (finalSelectionNumber > 1) {
                        options.add(new StoreItemModel(res.getString(R.string.fa_op_ro), 5, 2131231478, res.getString(R.string.fa_op_ro_de)));
                        options.add(new StoreItemModel(res.getString(R.string.fa_op_gr), 6, 2131231474, res.getString(R.string.fa_op_gr_de)));
                    }
                    break;
                }
                case 6: {
                    options.add(new StoreItemModel(res.getString(R.string.fa_op_ed), 10, 2131231471, res.getString(R.string.fa_op_rn_ed)));
                    options.add(new StoreItemModel(res.getString(R.string.fa_op_rn), 1, 2131231477, res.getString(R.string.fa_op_rn_de)));
                    options.add(new StoreItemModel(res.getString(R.string.fa_op_del), 2, 2131231470, res.getString(R.string.fa_op_del_de_gr)));
                    break;
                }
                case 7: {
                    options.add(new StoreItemModel(res.getString(R.string.fa_op_del), 2, 2131231470, res.getString(R.string.fa_op_del_de)));
                    break;
                }
                case 8:
                    if (optionsMenu.canAddFavorite) {
                        options.add(new StoreItemModel(7, 2131231466, res.getString(R.string.fa_op_ad_gr)));
                    }
                    if (optionsMenu.isSavedTable) {
                        options.add(new StoreItemModel(8, 2131231468, res.getString(R.string.fa_op_ad_wo)));
                        options.add(new StoreItemModel(9, 2131231467, res.getString(R.string.fa_op_ad_sc)));
                    }
                    break;
                default:
                    break;
            }

            OptionsAdapter optionsAdapter = new OptionsAdapter(1, panelContext, options);
            optionRecycler.setLayoutManager(new LinearLayoutManager(panelContext));
            optionRecycler.setAdapter(optionsAdapter);

            // If the adapter already has a holder it is reused and only its listener replaced;
            // otherwise a new holder is created and attached first.
            OptionClickHandler clickHandler = new OptionClickHandler(optionsMenu, (byte) 14);
            ClickListenerHolder clickHolder = (ClickListenerHolder) optionsAdapter.listener;
            if (clickHolder == null) {
                clickHolder = new ClickListenerHolder((byte) 6);
                optionsAdapter.listener = clickHolder;
            }
            clickHolder.listener = clickHandler;

            new PressFeedbackListener(cancelBtn, true).setReleaseHandler(new PanelCancelAction(optionsMenu, (byte) 23));
            // Shown only after the list, its click handler and the cancel handler are in place.
            optionsMenu.showAnimated();
        }

        // The holder is created on first use, as with the click holder above, so setting binding
        // always takes effect.
        BindFadeListener selectListener = new BindFadeListener(this, item, desiredVisibility, (byte) 3, false);
        CourseItemUpdater highlightHolder = optionsMenu.listener;
        if (highlightHolder == null) {
            highlightHolder = new CourseItemUpdater();
            optionsMenu.listener = highlightHolder;
        }
        highlightHolder.binding = selectListener;
    }

    /**
     * Passes the item and depth plus one under the same argument keys onViewCreated reads, so the
     * new screen shows that item as its group. The fragment tag is built from the new depth, so
     * each level gets its own tag.
     */
    public final void openNextFragment(PatternScan item) {
        FavoriteSubGroupsFragment subGroupFragment = new FavoriteSubGroupsFragment();
        Bundle args = new Bundle();
        args.putSerializable("favoriteMainData", item);
        args.putInt("currentFragment", currentFragment + 1);
        subGroupFragment.setArguments(args);
        FragmentManager fm = ((MainActivity) context).getSupportFragmentManager();
        FragmentTransaction ft = FragmentTransactionFactory.create(fm, fm);
        ft.k(AppUtils.getBackAnimation(getContext()), AppUtils.getCloseAnimation(getContext()), 0, 0);
        ft.f(R.id.CoursesContentContainer, subGroupFragment, KeyFormatter2.format(currentFragment + 1, "fav_fragment_"), 1);
        ft.e(true);

        // Only a screen opened from depth 1 gives the new fragment the RemoteConfigReader
        // callback; deeper levels leave its holder untouched.
        if (currentFragment == 1) {
            RemoteConfigReader callback = new RemoteConfigReader((byte) 4);
            ListenerHolder holder = subGroupFragment.listenerHolder;
            if (holder == null) {
                holder = new ListenerHolder((byte) 7, false);
                subGroupFragment.listenerHolder = holder;
            }
            holder.listener = callback;
        }
    }


    /**
     * Mode 1 is the normal view with back button and group title; 2, 3 and 4 are selection modes
     * with their own titles, and 3 and 4 add a green move or red delete bottom button; 5 shows the
     * loading animation. Other values change only the select-all listener and the state button's
     * visibility.
     */
    public final void setToolbarState(int optionSate) {
        if (getContext() == null) {
            return;
        }
        // Does nothing before the view exists or when the group's height is 0.
        if (rootView == null || favoriteData.height == 0) {
            return;
        }

        LinearLayout backBtn = rootView.findViewById(R.id.backBtn);
        TextView selectAllBtn = rootView.findViewById(R.id.selectAllBtn);
        TextView toolbarTitleTxt = rootView.findViewById(R.id.toolbarTitleTxt);
        LinearLayout stateBtn = rootView.findViewById(R.id.stateBtn);
        ImageView stateIcon = rootView.findViewById(R.id.stateIcon);
        LinearLayout addBtn = rootView.findViewById(R.id.addBtn);
        LinearLayout bottomBtn = rootView.findViewById(R.id.bottomBtn);
        LinearLayout addContainer = rootView.findViewById(R.id.addContainer);
        TextView bottomButtonTxt = rootView.findViewById(R.id.bottomButtonTxt);

        LottieAnimationView loadingLottie = rootView.findViewById(R.id.loadingLottie);

        ConstraintLayout emptyContainer = rootView.findViewById(R.id.emptyContainer);

        if (addContainer != null && favoriteData.type == 3) {
            addContainer.setVisibility(View.GONE);
        }

        selectAllBtn.setOnClickListener(new ClickActionListener(this, selectAllBtn, (byte) 1));
        switch (optionSate) {
            case 1: {
                if (addBtn.getAlpha() < 1.0f) {
                    addBtn.animate()
                            .alpha(1.0f)
                            .setDuration(150)
                            .start();
                }
                backBtn.setVisibility(View.VISIBLE);
                selectAllBtn.setVisibility(View.GONE);

                toolbarTitleTxt.setText(favoriteData.tag);
                stateIcon.setImageResource(R.drawable.v2b_ftb00001_izbran);

                loadingLottie.cancelAnimation();
                loadingLottie.setVisibility(View.GONE);

                //favorite option state initialization
                if (favoriteData.type != 3) {
                    // A list with fewer than two items hides the state icon and gets no click
                    // listener in this branch, so one item cannot enter a selection mode. A null
                    // adapter falls through to the visible branch.
                    if (adapter != null && adapter.items.size() < 2) {
                        stateIcon.setVisibility(View.INVISIBLE);
                    } else {
                        stateIcon.setVisibility(View.VISIBLE);
                        stateBtn.setOnClickListener(new ClickDispatcher(this, (byte) 2));
                    }
                } else {
                    stateIcon.setVisibility(View.INVISIBLE);
                }

                if (adapter != null) {
                    // The empty message shows only at zero items; with a null adapter its
                    // visibility is left unchanged.
                    emptyContainer.setVisibility(adapter.items.size() == 0 ? View.VISIBLE : View.INVISIBLE);
                }
                break;
            }
            case 2: {
                backBtn.setVisibility(View.INVISIBLE);
                selectAllBtn.setVisibility(View.GONE);
                toolbarTitleTxt.setText(context.getResources().getString(R.string.fa_fn_re));
                stateIcon.setImageResource(R.drawable.v2b_ftb00005_bel);

                break;
            }
            case 3: {
                backBtn.setVisibility(View.INVISIBLE);
                selectAllBtn.setVisibility(View.VISIBLE);
                toolbarTitleTxt.setText(context.getResources().getString(R.string.fa_op_gr));
                stateIcon.setImageResource(R.drawable.v2b_ftb00005_bel);

                bottomButtonTxt.setText(context.getResources().getString(R.string.fa_to_mo));
                bottomButtonTxt.setBackground(getContext().getDrawable(R.drawable.background_learning_button_green));

                if (adapter != null) {
                    emptyContainer.setVisibility(adapter.items.size() == 0 ? View.VISIBLE : View.INVISIBLE);
                }

                new PressFeedbackListener(bottomBtn, true).setReleaseHandler(new ActionDispatcher2(this, (byte) 6)::onViewAction);
                break;
            }
            case 4: {
                backBtn.setVisibility(View.GONE);
                selectAllBtn.setVisibility(View.VISIBLE);
                toolbarTitleTxt.setText(context.getResources().getString(R.string.fa_fn_de));
                stateIcon.setImageResource(R.drawable.v2b_ftb00005_bel);

                bottomButtonTxt.setText(context.getResources().getString(R.string.fa_to_del));
                bottomButtonTxt.setBackground(getContext().getDrawable(R.drawable.background_learning_button_red));

                new PressFeedbackListener(bottomBtn, true).setReleaseHandler(new ChallengeWords(this, (byte) 8));
                break;
            }
            case 5: {
                backBtn.setVisibility(View.VISIBLE);
                selectAllBtn.setVisibility(View.GONE);

                toolbarTitleTxt.setText(favoriteData.tag);
                stateIcon.setVisibility(View.INVISIBLE);

                loadingLottie.setAnimation(AppUtils.getLoadingAnimationFile(context));
                loadingLottie.playAnimation();
                loadingLottie.setVisibility(View.VISIBLE);

                // rootView is already known to be non-null here because of the early return at the
                // top.
                if (rootView != null) {
                    emptyContainer.setVisibility(View.INVISIBLE);
                }

                break;
            }
        }
        // The selection modes dim the add button to 0.6 and point the state button at a listener
        // that carries the current mode.
        if (optionSate == 3 || optionSate == 2 || optionSate == 4) {
            if (addBtn.getAlpha() == 1.0f) {
                addBtn.animate()
                        .alpha(0.6f)
                        .setDuration(150);
            }

            stateBtn.setOnClickListener(new StateClickListener(this, optionSate));
        }

        if (adapter != null) {
            // Applied after the switch, so it overrides any visibility set above: type 3 groups
            // and empty lists always hide the state button, whatever the mode.
            stateBtn.setVisibility(favoriteData.type == 3 || adapter.items.size() == 0 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Recomputes both add flags from the store and the depth limit; isSavedTable also needs a
     * non-zero height. The add button stays visible while either flag is true.
     */
    public final void refreshAddButton() {
        canAddFavorite = favoriteManager.canAddItem(favoriteData.height, favoriteData.label) && currentFragment <= settings.groupLimit;
        isSavedTable = favoriteData.height != 0 && favoriteManager.canAddSubItem(favoriteData.height, favoriteData.label);

        int limitNumber = settings.groupLimit;
        if (rootView != null) {
            LinearLayout addBtn = rootView.findViewById(R.id.addBtn);
            if (canAddFavorite || isSavedTable) {
                addBtn.setVisibility(View.VISIBLE);
            } else {
                addBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each card's first int is its type: type 2 counts as a word and type 3 as a sentence, and
     * other types are counted in neither. For example, types 2, 2, 3 and 1 give words 2 and
     * sentences 1. item must be non-null because its label becomes the popup's table.
     */
    public final void showStudyPopup(PatternScan item, int desiredVisibility, boolean isFromOptions) {
        ArrayList<int[]> allCards = selectItems(desiredVisibility, item);

        int countWords = 0, countSc = 0;
        if (!allCards.isEmpty()) {
            for (int[] card : allCards) {
                int cardType = card[0];
                if (cardType == 2) {
                    countWords++;
                } else if (cardType == 3) {
                    countSc++;
                }
            }
        }

        FragmentManager studyFragment = ((MainActivity) context).getSupportFragmentManager();
        FragmentTransaction ft = FragmentTransactionFactory.create(studyFragment, studyFragment);

        String table = item.label;
        FavoritePopupFragment studyFragment2 = new FavoritePopupFragment();
        Bundle bundle = new Bundle();
        bundle.putString("table", table);
        bundle.putBoolean("isFromOptions", isFromOptions);
        bundle.putInt("words", countWords);
        bundle.putInt("sentences", countSc);

        studyFragment2.setArguments(bundle);
        ft.k(R.anim.slide_in_bottom, R.anim.slide_out_bottom, 0, 0);
        ft.j(R.id.popup_menu_container, studyFragment2, null);
        ft.e(true);
        // The popup reports back through this callback with the same mode and item, so it can act
        // on the same selection.
        LifecycleCallbacks studyCallback = new LifecycleCallbacks(desiredVisibility, this, item);

        StreamCacheHelper streamHolder = studyFragment2.callback;
        if (streamHolder == null) {
            streamHolder = new StreamCacheHelper((byte) 28, false);
            studyFragment2.callback = streamHolder;
        }
        streamHolder.target = studyCallback;
    }

    /**
     * The choice screen is remembered per user database under its own preference key, defaulting
     * to shown. Shown goes to the popup in mode 12; otherwise the cards load directly. Missing
     * preferences count as not shown.
     */
    public final void openFavoriteChooser(PatternScan item) {
        Context context = getContext();
        SharedPreferences mPref = AppPreferences.getPreferences(context);

        String userDb = AppPreferences.getCurrentUserDb(context);
        String cacheKey = "favorite_choose_games_screen_" + userDb;

        boolean shouldShow = mPref != null && mPref.getBoolean(cacheKey, true);

        if (shouldShow) {
            showStudyPopup(item, 12, false);
        } else {
            loadFavoriteItems(12, item);
        }
    }

    /**
     * A table with no saved favourite games always opens the popup. Otherwise, with cards
     * available, a loading state is posted with a 500 ms value and a LessonLoadTask runs on the
     * selected pairs, with results going to DelegatingHandler. If games are saved but no cards are
     * selected, nothing happens.
     */
    public final void loadFavoriteItems(int desiredVisibility, PatternScan item) {
        ArrayList<int[]> allCards = selectItems(desiredVisibility, item);
        ArrayList<Integer> favoriteCards = AppPreferences.getFavoriteGames(context, item.label);


        if (favoriteCards.isEmpty()) {
            showStudyPopup(item, desiredVisibility, false);
        } else if (!allCards.isEmpty()) {
            StateHolder3 loadingState = new StateHolder3((byte) 14);
            loadingState.postShow(context, 500L);

            loadTask = new LessonLoadTask(context, 10, AppUtils.getCurrentCourseCode(context), AppPreferences.getNativeLanguageCode(context));
            loadTask.setCallback(new DelegatingHandler(this, loadingState, desiredVisibility, item));

            LoadParams params = new LoadParams();
            params.pairs = allCards;
            loadTask.execute(params);
        }
    }

    /**
     * Mode 11 returns every distinct entry unshuffled and uncapped. Any other mode returns a
     * shuffled selection capped at selectedPlayItems (the units per session).
     */
    public final ArrayList<int[]> selectItems(int idForUpdate, PatternScan test) {

        ArrayList<int[]> availableCards = test.loadDistinctEntries(context);

        if (idForUpdate == 11) {
            return availableCards;
        }

        // The shuffle reorders the list from loadDistinctEntries in place, so both passes below
        // take a random subset of each group.
        Collections.shuffle(availableCards);

        ArrayList<int[]> selectedCards = new ArrayList<>();

        // Entries with ints[2] == 0 are taken first, and the others only fill the remaining
        // places. For example, with selectedPlayItems 10, 4 zero entries and 20 others, the result is 4 +
        // 6 = 10 entries. A selectedPlayItems of 0 or less gives an empty list.
        for (int[] ints : availableCards) {
            if (ints[2] == 0 && selectedCards.size() < settings.selectedPlayItems) {
                selectedCards.add(ints);
            }
        }

        if (selectedCards.size() < settings.selectedPlayItems) {
            for (int[] ints : availableCards) {
                if (ints[2] != 0 && selectedCards.size() < settings.selectedPlayItems) {
                    selectedCards.add(ints);
                }
            }
        }

        return selectedCards;
    }

    /**
     * The expanded height is four normal text sizes plus two paddings; for example, 16 px text and
     * 12 px padding give 64 + 24 = 88 px.
     */
    public final void animateBottomBar(int mode, int listSize) {
        if (rootView == null || favoriteData.height == 0) {
            return;
        }

        int padding = context.getResources().getDimensionPixelSize(R.dimen.padding_normal);
        int sizeNormal = context.getResources().getDimensionPixelSize(R.dimen.normal_text_size);
        int rowTxtHeight = sizeNormal * 4;
        int innerTxtSpaces = padding * 2;
        int finalTop = rowTxtHeight + innerTxtSpaces;

        LinearLayout bottomBtn = rootView.findViewById(R.id.bottomBtn);
        ViewGroup.LayoutParams params = bottomBtn.getLayoutParams();

        switch (mode) {
            // Mode 0 dims the bar to 0.6 for an empty selection and restores full opacity
            // otherwise, and grows the bar from 0 to the expanded height only if it is fully
            // collapsed.
            case 0: {
                if (listSize > 0) {
                    if (bottomBtn.getAlpha() < 1.0f) {
                        bottomBtn.animate()
                                .alpha(1.0f)
                                .setDuration(150)
                                .start();
                    }
                } else {
                    if (bottomBtn.getAlpha() == 1.0f) {
                        bottomBtn.animate()
                                .alpha(0.6f)
                                .setDuration(150)
                                .start();
                    }
                }

                if (params.height == 0) {
                    ValueAnimator animator = ValueAnimator.ofInt(0, finalTop);
                    animator.addUpdateListener(new HeightAnimatorListener2(params, bottomBtn, (byte) 0));
                    animator.setDuration(150);
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.start();
                }
                break;
            }
            // Any other mode collapses a bar whose height is above 0, always animating from the
            // expanded height rather than from its current height.
            default:
                if (params.height > 0) {
                    ValueAnimator animator = ValueAnimator.ofInt(finalTop, 0);
                    animator.addUpdateListener(new HeightAnimatorListener2(params, bottomBtn, (byte) 1));
                    animator.setDuration(150);
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.start();
                }
        }
    }

    /**
     * Leaves selection: the adapter goes back to mode 1, the toolbar to its normal state, and mode
     * 4 (any non-zero mode) collapses the bottom bar.
     */
    public final void resetSelection() {
        if (adapter != null) {
            adapter.setMode(1);
        }
        setToolbarState(1);

        animateBottomBar(4, 0);
    }

    public final void confirmAction(int state) {
        // State 2 resets at once; every other state first shows a yes/no dialog whose answer goes
        // to TaggedDispatcher.
        if (state != 2) {
            AlertDialogBuilder actionDialog = new AlertDialogBuilder(context);
            Resources res = context.getResources();
            actionDialog.setup(
                    res.getString(R.string.fa_di_ac_ti),
                    res.getString(R.string.fa_di_ac_mg),
                    res.getString(R.string.fa_di_ac_ye),
                    res.getString(R.string.fa_di_ac_no),
                    false
            );
            actionDialog.setListener(new TaggedDispatcher(this, (byte) 5));
        } else {
            resetSelection();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


        // Cancels any load still running, since its callback refers to this fragment.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A detached fragment returns before any field is set, leaving them null for later calls.
        if (getContext() == null) {
            return;
        }

        context = getContext();

        rootView = view;

        themeId = AppUtils.getCurrentCourseCode(context);
        favoriteManager = new CourseProgressStore(context, themeId);

        settings = RemoteConfigReader.getFavoriteLimits(context);


        // Without arguments, favoriteData stays null and currentFragment stays 0; with arguments
        // but no depth key, the depth defaults to 1.
        if (getArguments() != null) {
            this.favoriteData = (PatternScan) getArguments().getSerializable("favoriteMainData");
            this.currentFragment = getArguments().getInt("currentFragment", 1);
        }
    }
}
