/*
 * Drives a RecyclerView of statistics cards: each item's type picks a layout in onCreateViewHolder
 * and a branch in onBindViewHolder, and every branch reads the activity through a weak reference
 * and stops when it is gone. Progress cards (type 1) either show a locked area or load per-section
 * progress, then build a tab pager whose pages depend on language and media availability. Daily
 * challenge cards (type 4) read counts from the challenge database, add one row per try and start
 * a timer that keeps the countdown text current. Goal cards (type 2) hand their work to a
 * CourseProgressStore. Static helpers turn a list of battery groups into a fixed list with ids 1
 * to 4.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;
import java.util.WeakHashMap;

/**
 * Each element of items must be a StatsItem, since both the view type and the type 1 binding cast
 * to it.
 */
public final class PerformanceAdapter extends RecyclerView.Adapter {
    /**
     * Read once in the constructor and used by the progress and active-words branches; the
     * challenge branch reads the course code again from the context on each bind.
     */
    public final int courseId;
    /**
     * Theme text colour as a hex string, swapped in for the literal "#000000" inside the HTML
     * resource strings before they are shown.
     */
    public final String textColor;
    public final LayoutInflater inflater;
    public byte defaultTab = 2;
    public int pageIndex = 0;
    public final ArrayList items;
    public ArrayList stateItems = new ArrayList();
    public ArrayList pendingItems = new ArrayList();
    /**
     * Set together with refreshRunnable by scheduleDailyRefresh, so both are non-null only while a
     * countdown refresh is pending; both are cancelled and cleared before a new one is posted,
     * which keeps at most one pending.
     */
    public Handler refreshHandler;
    public RefreshRunnable refreshRunnable;
    /**
     * Holds the context only weakly, so binding checks get() for null before use; several branches
     * cast it to MainActivity, Activity or BaseActivity, so the context passed in must be such an
     * activity for those cards.
     */
    public final WeakReference contextRef;
    /**
     * Remembers the callback this adapter registered on each pager, so a recycled holder that is
     * bound again drops the old callback instead of stacking a second one; weak keys let discarded
     * pagers be collected.
     */
    private final WeakHashMap<ViewPager2, ViewPager2.OnPageChangeCallback> pageCallbacks = new WeakHashMap<>();

    /**
     * The items list is stored as passed, so later changes to it are seen by getItemCount and by
     * binding.
     */
    public PerformanceAdapter(Context context, ArrayList items) {
        this.contextRef = new WeakReference(context);
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        SupportReporter supportReporter = new SupportReporter(context);
        this.courseId = AppUtils.getCurrentCourseCode(context);
        this.textColor = AppUtils.getTextColorHex(context);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // The returned type must be one of the values onCreateViewHolder checks; any other value
        // gets the map layout.
        return ((StatsItem) this.items.get(i)).type;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Types map to layouts as follows: 1 progress, 2 daily goal, 4 daily challenge, 5 active
        // words, 9 achievements, and anything else the map layout.
        LayoutInflater layoutInflater = this.inflater;
        if (i == 1) {
            View viewInflate = layoutInflater.inflate(R.layout.performance_progress, viewGroup, false);
            return new ProgressViewHolder(viewInflate);
        }
        if (i == 2) {
            View viewInflate2 = layoutInflater.inflate(R.layout.performance_daily_goal_layout, viewGroup, false);
            GoalViewHolder goalViewHolder = new GoalViewHolder(viewInflate2);
            // The goal holder's root is set here to the inflated view.
            goalViewHolder.root = viewInflate2;
            return goalViewHolder;
        }
        if (i == 4) {
            View viewInflate3 = layoutInflater.inflate(R.layout.performance_daily_challenge, viewGroup, false);
            return new StatsViewHolder(viewInflate3);
        }
        // The nested negative tests mean only type 5 reaches the active-words inflation at the end
        // of the method.
        if (i != 5) {
            if (i != 9) {
                View viewInflate4 = layoutInflater.inflate(R.layout.performance_map, viewGroup, false);
                PerformanceMapViewHolder performanceMapViewHolder = new PerformanceMapViewHolder(viewInflate4);
                TextViewCustom textViewCustom = viewInflate4.findViewById(R.id.userName_txt);
                return performanceMapViewHolder;
            }
            View viewInflate5 = layoutInflater.inflate(R.layout.performance_achievements, viewGroup, false);
            // Achievements reuse the ProgressViewHolder class with their own layout; their binding
            // reads only itemView, not the holder's fields.
            return new ProgressViewHolder(viewInflate5);
        }
        View viewInflate6 = layoutInflater.inflate(R.layout.performance_active_words, viewGroup, false);
        return new StatsViewHolder(viewInflate6);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder gVar, int i) {
        // Branches on the holder's view type; the position is used only by the type 1 branch, to
        // fetch its section.
        int itemViewType = gVar.getItemViewType();
        int i2 = this.courseId;
        int lockedContainerVisibility = View.VISIBLE;
        // Zero serves both as an argument to the review count task and as the filler for missing
        // try counts.
        Integer numValueOf = 0;
        int lockedAreaVisibility = View.GONE;
        WeakReference weakReference = this.contextRef;
        if (itemViewType != 1) {
            if (itemViewType != 2) {
                if (itemViewType != 4) {
                    if (itemViewType != 5) {
                        // Achievement cards only wire their info and "see all" buttons; they load
                        // no data.
                        if (itemViewType == 9) {
                            View view = gVar.itemView;
                            View viewFindViewById = view.findViewById(R.id.infoAchievementsBtn);
                            View viewFindViewById2 = view.findViewById(R.id.seeAchievementsBtn);
                            new PressFeedbackListener(viewFindViewById, true).setReleaseHandler(new PurchaseClickListener(this, (byte) 1));
                            new PressFeedbackListener(viewFindViewById2, true).setReleaseHandler(new ViewActionHandler(this, (byte) 28));
                            return;
                        }
                        // Map cards, and any other type, get no binding here.
                        return;
                    }
                    StatsViewHolder statsViewHolder = (StatsViewHolder) gVar;
                    // Active-words binding stops if the activity is gone or finishing, because it
                    // starts an async task and wires click handlers on it.
                    if (weakReference.get() == null || ((MainActivity) weakReference.get()).isFinishing()) {
                        return;
                    }
                    LottieAnimationView lottieAnimationView = statsViewHolder.animationView;
                    View view2 = statsViewHolder.indicatorLine;
                    View view3 = statsViewHolder.overlay;
                    // The loading animation is started and faded in over 350 ms while the overlay
                    // is dimmed to 0.6 until the counts arrive.
                    lottieAnimationView.setAnimation(AppUtils.getLoadingAnimationFile((Context) weakReference.get()));
                    lottieAnimationView.playAnimation();
                    lottieAnimationView.setVisibility(View.VISIBLE);
                    lottieAnimationView.animate().alpha(1.0f).setDuration(350L).start();
                    view3.setAlpha(0.6f);
                    // Marks the left tab as selected: bold left title, plain right title and an
                    // indicator weight of 0.
                    statsViewHolder.leftTitle.setTypeface(Typeface.DEFAULT_BOLD);
                    statsViewHolder.rightTitle.setTypeface(Typeface.DEFAULT);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view2.getLayoutParams();
                    layoutParams.weight = 0.0f;
                    view2.setLayoutParams(layoutParams);
                    // The subscription state for the cached course is passed to the task, which
                    // runs with the course id, 0 and 10 and delivers its result to a listener that
                    // holds this holder.
                    boolean zIsActiveForCourse = SubscriptionManager.getInstance((Context) weakReference.get()).isActiveForCourse(i2);
                    ReviewCountTask reviewCountTask = new ReviewCountTask((Context) weakReference.get(), zIsActiveForCourse);
                    reviewCountTask.setListener(new SqliteSchemaHelper(this, statsViewHolder, (byte) 28));
                    reviewCountTask.execute(new Integer[]{Integer.valueOf(i2), numValueOf, 10});
                    new PressFeedbackListener(statsViewHolder.primaryBtn, true).setReleaseHandler(new OfferHandler(this, statsViewHolder, (byte) 27));
                    new PressFeedbackListener(statsViewHolder.secondaryBtn, true).setReleaseHandler(new TaggedHolder(this, statsViewHolder, (byte) 28));
                    new PressFeedbackListener(view3, true).setReleaseHandler(new CallbackAdapter(this));
                    ImageView imageView = statsViewHolder.infoBtn;
                    // The info button is optional in the layout, so it is wired only if present.
                    if (imageView != null) {
                        new PressFeedbackListener(imageView, true).setReleaseHandler(new MultiTaskHandler2(this, (byte) 1));
                        return;
                    }
                    return;
                }
                // Daily challenge binding needs a live context; without one the card is left as
                // inflated.
                if (weakReference.get() == null) {
                    return;
                }
                // One ChallengeWords instance per bind, handed to the play button's handler below.
                ChallengeWords challengeWords = new ChallengeWords((byte) 20, false);
                View view4 = gVar.itemView;
                TextViewCustom textViewCustom2 = view4.findViewById(R.id.playedTxt);
                TextViewCustom textViewCustom3 = view4.findViewById(R.id.openedTxt);
                TextViewCustom textViewCustom4 = view4.findViewById(R.id.takenTxt);
                View viewFindViewById3 = view4.findViewById(R.id.playChallengeBtn);
                LinearLayout linearLayout = view4.findViewById(R.id.statsLayout);
                View viewFindViewById4 = (ImageView) view4.findViewById(R.id.infoGuessBtn);
                // Posted rather than run at once, so the setup runs after this bind has returned.
                viewFindViewById4.post(new DelayedSetupRunnable(this, viewFindViewById4, (byte) 28));
                // Also cancels a refresh still pending from an earlier bind, so only this card's
                // countdown stays scheduled.
                scheduleDailyRefresh(gVar.itemView);
                Context context = (Context) weakReference.get();
                // Holds played, guessed and in-a-row counts in that order; it stays all zeros if
                // the context is gone or no progress row exists.
                int[] iArr = new int[3];
                if (context != null) {
                    // The user key is the current user database name without its ".db" suffix, so
                    // "user1.db" becomes "user1".
                    String userId = AppPreferences.getCurrentUserDb(context).replace(".db", "");
                    int currentCourseCode = AppUtils.getCurrentCourseCode(context);
                    Cursor cursorRunQuery = FavoritesDatabase.getChallengeDatabase(context)
                            .runQuery("Select * from progress where userID = '" + userId + "' and courseID = " + currentCourseCode);
                    if (cursorRunQuery != null) {
                        // Only the first matching row is read; with no rows the zeros stay, and
                        // the cursor is closed in both cases.
                        if (cursorRunQuery.getCount() > 0) {
                            cursorRunQuery.moveToFirst();
                            iArr[0] = cursorRunQuery.getInt(cursorRunQuery.getColumnIndex("played"));
                            iArr[1] = cursorRunQuery.getInt(cursorRunQuery.getColumnIndex("guessed"));
                            iArr[2] = cursorRunQuery.getInt(cursorRunQuery.getColumnIndex("inRow"));
                        }
                        cursorRunQuery.close();
                    }
                }
                Context context2 = (Context) weakReference.get();
                // Collects the try1 to try6 counts in order, one per chart row.
                ArrayList arrayList = new ArrayList();
                if (context2 != null) {
                    String userId = AppPreferences.getCurrentUserDb(context2).replace(".db", "");
                    int currentCourseCode2 = AppUtils.getCurrentCourseCode(context2);
                    Cursor cursorRunQuery2 = FavoritesDatabase.getChallengeDatabase(context2)
                            .runQuery("Select * from progress where userID = '" + userId + "' and courseID = " + currentCourseCode2);
                    if (cursorRunQuery2 != null) {
                        if (cursorRunQuery2.getCount() > 0) {
                            cursorRunQuery2.moveToFirst();
                            arrayList.add(Integer.valueOf(cursorRunQuery2.getInt(cursorRunQuery2.getColumnIndex("try1"))));
                            arrayList.add(Integer.valueOf(cursorRunQuery2.getInt(cursorRunQuery2.getColumnIndex("try2"))));
                            arrayList.add(Integer.valueOf(cursorRunQuery2.getInt(cursorRunQuery2.getColumnIndex("try3"))));
                            arrayList.add(Integer.valueOf(cursorRunQuery2.getInt(cursorRunQuery2.getColumnIndex("try4"))));
                            arrayList.add(Integer.valueOf(cursorRunQuery2.getInt(cursorRunQuery2.getColumnIndex("try5"))));
                            arrayList.add(Integer.valueOf(cursorRunQuery2.getInt(cursorRunQuery2.getColumnIndex("try6"))));
                        }
                        cursorRunQuery2.close();
                    }
                    // A missing row is replaced by six zeros so the chart still shows six rows; if
                    // the context was gone the list stays empty and no rows are added.
                    if (arrayList.isEmpty()) {
                        for (int i5 = 0; i5 < 6; i5++) {
                            arrayList.add(numValueOf);
                        }
                    }
                }
                // Each line formats one count into its resource string and then recolours the
                // "#000000" placeholder with the theme colour.
                textViewCustom2.setTextHtml(((Context) weakReference.get()).getResources().getString(R.string.p_dc_l_1, AppUtils.formatNumber(iArr[0], true)).replace("#000000", this.textColor));
                textViewCustom3.setTextHtml(((Context) weakReference.get()).getResources().getString(R.string.p_dc_l_2, AppUtils.formatNumber(iArr[1], true)).replace("#000000", this.textColor));
                textViewCustom4.setTextHtml(((Context) weakReference.get()).getResources().getString(R.string.p_dc_l_3, AppUtils.formatNumber(iArr[2], true)).replace("#000000", this.textColor));
                // Recycled holders keep their old rows, so they are removed before the new ones
                // are added.
                linearLayout.removeAllViewsInLayout();
                int i6 = 0;
                // Adds one row per try and keeps the largest count; for counts [2, 5, 3, 0, 0, 1]
                // six rows are added and i6 ends at 5, and with all zeros it stays 0.
                for (int i7 = 0; i7 < arrayList.size(); i7++) {
                    linearLayout.addView(this.inflater.inflate(R.layout.performance_chalenge_stats_item_layout, (ViewGroup) null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    if (((Integer) arrayList.get(i7)).intValue() > i6) {
                        i6 = ((Integer) arrayList.get(i7)).intValue();
                    }
                }
                // The listener gets the rows, the counts and the maximum, and does its work after
                // the layout pass, when the rows have been measured.
                linearLayout.getViewTreeObserver().addOnGlobalLayoutListener(new StatsLayoutListener(this, linearLayout, arrayList, i6));
                new PressFeedbackListener(viewFindViewById4, true).setReleaseHandler(new ProgressItemHelper((byte) 21));
                new PressFeedbackListener(viewFindViewById3, true).setReleaseHandler(new CallbackAdapter2(this, challengeWords));
                return;
            }
            // A fresh store is built on each bind with course id 0 and this context as owner; it
            // then gets the text colour and the settings from AppPreferences.
            CourseProgressStore courseProgressStore = new CourseProgressStore((byte) 1);
            courseProgressStore.courseId = 0;
            courseProgressStore.owner = (Context) weakReference.get();
            View view5 = gVar.itemView;
            Context context3 = (Context) courseProgressStore.owner;
            if (context3 != null) {
                courseProgressStore.state = AppUtils.getTextColorHex(context3);
                AppUtils.getCurrentCourseCode(context3);
                courseProgressStore.config = AppPreferences.buildSettings(context3);
                LinearLayout linearLayout2 = view5.findViewById(R.id.lockedContainer);
                if (linearLayout2 != null) {
                    // The lock overlay is shown only while the host is inactive
                    if (AppUtils.isHostActive(context3)) {
                        lockedContainerVisibility = View.GONE;
                    }
                    linearLayout2.setVisibility(lockedContainerVisibility);
                }
                // The graph is drawn with a starting offset of 0; the previous and next buttons
                // below share this store and view, so they act on the same state.
                courseProgressStore.bindGoalGraph(view5, 0);
                TextView textView = view5.findViewById(R.id.showCurrentTxt);
                new PressFeedbackListener(textView, true).setReleaseHandler(new TaggedHolder2(courseProgressStore, view5, (byte) 14));
                LinearLayout linearLayoutFindViewById = view5.findViewById(R.id.previousBtn);
                new PressFeedbackListener(linearLayoutFindViewById, true).setReleaseHandler(new MultiRoleHolder((byte) 15, courseProgressStore, view5, false));
                LinearLayout linearLayoutFindViewById2 = view5.findViewById(R.id.nextBtn);
                new PressFeedbackListener(linearLayoutFindViewById2, true).setReleaseHandler(new MultiTypeHolder2(courseProgressStore, view5, (byte) 15));
                View viewFindViewById5 = view5.findViewById(R.id.openGoalBtn);
                new PressFeedbackListener(viewFindViewById5, true).setReleaseHandler(new TaskHolder(courseProgressStore, view5, (byte) 14));
                ImageView imageView2 = view5.findViewById(R.id.infoGoalBtn);
                new PressFeedbackListener(imageView2, true).setReleaseHandler(new CourseManager(context3));
                return;
            }
            // With no context the goal card is not bound.
            return;
        }
        // The section is taken by adapter position, so items must not have changed since the
        // holder was bound to this position.
        StatsSection statsSection = ((StatsItem) this.items.get(i)).section;
        if (weakReference.get() == null) {
            return;
        }
        ProgressViewHolder progressViewHolder = (ProgressViewHolder) gVar;
        boolean hostActive = AppUtils.isHostActive((Context) weakReference.get());
        // The locked area is GONE while the host is active, and VISIBLE otherwise.
        if (!hostActive) {
            lockedAreaVisibility = View.VISIBLE;
        }
        progressViewHolder.lockedArea.setVisibility(lockedAreaVisibility);
        if (hostActive) {
            // Entries that already have progress are shown directly, otherwise they are loaded first
            boolean hasProgress = false;
            ArrayList arrayList2 = statsSection.items;
            if (!arrayList2.isEmpty()) {
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    ProgressItem progressItem = (ProgressItem) it.next();
                    // One entry with a count or total above zero is enough to show the section as
                    // is; otherwise a background thread loads it first.
                    if (progressItem.count > 0 || progressItem.total > 0) {
                        ((Activity) weakReference.get()).runOnUiThread(new TaggedRunnable((byte) 29, progressViewHolder, statsSection, false));
                        hasProgress = true;
                        break;
                    }
                }
            }
            if (!hasProgress) {
                new StatsLoaderThread(this, statsSection, progressViewHolder, (byte) 1).start();
            }
        } else {
            ((Activity) weakReference.get()).runOnUiThread(new TaggedRunnable((byte) 1, progressViewHolder, statsSection, false));
        }
        if (weakReference.get() != null) {
            ViewPager2 viewPager2 = progressViewHolder.tabPager;
            LinearLayout linearLayout4 = progressViewHolder.tabContainer;
            if (viewPager2 != null) {
                // Page values: 0 only if the language is available, 1 only if it has media, 2 and
                // 3 always. With language but no media the list is [0, 2, 3].
                ArrayList arrayList3 = new ArrayList();
                boolean languageAvailable = AppUtils.isLanguageAvailable((Context) weakReference.get(), this.courseId);
                boolean hasMedia = AppUtils.hasMediaForLanguage((Context) weakReference.get(), this.courseId);
                if (languageAvailable) {
                    arrayList3.add(0);
                }
                if (hasMedia) {
                    arrayList3.add(1);
                }
                arrayList3.add(2);
                arrayList3.add(3);
                GamesPagerAdapter gamesPagerAdapter = new GamesPagerAdapter((BaseActivity) weakReference.get(), arrayList3, (byte) 2);
                // Removes this adapter's earlier callback on the same pager before the new adapter
                // is set.
                ViewPager2.OnPageChangeCallback previousCallback = this.pageCallbacks.remove(viewPager2);
                if (previousCallback != null) {
                    viewPager2.unregisterOnPageChangeCallback(previousCallback);
                }
                // Swiping is turned off, so pages change only through the tab bar.
                viewPager2.setUserInputEnabled(false);
                viewPager2.setAdapter(gamesPagerAdapter);
                // With neither language nor media the pages are [2, 3] and the tab bar gets two
                // titles; otherwise it gets three.
                if (!languageAvailable && !hasMedia) {
                    TabBar tabBar = new TabBar((Context) weakReference.get(), linearLayout4, 0, ((Context) weakReference.get()).getResources().getString(R.string.stats_tab_app_words_title), ((Context) weakReference.get()).getResources().getString(R.string.stats_tab_app_phrases_title));
                    TaggedDispatcher3 taggedDispatcher3 = new TaggedDispatcher3((byte) 29, progressViewHolder, arrayList3, false);
                    ActionDispatcher5 listener = tabBar.listener;
                    // The tab bar's listener is created on first use, and its target is then
                    // pointed at a dispatcher holding this holder and the page list.
                    if (listener == null) {
                        listener = new ActionDispatcher5((byte) 15);
                        tabBar.listener = listener;
                    }
                    listener.target = taggedDispatcher3;
                } else {
                    TabBar tabBar2 = new TabBar((Context) weakReference.get(), linearLayout4, 1, ((Context) weakReference.get()).getResources().getString(R.string.stats_tab_app_alphabet_title), ((Context) weakReference.get()).getResources().getString(R.string.stats_tab_app_words_title), ((Context) weakReference.get()).getResources().getString(R.string.stats_tab_app_phrases_title));
                    TaggedDispatcher3 dispatchHolder = new TaggedDispatcher3((byte) 29, progressViewHolder, arrayList3, false);
                    ActionDispatcher5 listener2 = tabBar2.listener;
                    if (listener2 == null) {
                        listener2 = new ActionDispatcher5((byte) 15);
                        tabBar2.listener = listener2;
                    }
                    listener2.target = dispatchHolder;
                }
                // Opens on the page whose value is 2; in [0, 2, 3] that is index 1, and in [2, 3]
                // index 0.
                int tabIndex = arrayList3.indexOf(2);
                if (tabIndex >= 0) {
                    viewPager2.setCurrentItem(tabIndex);
                }
                SelectionAnimator selectionAnimator = new SelectionAnimator(this, arrayList3, progressViewHolder, languageAvailable, hasMedia);
                // Stored so the next bind of this pager can unregister it.
                this.pageCallbacks.put(viewPager2, selectionAnimator);
                viewPager2.registerOnPageChangeCallback(selectionAnimator);
                // Puts the inner letters/rules tabs back in their starting state for this holder.
                setupTabs(progressViewHolder);
                progressViewHolder.divider.setVisibility(View.GONE);
                View viewChildAt = viewPager2.getChildAt(0);
                // When the pager has a child but has not been measured yet, a layout listener
                // finishes the setup after the next layout pass.
                if (viewChildAt != null && viewPager2.getMeasuredHeight() == 0) {
                    viewChildAt.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutTask(this, viewChildAt, progressViewHolder, (byte) 4));
                }
            }
        }
        ImageView imageView3 = progressViewHolder.expandBtn;
        // The expand button is optional in the layout.
        if (imageView3 != null) {
            new PressFeedbackListener(imageView3, true).setReleaseHandler(new ActionDispatcher5(this, (byte) 27));
        }
    }

    /**
     * Animates a float from f to f2 over 300 ms and hands each frame to a LayoutParamsUpdater on
     * the layout; for example 0 to 1 runs the whole range.
     */
    public static void animateWeight(LinearLayout linearLayout, float f, float f2) {
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(f, f2);
        valueAnimatorOfFloat.setDuration(300L);
        valueAnimatorOfFloat.addUpdateListener(new LayoutParamsUpdater(linearLayout, (byte) 1));
        valueAnimatorOfFloat.start();
    }

    /**
     * Builds a two-column grid whose cell width is half the view's measured width, so 720 px gives
     * 360; before layout the width is 0, so call it after measuring.
     */
    public final void setupGrid(int i, RecyclerView recyclerView, ArrayList arrayList) {
        WeakReference weakReference = this.contextRef;
        BatteryGridAdapter gridAdapter = new BatteryGridAdapter(i, recyclerView.getMeasuredWidth() / 2, (Context) weakReference.get(), arrayList);
        recyclerView.setAdapter(gridAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
        DismissCallback dismissCallback = new DismissCallback(this, (byte) 3);
        ViewActionHandler viewActionHandler = gridAdapter.actionHandler;
        // The grid adapter's action handler is created on first use and then pointed at a
        // DismissCallback for this adapter.
        if (viewActionHandler == null) {
            viewActionHandler = new ViewActionHandler((byte) 16);
            gridAdapter.actionHandler = viewActionHandler;
        }
        viewActionHandler.target = dismissCallback;
    }

    /**
     * Resets the inner tabs to the letters tab: bold letters title, plain rules title and the
     * moving line at weight 0; each tab button gets a handler with the same views.
     */
    public final void setupTabs(ProgressViewHolder progressViewHolder) {
        LinearLayout linearLayout = progressViewHolder.itemView.findViewById(R.id.movingLine);
        View viewFindViewById = progressViewHolder.itemView.findViewById(R.id.lettersBtn);
        View viewFindViewById2 = progressViewHolder.itemView.findViewById(R.id.rulesBtn);
        TextView textView = progressViewHolder.itemView.findViewById(R.id.lettersTitleTxt);
        TextView textView2 = progressViewHolder.itemView.findViewById(R.id.rulesTitleTxt);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView2.setTypeface(Typeface.DEFAULT);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.weight = 0.0f;
        linearLayout.setLayoutParams(layoutParams);
        new PressFeedbackListener(viewFindViewById, true).setReleaseHandler(new LettersTabHandler(this, textView, textView2, linearLayout, progressViewHolder));
        new PressFeedbackListener(viewFindViewById2, true).setReleaseHandler(new RulesTabHandler(this, textView, textView2, linearLayout, progressViewHolder));
    }

    public final void scheduleDailyRefresh(View view) {
        Handler handler = this.refreshHandler;
        if (handler != null && this.refreshRunnable != null) {
            handler.removeCallbacks(this.refreshRunnable);
            this.refreshHandler = null;
            this.refreshRunnable = null;
        }
        WeakReference weakReference = this.contextRef;
        if (weakReference.get() == null || view == null) {
            return;
        }
        TextViewCustom txtState = view.findViewById(R.id.stateTxt);
        TextView playBtn = view.findViewById(R.id.playChallengeBtn);
        if (txtState == null || playBtn == null) {
            return;
        }
        // A remaining time of 0 means the challenge can be played now, so the ready text is shown
        // and no refresh is posted, which ends the countdown.
        if (ChallengeWords.getRemainingMillis((Context) weakReference.get()) == 0) {
            txtState.setTypeface(Typeface.DEFAULT_BOLD);
            txtState.setTextColor(((Context) weakReference.get()).getColor(R.color.text_color_1));
            txtState.setText(((Context) weakReference.get()).getResources().getString(R.string.p_dc_s_m));
            playBtn.setText(((Context) weakReference.get()).getResources().getString(R.string.p_dc_s_p));
            return;
        }
        txtState.setTypeface(Typeface.DEFAULT);
        txtState.setTextColor(((Context) weakReference.get()).getColor(R.color.text_color_1));
        // The first two countdown parts are filled into the second line of the message.
        String[] countdownParts = ChallengeWords.getCountdownParts();
        txtState.setTextHtml(((Context) weakReference.get()).getResources().getString(R.string.p_dc_e_m_1) + "\r\n" + ((Context) weakReference.get()).getResources().getString(R.string.p_dc_e_m_2, countdownParts[0], countdownParts[1]).replace("#000000", this.textColor));
        playBtn.setText(((Context) weakReference.get()).getResources().getString(R.string.w_c_d_d_a_b_1));
        // Both calendars are in UTC, and the target is the start of today plus 86 400 000 ms, so
        // timeInMillis is the time left until the next UTC midnight.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.getDefault());
        calendar.setTimeInMillis(AppUtils.getCurrentTimeMillis());
        calendar.setTimeInMillis(AppUtils.getCurrentTimeMillis());
        Calendar calendarNow = AppUtils.getCalendarNow();
        calendarNow.setTimeInMillis(86400000 + AppUtils.getTodayStartUtc());
        long timeInMillis = calendarNow.getTimeInMillis() - calendar.getTimeInMillis();
        // Created without a looper argument, so it posts to the calling thread's looper, the UI
        // thread when called from binding.
        this.refreshHandler = new Handler();
        this.refreshRunnable = new RefreshRunnable(this, view, (byte) 0);
        // Refresh right after the next full minute of the countdown, at most one minute later
        this.refreshHandler.postDelayed(this.refreshRunnable, Math.min(((timeInMillis % 3600000) % 60000) + 100, 60000L));
    }

    /**
     * Returns the first group with the id; if none matches it returns a new empty group with an
     * empty name, so the result is never null.
     */
    public static BatteryGroup findGroupById(int i, ArrayList arrayList) {
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            BatteryGroup batteryGroup = (BatteryGroup) it.next();
            if (batteryGroup.id == i) {
                return batteryGroup;
            }
        }
        return new BatteryGroup(i, "", new ArrayList());
    }

    /**
     * Returns true as soon as one group has items; an empty list, or one where all groups are
     * empty, gives false.
     */
    public static boolean hasNonEmptyGroup(ArrayList arrayList) {
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            if (!((BatteryGroup) it.next()).items.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rewrites the list in place, from a copy, to exactly four groups with ids 1 to 4 in order;
     * for ids [3, 1, 7] the result is [1, new empty 2, 3, new empty 4], id 7 is dropped, and of
     * duplicate ids only the first is kept.
     */
    public static void fillGroups(ArrayList arrayList) {
        ArrayList arrayList2 = new ArrayList(arrayList);
        arrayList.clear();
        arrayList.add(findGroupById(1, arrayList2));
        arrayList.add(findGroupById(2, arrayList2));
        arrayList.add(findGroupById(3, arrayList2));
        arrayList.add(findGroupById(4, arrayList2));
    }
}
