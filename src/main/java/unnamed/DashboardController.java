/*
 * Builds a course dashboard: topic cards that expand into lesson rows read from SQLite, for the
 * course kind in courseType (1 reads alphabet rows from Media, 2 the words database, others the
 * phrases database). Generation is a chain: continueGeneration posts a RowUpdateRunnable to the UI
 * thread for one pending topic, bindTopicCard fills that card, stores it in the fragment behind
 * tabHolder and, while generating is set, calls continueGeneration with the next index; an
 * out-of-range index ends the run. expandTopic rebuilds a card's lessons, reuses row views whose
 * tag matches and inflates the rest, and bindSubtopicItem fills each row.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.CustomProgressBar;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.perf.metrics.Trace;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Of the two constructors, only the second sets a scroll view, a card container and an async
 * inflater, which autoScrollIfNeeded, addCardAt and the inflation path of expandTopic need.
 */
public final class DashboardController {
    public int dashboardState;
    public AsyncInflater asyncInflater;
    /**
     * Course kind that selects most branches: 1 takes the alphabet path (Media rows, letter and
     * rule layouts, 500 ms scroll and 200 ms row delays), 2 the words database and words strings,
     * and any other value the phrases database.
     */
    public final int courseType;
    /**
     * -1 means no scroll is waiting; autoScrollIfNeeded fires once the loaded card index reaches
     * this value plus four (capped at the last topic) and then resets it to -1.
     */
    public int pendingScrollIndex;
    /**
     * Card of the first lesson of the first words topic (courseType 2), recorded in
     * bindSubtopicItem; when row 8 of a words dashboard is bound it becomes the target of the hand
     * tutorial.
     */
    public CardView firstCard;
    public DashboardGenerateThread generator;
    /**
     * Weak so the controller does not hold the screen alive; most methods call get() and cast the
     * result without a null check, so they run only while the context exists, and
     * continueGeneration also needs it to be an Activity.
     */
    public final WeakReference<Context> contextRef;
    /**
     * Set only by the second constructor; autoScrollIfNeeded animates this view.
     */
    public WeakReference<NestedScrollView> scrollViewRef;
    /**
     * Set only by the second constructor; addCardAt inserts cards into it.
     */
    public WeakReference<LinearLayout> containerRef;
    public int languageId;
    /**
     * Level ids as text that is pasted into SQL "in (...)" lists, so it has to be a
     * comma-separated list of numbers; buildSubtopicItems also checks whether the text contains
     * "1".
     */
    public String levelIds;
    /**
     * Together with currentLevelIds, a snapshot of the course and levels the shown dashboard was
     * built for; onTopicClick compares them with the current settings and continueGeneration
     * restores them from languageId and levelIds when a run ends.
     */
    public int activeLanguageId;
    /**
     * Native language code; subtopic titles are translated into it and activeLevelId is reset to
     * it.
     */
    public int userLanguageId;
    public String currentLevelIds;
    /**
     * Its target is the DashboardFragment whose items list and content layout receive the
     * generated rows.
     */
    public StreamCacheHelper tabHolder;
    /**
     * Topic items from an earlier build; findTopicById searches it so a rebuilt lesson row can
     * start its progress animation from the value shown before.
     */
    public ArrayList<DashboardItem> topics;
    /**
     * Indexed in step with pendingTopicIds: continueGeneration(i) binds visibleTopics.get(i) for
     * pendingTopicIds.get(i).
     */
    public final ArrayList<DashboardItem> visibleTopics;
    /**
     * Number of fragment rows kept when a run ends; views beyond it are removed, and surplus items
     * are removed only when it is above zero.
     */
    public int renderedCount;
    /**
     * Order in which topics are generated; the run ends at the first index past its end.
     */
    public ArrayList<Integer> pendingTopicIds;
    /**
     * Full ordered topic list that gives each card its position and its first, middle or last
     * type.
     */
    public ArrayList<Integer> topicIds;
    /**
     * With courseType 1 and exactly one pending topic, makes getPositionType return 5, which
     * bindTopicCard answers by expanding that card on layout.
     */
    public boolean singleMode;
    /**
     * Scroll offset restored by autoScrollIfNeeded; a negative value disables the restore.
     */
    public int savedScrollY;
    public int selectedTopicId;
    /**
     * From isActiveForCourse; when true, no alphabet lesson is locked.
     */
    public boolean isPremium;
    /**
     * From hasPremiumAccess; when true, buildSubtopicItems adds no "more" row.
     */
    public boolean isLocked;
    /**
     * While true, each bound card triggers the next one through continueGeneration.
     */
    public boolean generating;
    public int activeLevelId;
    /**
     * Source of lesson counts: countChildMediaRepeat for rules and countWordsInSubtopic for words
     * and phrases.
     */
    public ProgressStatsTask statsHelper;
    /**
     * Its ch field equal to 1 makes querySubtopicRows drop subtopics marked Adult = 1.
     */
    public UserSettings dashboardConfig;
    // The dashboard's generation state, kept by DashboardFragment.loadDashboard: the course it was
    // built for, its settings, and the running generation.
    public int courseId;
    public int nativeLanguageId;
    public String stateKey = "";
    public KdSettings settings;
    public boolean accessAllowed;
    public boolean courseUnlocked;
    public int lastAdultFilter = -1;
    public int lastDisplayMode = -1;
    public ArrayList<Integer> allTopicIds;
    public ArrayList<DashboardItem> cachedItems;
    public boolean fullReload;
    public boolean generationFinished;
    public DashboardGenerateThread generateThread;
    public CourseProgressLoader progressLoader;
    public int scrollTarget;

    /**
     * Builds from an activity: the course code comes from the current course, the level text from
     * the course type, and the stats helper is initialized; no scroll view, container or inflater
     * is set.
     */
    public DashboardController(wpActivity activity, int course) {
        this.visibleTopics = new ArrayList<>();
        this.renderedCount = 0;
        this.pendingScrollIndex = -1;
        this.singleMode = false;
        this.selectedTopicId = -1;
        this.dashboardState = -1;
        this.contextRef = new WeakReference<>(activity);
        this.courseType = course;
        this.languageId = AppUtils.getCurrentCourseCode(activity);
        this.levelIds = AppUtils.getFormattedScore(activity, course);
        this.currentLevelIds = this.levelIds;
        this.activeLanguageId = this.languageId;
        this.userLanguageId = AppPreferences.getNativeLanguageCode(activity);
        this.activeLevelId = this.userLanguageId;
        // The helper is constructed and then initialized with the same arguments; the second
        // constructor skips initialize.
        this.statsHelper = new ProgressStatsTask(activity, this.languageId);
        this.statsHelper.initialize(activity, this.languageId);
        this.dashboardConfig = AppPreferences.getSettings(activity);
        // Both subscription flags are computed once here for languageId.
        this.isPremium = SubscriptionManager.getInstance(activity).isActiveForCourse(this.languageId);
        this.isLocked = SubscriptionManager.getInstance(activity).hasPremiumAccess(this.languageId);
    }

    /**
     * Here course becomes languageId, while level becomes courseType and is also the argument for
     * the level text.
     */
    public DashboardController(Context context, int course, int level, NestedScrollView scrollView, LinearLayout container) {
        this.visibleTopics = new ArrayList<>();
        this.renderedCount = 0;
        this.pendingScrollIndex = -1;
        this.singleMode = false;
        this.selectedTopicId = -1;
        this.dashboardState = -1;
        this.contextRef = new WeakReference<>(context);
        this.languageId = course;
        this.levelIds = AppUtils.getFormattedScore(context, level);
        this.currentLevelIds = this.levelIds;
        this.activeLanguageId = this.languageId;
        this.userLanguageId = AppPreferences.getNativeLanguageCode(context);
        this.activeLevelId = this.userLanguageId;
        this.courseType = level;
        this.scrollViewRef = new WeakReference<>(scrollView);
        this.containerRef = new WeakReference<>(container);
        this.statsHelper = new ProgressStatsTask(context, this.languageId);
        this.dashboardConfig = AppPreferences.getSettings(context);
        // Needed by expandTopic to inflate rows whose view cannot be reused.
        this.asyncInflater = new AsyncInflater(context, (byte) 8);
        scrollView.setOnScrollChangeListener(new ChoiceListener(this, (byte) 24));
    }

    /**
     * Fills one lesson row inside a topic card. The row kind comes from subtopicId: -145 is the
     * tutorial button, -146 the row announcing more subtopics, and any other id a lesson card with
     * progress and a lock state. When the last row of the list is bound, the enclosing expandable
     * learns whether a -146 row exists and is opened, animated or at once.
     */
    public final void bindSubtopicItem(View cardView, View subView, DashboardItem topicItem, DashSubtopicRowData subItem, ArrayList<DashSubtopicRowData> subtopics, int topicPos, int subPos, boolean animateExpand) {
        applyLayoutDirection(subView);
        int subtopicId = subItem.subtopicId;
        int[] itemCount = subItem.levelIds;
        boolean locked = subItem.locked;
        String title = subItem.subTitle;
        ProgressInfo performance = subItem.progress;
        int app = this.courseType;
        // Tutorial rows carry no progress or counts (both null), so only the title and the press
        // handler are set.
        if (subtopicId == -145) {
            TextViewCustom tutorialbutton = subView.findViewById(R.id.tutorialBtn);
            tutorialbutton.setText(title);
            new PressFeedbackListener(tutorialbutton, true).setReleaseHandler(new DashboardItemClickListener(this, topicItem, subItem, topicPos, subtopics, (byte) 0));
        } else {
            TextViewCustom titleTxt = subView.findViewById(R.id.subtopicTitleTxt);
            CardView card = subView.findViewById(R.id.cardContainer);
            // Rows take the colour of their topic's position, so they match the parent card.
            card.setCardBackgroundColor(((Context) this.contextRef.get()).getColor(getCardColor(topicPos)));
            // A locked card loses its shadow; an unlocked one keeps the elevation it already has.
            card.setElevation(locked ? 0.0f : card.getElevation());
            // The "more" row's title is HTML built with a colour argument, so it is set as HTML
            // rather than plain text.
            if (subtopicId == -146) {
                titleTxt.setTextHtml(title);
                View itemsContainer = subView.findViewById(R.id.itemsContainer);
                new PressFeedbackListener(itemsContainer, true).setReleaseHandler(new ClickAction((byte) 8));
            } else {
                boolean completed = performance.completed;
                float totalValue = performance.current;
                titleTxt.setText(title);
                // Alpha is set in both branches because an inflated row can be reused for a lesson
                // whose lock state changed; the view tag in expandTopic does not encode the lock.
                if (locked) {
                    subView.setAlpha(0.4f);
                } else {
                    subView.setAlpha(1.0f);
                }
                // The badge is looked up per row and skipped when absent; a hidden badge here
                // takes no space (GONE), unlike the INVISIBLE used on topic cards.
                View completed_container = subView.findViewById(R.id.completedContainer);
                if (completed_container != null) {
                    completed_container.setBackground(((Context) this.contextRef.get()).getDrawable(getCompletedBadgeRes(topicPos)));
                    completed_container.setVisibility(completed ? View.VISIBLE : View.GONE);
                }
                // Alphabet rows animate their bar from the previously shown ratio to the current
                // one.
                if (app == 1) {
                    CustomProgressBar progress_A = subView.findViewById(R.id.progress);
                    if (progress_A != null) {
                        animateProgress(progress_A, performance.previous, totalValue);
                    }
                    String entryTitle = topicItem.title;
                    float count = topicItem.progress.current;
                    // Rule topics show the first element of the counts from countChildMediaRepeat;
                    // letter rows skip this text.
                    if (topicItem.alphabet) {
                        ((TextViewCustom) subView.findViewById(R.id.typeTxt)).setText(((Context) this.contextRef.get()).getResources().getString(R.string.review_alphabet_rules_item, AppUtils.formatNumber(itemCount[0], true)));
                    }
                } else {
                    TextViewCustom value = subView.findViewById(R.id.subtopicWordsTxt);
                    CustomProgressBar progress = subView.findViewById(R.id.progressInactive);
                    float ratio = performance.previous;
                    int entryId = topicItem.id;
                    // Only the words course records a card here, and only for the first lesson of
                    // the first topic.
                    if (this.courseType == 2 && topicPos == 0 && subPos == 0) {
                        this.firstCard = card;
                    }
                    // Words and phrases use different strings but the same count, the second
                    // element of the row's counts.
                    value.setText(((Context) this.contextRef.get()).getResources().getString(this.courseType == 2 ? R.string.o_s_2_1 : R.string.o_s_2_2, AppUtils.formatNumber(itemCount[1], true)));
                    // Completed rows get no animation; animateProgress also returns quietly when
                    // the layout has no such bar.
                    if (!completed) {
                        animateProgress(progress, ratio, totalValue);
                    }
                }
                // Locked cards drop the touch feedback and take a plain click handler; unlocked
                // cards drop the click handler and take press feedback. Clearing the other
                // listener matters because a reused view may switch between the two states.
                if (locked) {
                    card.setOnTouchListener(null);
                    card.setOnClickListener(new ClickActionListener(this, subItem, (byte) 3));
                } else {
                    card.setOnClickListener(null);
                    new PressFeedbackListener(card, true).setReleaseHandler(new DashboardItemClickListener(this, topicItem, subItem, topicPos, subtopics, (byte) 1));
                }
            }
        }
        // Runs on each binding of the last row; scans all rows for a -146 entry to tell the
        // expandable whether more levels exist.
        if (subPos == subtopics.size() - 1) {
            boolean showMore = false;
            for (int i = 0; i < subtopics.size(); i++) {
                if (subtopics.get(i).subtopicId == -146) {
                    showMore = true;
                }
            }
            ExpandableLayout2 expand = cardView.findViewById(R.id.expendableRelative);
            expand.setMoreLevelsExist(showMore);
            if (animateExpand) {
                expand.expand();
                // The scroll is posted after the expand starts: 200 ms later for alphabet courses,
                // on the next loop pass for others; the return skips the immediate expand below.
                new Handler().postDelayed(new DelayedScrollRunnable((byte) 14, this, cardView, false), app == 1 ? 200L : 0L);
                return;
            }
            expand.expandImmediately();
        }
    }

    /**
     * Binds one topic card and then, whatever the card, reports the row to the fragment and
     * advances generation. type comes from getPositionType (1 first, 2 middle, 3 last, 5 single
     * alphabet topic) and orderId is the card's position, which picks its colour set. A null
     * cardView skips binding but still stores the item and continues the chain.
     */
    public final void bindTopicCard(View cardView, int type, int orderId, DashboardItem entry, BindArgs args) {
        if (cardView != null) {
            Context context = (Context) this.contextRef.get();
            int app = this.courseType;
            if (entry != null) {
                int[] data = entry.counts;
                ProgressInfo performance = entry.progress;
                applyLayoutDirection(cardView);
                View topic_container = cardView.findViewById(R.id.topicContainer);
                // Tags the first card when this dashboard's course kind matches the stored last
                // app, so that card can be located by its tag.
                if (orderId == 0 && app == AppPreferences.getLastApp((Context) this.contextRef.get()) && topic_container != null) {
                    topic_container.setTag("topicFirstDashboard");
                }
                CardView titleTxt = cardView.findViewById(R.id.cardContainer);
                ImageView icon = cardView.findViewById(R.id.topicIcon);
                TextViewCustom title = cardView.findViewById(R.id.topicTitleTxt);
                TextViewCustom subtitle = cardView.findViewById(R.id.typeTxt);
                View completed_container = cardView.findViewById(R.id.completedContainer);
                View progress_container = cardView.findViewById(R.id.progressContainer);
                // Card, text and badge colours all come from orderId % 6, so every sixth card
                // repeats a colour.
                titleTxt.setCardBackgroundColor(((Context) this.contextRef.get()).getColor(getCardColor(orderId)));
                icon.setImageResource(entry.iconRes);
                title.setText(entry.title);
                boolean completed = performance.completed;
                float totalValue = performance.current;
                // Badge and progress block swap visibility; INVISIBLE keeps their space so the
                // card height does not change on completion.
                if (completed_container != null) {
                    completed_container.setBackground(((Context) this.contextRef.get()).getDrawable(getCompletedBadgeRes(orderId)));
                    completed_container.setVisibility(completed ? View.VISIBLE : View.INVISIBLE);
                }
                if (progress_container != null) {
                    progress_container.setVisibility(completed ? View.INVISIBLE : View.VISIBLE);
                }
                // Words and phrases cards show learned and total counts; e.g. counts {12, 40}
                // display as "12" and "/40".
                if (app != 1) {
                    TextViewCustom value = cardView.findViewById(R.id.learnedTxt);
                    TextViewCustom total = cardView.findViewById(R.id.totalTxt);
                    CustomProgressBar progress = cardView.findViewById(R.id.progressInactive);
                    float ratio = performance.previous;
                    value.setTextColor(((Context) this.contextRef.get()).getColor(getItemColor(orderId)));
                    value.setText(AppUtils.formatNumber(data[0], true));
                    total.setTextColor(((Context) this.contextRef.get()).getColor(getItemColor(orderId)));
                    total.setText("/" + AppUtils.formatNumber(data[1], true));
                    subtitle.setText(((Context) this.contextRef.get()).getResources().getString(app == 2 ? R.string.stats_type_performance_words : R.string.stats_type_performance_phrases));
                    animateProgress(progress, ratio, totalValue);
                } else if (entry.id != -145) {
                    TextViewCustom count = cardView.findViewById(R.id.countTxt);
                    animateProgress((CustomProgressBar) cardView.findViewById(R.id.progress), performance.previous, totalValue);
                    count.setTextColor(((Context) this.contextRef.get()).getColor(getItemColor(orderId)));
                    count.setText(AppUtils.formatNumber(data[0], true));
                    subtitle.setText(((Context) this.contextRef.get()).getResources().getString(entry.alphabet ? R.string.stats_type_performance_alphabet : R.string.stats_type_performance_letters));
                }
            }
            // The last card and a single card get a bottom margin of the action_bar_dash_size
            // dimension; the cast requires the card to already sit in a LinearLayout.
            if (type == 3 || type == 5) {
                ((LinearLayout.LayoutParams) cardView.getLayoutParams()).setMargins(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.action_bar_dash_size));
            }
            // A lone alphabet topic is marked expanded and opened on first layout, and gets no
            // press handler in this branch.
            if (orderId == 0 && app == 1 && type == 5) {
                entry.expanded = true;
                cardView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, cardView, orderId));
            } else {
                new PressFeedbackListener(cardView.findViewById(R.id.cardContainer), true).setReleaseHandler(new MultiActionListener((byte) 0, orderId, this, cardView, entry));
            }
            // A card without an expandable has never been expanded; if its topic is the one stored
            // as last opened for this course and kind, it is marked expanded and opened once laid
            // out. From here on entry must not be null.
            if (cardView.findViewById(R.id.expendableRelative) == null) {
                SharedPreferences lastPref = AppPreferences.getPreferences((Context) this.contextRef.get());
                // Missing preferences fall back to -1 before the comparison with the topic id.
                if ((lastPref != null ? lastPref.getInt(KeyBuilder.build("lastOpenedTopic_", this.languageId, app, "_"), -1) : -1) == entry.id) {
                    entry.expanded = true;
                    cardView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, cardView, orderId));
                }
            }
            // Each bound card may trigger the pending scroll restore, so the restore waits until
            // enough cards exist.
            autoScrollIfNeeded(orderId);
            String expandedLays = entry.title;
            ExpandableLayout2 expand = cardView.findViewById(R.id.expendableRelative);
            // Already expanded topics are always re-expanded; otherwise only the first words/phrases topic on first start
            boolean expandNow = true;
            // Example: on the first words dashboard (app 2, orderId 0, flag unset) the card
            // expands and the flag is written; on later runs the flag is true and only cards
            // already expanded reopen.
            if (!entry.expanded && (expand == null || !expand.expanded)) {
                if ((app != 2 && app != 3) || orderId != 0) {
                    expandNow = false;
                } else {
                    SharedPreferences pref = AppPreferences.getPreferences((Context) this.contextRef.get());
                    if (pref != null && pref.getBoolean("dash_first_start_" + app, false)) {
                        expandNow = false;
                    }
                }
            }
            if (expandNow) {
                SharedPreferences pref2 = AppPreferences.getPreferences((Context) this.contextRef.get());
                if (pref2 != null) {
                    SharedPreferences.Editor editor = pref2.edit();
                    if (editor != null) {
                        editor.putBoolean("dash_first_start_" + app, true);
                        editor.apply();
                    }
                }
                // animate is false, so expandTopic never collapses here; it only opens.
                expandTopic(cardView, entry, orderId, false);
            }
        }
        // The reporting half: args carries the RowUpdateRunnable that posted this card, the target
        // position, the item and its index in pendingTopicIds; the controller held by that
        // runnable is the one whose fragment and generation are updated.
        RowUpdateRunnable owner = (RowUpdateRunnable) args.source;
        int position = args.position;
        DashboardItem item = (DashboardItem) args.item;
        int index = args.index;
        DashboardController holder = (DashboardController) owner.holder;
        StreamCacheHelper updatedHolder = holder.tabHolder;
        if (updatedHolder != null) {
            DashboardFragment fragment = (DashboardFragment) updatedHolder.target;
            if (fragment != null) {
                ArrayList<DashboardItem> collection = fragment.items;
                // The item replaces the entry at position, or is appended when the list is
                // shorter; e.g. with 3 items and position 5 it lands at index 3 and the progress
                // sync below is skipped.
                if (collection.size() > position) {
                    collection.set(position, item);
                } else {
                    collection.add(item);
                }
                // Copying current into previous makes the next binding of this item start its bar
                // at the value already shown instead of replaying the animation.
                if (position < collection.size() && collection.get(position).progress != null) {
                    float val = collection.get(position).progress.current;
                    collection.get(position).progress.previous = val;
                }
                int dataState = fragment.appId;
                // For non-alphabet fragments, the fifth or later row refreshes the loading state
                // while the loading animation is still visible.
                if (dataState != 1 && position >= 4) {
                    View progress_lottie = (LottieAnimationView) fragment.rootView.findViewById(R.id.progressLottie);
                    if (progress_lottie != null && progress_lottie.getVisibility() == View.VISIBLE) {
                        fragment.updateLoadingState(fragment.appId);
                    }
                }
                // On the words fragment the ninth row starts the hand tutorial on the recorded
                // first lesson card, after 50 ms and only from MainActivity; wpSession is cleared
                // even when no card was recorded, so the attempt is made once per session object.
                if (fragment.appId == 2 && position == 8) {
                    HandTutorialOverlay tutorialHand = fragment.wpSession;
                    if (tutorialHand != null) {
                        DashboardController holder2 = fragment.courseGenerator;
                        if (holder2 != null) {
                            WeakReference<Context> weakContext = holder2.contextRef;
                            if (weakContext != null) {
                                weakContext.get();
                                if (holder2.firstCard != null && weakContext.get() instanceof MainActivity) {
                                    tutorialHand.startTutorial((Activity) weakContext.get(), new TutorialTarget(holder2.courseType, -1, holder2.firstCard, null, true, -1), 50L);
                                }
                            }
                            fragment.wpSession = null;
                        }
                    }
                }
            }
        }
        // This call makes generation a chain: each finished card asks for the next index until
        // continueGeneration runs out of pending topics.
        if (holder.generating) {
            holder.continueGeneration(index + 1);
        }
    }

    /**
     * Either schedules the card for pendingTopicIds at index or, when the list is missing or empty
     * or index lies outside pendingTopicIds or visibleTopics, ends the run.
     */
    public final void continueGeneration(int index) {
        ArrayList<Integer> pending = this.pendingTopicIds;
        int app = this.courseType;
        if (pending != null && !pending.isEmpty() && index >= 0 && index < this.pendingTopicIds.size() && index < this.visibleTopics.size()) {
            // The same index reads both lists; the posted runnable carries it so bindTopicCard,
            // running on the UI thread, can request index + 1.
            DashboardItem data = this.visibleTopics.get(index);
            int topicId = this.pendingTopicIds.get(index);
            // An id missing from topicIds falls back to position 0.
            int topicPosition = indexOfTopicId(topicId);
            int type = getPositionType(topicId);
            this.pendingTopicIds.size();
            this.topicIds.size();
            this.visibleTopics.size();
            Logger7.getInstance().log(KeyFormatter2.concat(app, "rnoeivneokrvev"), this.pendingTopicIds.size() + " " + this.topicIds.size() + " " + topicId + " " + topicPosition + " " + index + " " + type + " " + this.visibleTopics.size());
            ((Activity) this.contextRef.get()).runOnUiThread(new RowUpdateRunnable(this, topicPosition, data, type, index));
            return;
        }
        // Restoring the snapshot lets onTopicClick treat the finished dashboard as matching the
        // current course and levels.
        this.activeLanguageId = this.languageId;
        this.activeLevelId = this.userLanguageId;
        this.currentLevelIds = this.levelIds;
        Logger7.getInstance().log("jrenioregtrekv", "end generate dashboard course: " + this.languageId + ", app:" + app);
        StreamCacheHelper holder = this.tabHolder;
        if (holder != null) {
            DashboardFragment fragment = (DashboardFragment) holder.target;
            if (fragment != null) {
                // Example: renderedCount 5 and 8 child views: three views from index 5 are removed
                // and items past index 5 are cleared. With renderedCount 0 every view is removed
                // but the items list is left as it is.
                int keepCount = this.renderedCount;
                ArrayList<DashboardItem> collection = fragment.items;
                if (fragment.getContext() != null) {
                    Context fragmentContext = fragment.getContext();
                    int fragmentCourse = fragment.appId;
                    SharedPreferences preferences = AppPreferences.getPreferences(fragmentContext);
                    if (preferences != null) {
                        SharedPreferences.Editor editor = preferences.edit();
                        if (editor != null) {
                            // Marks this course's tab as generated in preferences and sets
                            // dashDataState to 2 before refreshing the loading state.
                            editor.putBoolean("dash_tab_app_" + fragmentCourse, true);
                            editor.apply();
                        }
                    }
                    fragment.dashDataState = 2;
                    ViewGroup content = fragment.contentLayout;
                    if (content != null && content.getChildCount() > keepCount) {
                        int extra = fragment.contentLayout.getChildCount() - keepCount;
                        fragment.contentLayout.removeViews(keepCount, extra);
                    }
                    if (keepCount > 0 && collection.size() > keepCount) {
                        collection.subList(keepCount, collection.size()).clear();
                    }
                    fragment.updateLoadingState(fragment.appId);
                }
                // The load trace is stopped even when the fragment has no context any more.
                Trace loadTrace = fragment.loadTrace;
                if (loadTrace != null) {
                    loadTrace.stop();
                }
            }
        }
    }

    /**
     * Only sets the cancelled flag on generateThread; the generator field is not touched, and
     * nothing happens when no thread is set.
     */
    public final void destroy() {
        if (this.generateThread != null) {
            Logger7.getInstance().log("jrenioregtrekv", "destroy generate dashboard " + this.languageId + " " + this.courseType);
            DashboardGenerateThread generator = this.generateThread;
            int generatorCourse = generator.controller.courseType;
            generator.cancelled = true;
        }
    }

    /**
     * Restores savedScrollY once enough cards are loaded; pendingScrollIndex is cleared first so
     * the animation runs once.
     */
    public final void autoScrollIfNeeded(int loadedIndex) {
        ArrayList<Integer> topicIds = this.topicIds;
        if (topicIds != null && !topicIds.isEmpty()) {
            int total = this.topicIds.size();
            // The threshold is pendingScrollIndex + 4, capped at the last topic index: 20 topics
            // with pendingScrollIndex 6 fire at card 10, while 8 topics fire at card 7.
            if (this.savedScrollY >= 0 && this.pendingScrollIndex >= 0 && loadedIndex >= Math.min(this.topicIds.size() - 1, this.pendingScrollIndex + 4)) {
                this.pendingScrollIndex = -1;
                total = this.topicIds.size();
                // Requires scrollViewRef from the second constructor; the animation takes 500 ms
                // for alphabet courses and 200 ms otherwise.
                ObjectAnimator scrollView = ObjectAnimator.ofInt(this.scrollViewRef.get(), "scrollY", new int[]{this.savedScrollY});
                scrollView.setInterpolator(new ScrollInterpolator((byte) 1));
                scrollView.setDuration(this.courseType == 1 ? 500L : 200L);
                scrollView.start();
            }
        }
    }

    /**
     * Opens a topic card, or with animate set toggles it closed when already open. Each open
     * rebuilds the lesson list from the database and stores it in topic.subitems. The view tree is
     * subtopicsExpandContainer holding an ExpandableLayout2 (expendableRelative) holding a
     * vertical LinearLayout (subitems_container) of rows.
     */
    public final void expandTopic(View cardView, DashboardItem topic, int index, boolean animate) {
        ViewGroup subtopics_container = (LinearLayout) cardView.findViewById(R.id.subtopicsExpandContainer);
        ExpandableLayout2 intermediate_container = cardView.findViewById(R.id.expendableRelative);
        LinearLayout views_container = cardView.findViewById(R.id.subitems_container);
        // Only the animated path collapses; a collapse keeps the existing rows.
        if (animate && intermediate_container != null && intermediate_container.expanded) {
            intermediate_container.collapse();
            topic.expanded = false;
            return;
        }
        topic.expanded = true;
        boolean alphabet = topic.alphabet;
        int topicId = topic.id;
        int app = this.courseType;
        ArrayList<DashSubtopicRowData> subT;
        if (app == 1) {
            // For words and phrases the old topic item from topics is passed so each rebuilt row
            // can animate from its previous ratio; buildAlphabetItems looks it up itself.
            subT = buildAlphabetItems((Context) this.contextRef.get(), topicId, alphabet);
        } else {
            subT = buildSubtopicItems((Context) this.contextRef.get(), findTopicById(topicId), topic.id, this.courseType, this.levelIds);
        }
        topic.subitems = subT;
        if (views_container != null) {
            views_container.getChildCount();
        }
        topic.subitems.size();
        // The tree is rebuilt when any level is missing or the row count changed, e.g. after a
        // "more" row appears; the new row container is empty, so every row below is inflated.
        if (intermediate_container == null || views_container == null || views_container.getChildCount() != subT.size()) {
            subtopics_container.removeAllViews();
            ExpandableLayout2 intermediate_container2 = new ExpandableLayout2((Context) this.contextRef.get());
            intermediate_container2.setId(R.id.expendableRelative);
            subtopics_container.addView(intermediate_container2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A first-time expandable starts closed with height 0; one rebuilt over an existing
            // row container keeps its default state.
            if (views_container == null) {
                intermediate_container2.expanded = false;
                ViewGroup.LayoutParams lp = intermediate_container2.getLayoutParams();
                lp.height = 0;
                intermediate_container2.setLayoutParams(lp);
            }
            views_container = new LinearLayout((Context) this.contextRef.get());
            views_container.setId(R.id.subitems_container);
            views_container.setOrientation(LinearLayout.VERTICAL);
            intermediate_container2.addView(views_container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        for (int i = 0; i < subT.size(); i++) {
            DashSubtopicRowData subT_item = subT.get(i);
            int itemId;
            int view_id;
            if (app == 1) {
                itemId = subT_item.subtopicId;
                view_id = itemId == -145 ? R.layout.dashboard_subtopic_tutorial_layout
                        : subT_item.progress.completed ? R.layout.dashboard_subtopic_abc_completed_layout
                        : R.layout.dashboard_subtopic_abc_layout;
            } else {
                itemId = subT_item.subtopicId;
                view_id = itemId == -146 ? R.layout.dashboard_subtopic_more_layout
                        : subT_item.progress.completed ? R.layout.dashboard_subtopic_completed_layout
                        : R.layout.dashboard_subtopic_layout;
            }
            ProgressInfo performance3 = subT_item.progress;
            String viewTag;
            // The tag records the layout a row view was built from so a reused view matches the
            // layout needed; rule and letter rows share layouts but get different tags, so
            // switching between them re-inflates.
            if (app == 1) {
                if (itemId == -145) {
                    viewTag = "tutorial_view";
                } else if (alphabet) {
                    if (performance3.completed) {
                        viewTag = "rule_completed_view";
                    } else {
                        viewTag = "rule_view";
                    }
                } else if (performance3.completed) {
                    viewTag = "abc_completed_view";
                } else {
                    viewTag = "abc_view";
                }
            } else if (itemId == -146) {
                viewTag = "more_view";
            } else if (performance3.completed) {
                viewTag = "wp_completed_view";
            } else {
                viewTag = "wp_view";
            }
            // A child with the same tag is rebound in place after its height is reset to 65 dp
            // (tutorial), 76 dp ("more") or 106 dp (lesson).
            View lay_Views_V = views_container.getChildAt(i);
            if (lay_Views_V != null && viewTag.equals(String.valueOf(lay_Views_V.getTag()))) {
                ViewGroup.LayoutParams lp2 = lay_Views_V.getLayoutParams();
                int rowId = subT_item.subtopicId;
                int itemHeight = AppUtils.dpToPx(rowId == -145 ? 65 : rowId == -146 ? 76 : 106);
                if (lp2 != null && lp2.height != itemHeight) {
                    lp2.height = itemHeight;
                    lay_Views_V.setLayoutParams(lp2);
                }
                bindSubtopicItem(cardView, lay_Views_V, topic, subT_item, subT, index, i, animate);
            } else {
                // Otherwise the layout is inflated asynchronously; the callback receives
                // everything bindSubtopicItem needs plus the tag and the target index.
                InflateCallback callback = new InflateCallback(this, viewTag, subT_item, views_container, i, topic, cardView, subT, index, animate);
                this.asyncInflater.inflate(view_id, callback);
            }
        }
    }

    /**
     * The lessons of an alphabet topic, from Media: a rules topic's (alphabet) tutorial row and rules, or a
     * letters topic's letters.
     */
    public final ArrayList<DashSubtopicRowData> buildAlphabetItems(Context context, int topicId, boolean alphabet) {
        // The earlier item for this topic, used only to seed each row's starting progress.
        DashboardItem loadedTopic = findTopicById(topicId);
        ArrayList<DashSubtopicRowData> subT = new ArrayList<>();
        try {
            AbstractDatabaseHelper DB = DatabaseHelper2.getInstance(context);
            int count;
            // A rules topic starts with the tutorial row (-145), which has no progress, no counts
            // and is never locked; letters topics have none.
            if (alphabet) {
                String str = context.getResources().getString(R.string.tutorial_dashboard_button_name);
                subT.add(new DashSubtopicRowData(-145, str, null, null, null, false));
                count = 7;
            } else {
                count = 9;
            }
            String query;
            if (alphabet) {
                // Rules are the TypeID 7 children of the topic, each joined to the Media row
                // referenced by its InfoN2 for the texts; letters are the TypeID 9 children read
                // directly. Both keep OrderID order.
                query = "Select t.MediaID, l.InfoS1, l.InfoS2 from (Select * from Media where LanguageID = " + this.languageId + " and TypeID = 7 and ParentMediaID = " + topicId + " order by OrderID ASC) as t Join Media as l on l.MediaId = t.InfoN2";
            } else {
                query = "Select MediaID, InfoS1, InfoS2 from Media where LanguageID = " + this.languageId + " and TypeID = " + count + " and ParentMediaID = " + topicId + " order by OrderID ASC";
            }
            Logger7.getInstance().log("gfegrdsfsdeger", "Alphabet Subtopic query: ".concat(query));
            ArrayList<String[]> subTIds = new ArrayList<>();
            Cursor cursor = DB.rawQuery(query);
            if (cursor != null) {
                // Rows are read only while the database reports itself open; the cursor is closed
                // either way.
                if (DB.isDatabaseOpen() && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        subTIds.add(new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2)});
                        cursor.moveToNext();
                    }
                }
                cursor.close();
            }
            if (!subTIds.isEmpty()) {
                for (int c = 0; c < subTIds.size(); c++) {
                    // A row's title is InfoS1 followed by InfoS2 when InfoS2 is present; an id
                    // that does not parse throws, ending the loop.
                    int id = Integer.parseInt(subTIds.get(c)[0]);
                    String name = subTIds.get(c)[1];
                    String subS3 = subTIds.get(c)[2];
                    if (subS3 != null) {
                        name = name + subS3;
                    }
                    float count2;
                    if (alphabet) {
                        // Current progress comes from subtopicProgressRatio for rules and
                        // totalTopicProgress for letters.
                        count2 = ProgressCalculator.subtopicProgressRatio(this.languageId, context, id);
                    } else {
                        count2 = ProgressCalculator.totalTopicProgress(context, this.languageId, topicId, id);
                    }
                    DashSubtopicRowData subTI = findItemById(loadedTopic, id);
                    float count3;
                    // Without an earlier row the start value is 0, so a new row animates up from
                    // empty.
                    if (subTI != null) {
                        count3 = subTI.progress.current;
                    } else {
                        count3 = 0.0f;
                    }
                    ProgressInfo performance2 = new ProgressInfo(count3, count2);
                    // Rules beyond the 4th and letters beyond the 10th need premium
                    boolean locked = (alphabet ? c >= 4 : c >= 10) && !this.isPremium;
                    // c counts database rows, not the tutorial row, so the first locked rule (c =
                    // 4) sits at list index 5. Rules take their counts from the stats helper; each
                    // letter counts as {1, 1}.
                    int[] counts = new int[2];
                    if (alphabet) {
                        counts = this.statsHelper.countChildMediaRepeat(id);
                    } else {
                        counts[0] = 1;
                        counts[1] = 1;
                    }
                    subT.add(new DashSubtopicRowData(id, name, null, performance2, counts, locked));
                }
            }
        } catch (Exception e) {
        }
        // Any failure in the database, cursor or parsing leaves the rows added before it.
        return subT;
    }

    /**
     * Maps a position onto six colours through (order % 6) + 1: order 7 gives 2 and
     * dash_card_color_2, orders 0 and 6 give colour 1, and any negative order also falls to colour
     * 1.
     */
    public static int getCardColor(int order) {
        int v = (order % 6) + 1;
        switch (v) {
            case 2:
                return R.color.dash_card_color_2;
            case 3:
                return R.color.dash_card_color_3;
            case 4:
                return R.color.dash_card_color_4;
            case 5:
                return R.color.dash_card_color_5;
            case 6:
                return R.color.dash_card_color_6;
            default:
                return R.color.dash_card_color_1;
        }
    }

    /**
     * Same cycle as getCardColor, so a card's texts use the colour set matching its background.
     */
    public static int getItemColor(int order) {
        int v = (order % 6) + 1;
        switch (v) {
            case 2:
                return R.color.dash_items_color_2;
            case 3:
                return R.color.dash_items_color_3;
            case 4:
                return R.color.dash_items_color_4;
            case 5:
                return R.color.dash_items_color_5;
            case 6:
                return R.color.dash_items_color_6;
            default:
                return R.color.dash_items_color_1;
        }
    }

    /**
     * Same cycle again for the completed badge drawable.
     */
    public static int getCompletedBadgeRes(int order) {
        int v = (order % 6) + 1;
        switch (v) {
            case 2:
                return R.drawable.dashboard_completed_badge_bg_2;
            case 3:
                return R.drawable.dashboard_completed_badge_bg_3;
            case 4:
                return R.drawable.dashboard_completed_badge_bg_4;
            case 5:
                return R.drawable.dashboard_completed_badge_bg_5;
            case 6:
                return R.drawable.dashboard_completed_badge_bg_6;
            default:
                return R.drawable.dashboard_completed_badge_bg_1;
        }
    }

    /**
     * Returns the first row of parent with that id, or null when parent or its row list is
     * missing.
     */
    public static DashSubtopicRowData findItemById(DashboardItem parent, int subtopicId) {
        if (parent != null) {
            ArrayList<DashSubtopicRowData> items = parent.subitems;
            if (items == null) {
                return null;
            }
            for (DashSubtopicRowData item : items) {
                if (item.subtopicId == subtopicId) {
                    return item;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Counts distinct subtopics of a topic: the first element those at the user's levels, the
     * second those at any level of the language minus the first. Example: 12 at all levels and 5
     * at the user's give {5, 7}. type picks the words database for 2 and the phrases database
     * otherwise; on any error the counts reached so far are returned.
     */
    public final int[] countSubtopics(int type, Context context, int topicId) {
        AbstractDatabaseHelper db;
        int[] result = new int[2];
        try {
            String query = "Select SubtopicID from Groups where TopicID = " + topicId + " and LevelID in(" + this.levelIds + ") group by SubtopicID";
            String query3 = "Select SubtopicID from Groups where TopicID = " + topicId + " and LevelID in (Select LevelID from Category where LanguageID = " + this.languageId + ") group by SubtopicID";
            if (type == 2) {
                db = WordsDatabaseHelper.getInstance(context);
            } else {
                db = PhraseDatabase.getInstance(context);
            }
            Cursor cursor = db.rawQuery(query);
            if (cursor != null) {
                result[0] = cursor.getCount();
                cursor.close();
            }
            Cursor cursor3 = db.rawQuery(query3);
            if (cursor3 != null) {
                result[1] = cursor3.getCount() - result[0];
                cursor3.close();
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Sets layout direction to RTL (1) when AppUtils reports the current course as special and LTR
     * (0) otherwise, on the card and on three known children when present; without a context
     * nothing changes.
     */
    public final void applyLayoutDirection(View cardView) {
        if (cardView != null) {
            WeakReference<Context> weakReference = this.contextRef;
            if (weakReference != null) {
                Context context = weakReference.get();
                if (context == null) {
                    return;
                }
                int layoutDirection = AppUtils.isCurrentCourseSpecial(context) ? 1 : 0;
                cardView.setLayoutDirection(layoutDirection);
                View topicContainer = cardView.findViewById(R.id.topicContainer);
                if (topicContainer != null) {
                    topicContainer.setLayoutDirection(layoutDirection);
                }
                View cardContainer = cardView.findViewById(R.id.cardContainer);
                if (cardContainer != null) {
                    cardContainer.setLayoutDirection(layoutDirection);
                }
                View itemsContainer = cardView.findViewById(R.id.itemsContainer);
                if (itemsContainer != null) {
                    itemsContainer.setLayoutDirection(layoutDirection);
                }
            }
        }
    }

    /**
     * Ratios in 0..1 map to bar steps in 0..1000, truncated: 0.25 becomes 250 and 0.9999 becomes
     * 999. The bar is set to the start value now and a DispatchTask2 with both values is posted
     * after the platform's medium animation time, or 200 ms without a context.
     */
    public final void animateProgress(CustomProgressBar progressBar, float currentRatio, float nextRatio) {
        if (progressBar != null) {
            int currentProgress = (int) (currentRatio * 1000.0f);
            int nextProgress = (int) (nextRatio * 1000.0f);
            progressBar.setProgress(currentProgress);
            long duration = this.contextRef != null && this.contextRef.get() != null ? this.contextRef.get().getResources().getInteger(android.R.integer.config_mediumAnimTime) : 200L;
            progressBar.postDelayed(new DispatchTask2(progressBar, currentProgress, nextProgress, (byte) 1), duration);
        }
    }

    /**
     * Returns [SubtopicID, translated title] rows for a topic at the given levels, in
     * Subtopics.OrderID order, with titles in the native language. Setup failures return an empty
     * list and query failures return the rows read so far.
     */
    public final ArrayList<String[]> querySubtopicRows(int topicId, int courseType, Context context, String levels) {
        boolean isTestDone;
        AbstractDatabaseHelper db;
        int userLanguage;
        int targetLanguageId;
        String anyAdultSubtopicQuery;
        String subtopicsQuery;
        ArrayList<String[]> subtopicIds = new ArrayList<>();
        try {
            if (courseType == 2) {
                db = WordsDatabaseHelper.getInstance(context);
            } else {
                db = PhraseDatabase.getInstance(context);
            }
            userLanguage = AppPreferences.getNativeLanguageCode(context);
            targetLanguageId = this.languageId;
            // The Adult condition is appended after the Subtopics join, so it filters on that
            // table's Adult column.
            if (this.dashboardConfig.ch == 1) {
                anyAdultSubtopicQuery = "and c.Adult != 1";
            } else {
                anyAdultSubtopicQuery = " ";
            }
            // Once LevelStateStore reports the language completed, the query adds a condition
            // based on the translation databases.
            isTestDone = new LevelStateStore(context).isLanguageCompleted(courseType, targetLanguageId);
        } catch (Exception e) {
            return subtopicIds;
        }
        try {
            // Attaches the native and target translation databases, e.g. "Words_" + userLanguage
            // and "Words_" + targetLanguageId for words, and limits subtopics with a subquery over
            // Presentations restricted to ids found in both translation tables; levels is pasted
            // in twice, so it has to be a valid SQL list.
            if (isTestDone) {
                String prefixTop = courseType == 2 ? "Words_" : "Phrases_";
                String prefix = courseType == 2 ? "WordID" : "PhraseID";
                String uq = courseType == 2 ? ".WordTranslations" : ".PhraseTranslations";
                String tb1 = prefixTop + userLanguage;
                String prefixBottom = prefixTop + targetLanguageId;
                db.attachDatabase(context, tb1);
                db.attachDatabase(context, prefixBottom);
                subtopicsQuery = "Select sub.SubtopicID, tr.LanguageTranslation from (Select SubtopicID from Groups where TopicID = " + topicId + " and LevelID in (" + levels + ") and (Select " + prefix + " from Presentations where PresentationID in (Select PresentationID from GroupRelations where GroupID in (Select GroupID from Groups where LevelID in (" + levels + ") and TopicID = " + topicId + ")) and " + prefix + " in (Select " + prefix + " from " + tb1 + uq + ") and " + prefix + " in (Select " + prefix + " from " + prefixBottom + uq + ")) != 0 group by SubtopicID) as sub Join SubtopicTranslations as tr on LanguageID = " + userLanguage + " and sub.SubtopicID = tr.SubtopicID Join Subtopics as c on c.SubtopicID = sub.SubtopicID " + anyAdultSubtopicQuery + " order by c.OrderID";
            } else {
                subtopicsQuery = "Select sub.SubtopicID, tr.LanguageTranslation from (Select SubtopicID from Groups where TopicID = " + topicId + " and LevelID in (" + levels + ") group by SubtopicID) as sub Join SubtopicTranslations as tr on LanguageID = " + userLanguage + " and sub.SubtopicID = tr.SubtopicID Join Subtopics as c on c.SubtopicID = sub.SubtopicID " + anyAdultSubtopicQuery + " order by c.OrderID";
            }
            Logger7.getInstance().log("oeirhioeefdgddfr" + this.courseType, subtopicsQuery);
            Cursor cursor = db.rawQuery(subtopicsQuery);
            if (cursor != null) {
                if (db.isDatabaseOpen() && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        String[] row = new String[]{cursor.getString(0), cursor.getString(1)};
                        subtopicIds.add(row);
                        cursor.moveToNext();
                    }
                }
                cursor.close();
                return subtopicIds;
            }
        } catch (Exception e) {
        }
        return subtopicIds;
    }

    /**
     * Builds lesson rows for a words or phrases topic: counts from countWordsInSubtopic, current
     * progress as p[2] + p[0] from loadDashboardProgress (e.g. 0.3 and 0.2 give 0.5), and a start
     * value taken from the earlier row or, for a new row, equal to the current one so it does not
     * animate.
     */
    public final ArrayList<DashSubtopicRowData> buildSubtopicItems(Context context, DashboardItem loadedTopic, int parentId, int app, String levels) {
        ArrayList<DashSubtopicRowData> list = new ArrayList<>();
        if (context != null) {
            try {
                ArrayList<String[]> subtopicIds = querySubtopicRows(parentId, app, context, levels);
                if (!subtopicIds.isEmpty()) {
                    Resources resources = context.getResources();
                    // totals uses this.courseType while the rows use app; expandTopic and
                    // buildTopicItem both pass this.courseType as app, so the two agree.
                    int[] totals = countSubtopics(this.courseType, context, parentId);
                    for (int i = 0; i < subtopicIds.size(); i++) {
                        boolean lastItem = i == subtopicIds.size() - 1;
                        int id = Integer.parseInt(subtopicIds.get(i)[0]);
                        int[] word_phrase = this.statsHelper.countWordsInSubtopic(app, parentId, id, levels);
                        String name = subtopicIds.get(i)[1];
                        float[] p = ProgressCalculator.loadDashboardProgress(context, this.languageId, app, parentId, id);
                        float finishedRatio = p[2] + p[0];
                        DashSubtopicRowData subT = findItemById(loadedTopic, id);
                        Logger7 logger7 = Logger7.getInstance();
                        logger7.log("ifjruiortbtr" + this.courseType, name);
                        float previousRatio = subT != null ? subT.progress.current : finishedRatio;
                        ProgressInfo performance = new ProgressInfo(previousRatio, finishedRatio);
                        list.add(new DashSubtopicRowData(id, name, "", performance, word_phrase));
                        // After the last row a -146 row announces the subtopics outside the user's
                        // levels, only when there are any, the levels text contains "1" and
                        // isLocked is false. It reuses the last row's counts and has zero
                        // progress.
                        if (lastItem && totals[1] > 0 && levels.contains("1") && !this.isLocked) {
                            int count = totals[1];
                            // The string follows the count: 1 uses te_1, 2 to 4 te_2_4, 5 to 9
                            // te_5_9, 10 or more te_10; e.g. 7 picks te_5_9 with "7".
                            if (count == 1) {
                                list.add(new DashSubtopicRowData(-146, resources.getString(R.string.dashboard_more_sub_te_1, "#000000"), null, new ProgressInfo(0.0f, 0.0f), word_phrase));
                            } else {
                                list.add(new DashSubtopicRowData(-146, resources.getString(count <= 4 ? R.string.dashboard_more_sub_te_2_4 : count <= 9 ? R.string.dashboard_more_sub_te_5_9 : R.string.dashboard_more_sub_te_10, "#000000", AppUtils.formatNumber(count, true)), null, new ProgressInfo(0.0f, 0.0f), word_phrase));
                            }
                        }
                    }
                } else {
                    Logger7.getInstance().log("fdsfmsdfsd", "cursor == null");
                }
            } catch (Exception e) {
            }
        }
        return list;
    }

    /**
     * The card of a topic: its lessons (a words or phrases topic's at the user's levels, an alphabet
     * topic's from Media), their counts summed and their progress averaged. Null when the topic has no lesson.
     */
    public final DashboardItem buildTopicItem(Context context, int topicId) {
        // An alphabet topic that is itself a TypeID 5 row holds rules; the others (under one) hold letters.
        boolean rules = this.courseType == 1 && AppUtils.firstInt(DatabaseHelper2.getInstance(context), "Select TypeID from Media where MediaID = ?", String.valueOf(topicId)) == 5;
        ArrayList<DashSubtopicRowData> lessons = this.courseType == 1 ? buildAlphabetItems(context, topicId, rules)
                : buildSubtopicItems(context, findTopicById(topicId), topicId, this.courseType, this.levelIds);
        int[] counts = new int[2];
        float progress = 0.0f;
        int count = 0;
        // Sentinel rows (-146, -145) are left out of the sums and the average: lessons at 0.2, 0.5
        // and 0.8 give 0.5, and twelve letters with counts {1, 1} give {12, 12}.
        for (DashSubtopicRowData lesson : lessons) {
            if (lesson.subtopicId != -146 && lesson.subtopicId != -145) {
                counts[0] += lesson.levelIds[0];
                counts[1] += lesson.levelIds[1];
                progress += lesson.progress.current;
                count++;
            }
        }
        // A topic with only sentinel rows, or none, yields no card.
        if (count == 0) {
            return null;
        }
        DashboardItem item = new DashboardItem();
        // Paired fields get the same value, and counts and coords share one array, so a change
        // through one shows through the other.
        item.id = item.topicId = topicId;
        item.alphabet = item.useRules = rules;
        item.title = item.label = this.courseType == 1 ? AppUtils.firstString(DatabaseHelper2.getInstance(context), "Select InfoS1 from Media where MediaID = ?", String.valueOf(topicId))
                : AppUtils.getTopicAndSubtopicTitles(context, this.courseType, topicId, 0, this.userLanguageId)[0];
        int icon = this.courseType == 1 ? getTopIconRes(topicId, rules) : getDrawableForType(this.courseType, topicId);
        // A zero icon id, e.g. from a missing d_abc_top_3_ drawable, falls back to
        // d_words_top_default.
        item.iconRes = icon != 0 ? icon : R.drawable.d_words_top_default;
        item.counts = item.coords = counts;
        // Start and current progress are equal, so a freshly built card does not animate.
        item.progress = new ProgressInfo(progress / count, progress / count);
        item.subitems = lessons;
        return item;
    }

    /**
     * Linear search of topics; null when the list is missing, empty or has no such id.
     */
    public final DashboardItem findTopicById(int topicId) {
        if (this.topics != null && !this.topics.isEmpty()) {
            for (DashboardItem item : this.topics) {
                if (item.id == topicId) {
                    return item;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Position of the id in topicIds; an unknown id or a missing list gives 0, the same as the
     * first position.
     */
    public final int indexOfTopicId(int topicId) {
        if (this.topicIds != null) {
            for (int i = 0; i < this.topicIds.size(); i++) {
                if (this.topicIds.get(i).intValue() == topicId) {
                    return i;
                }
            }
            return 0;
        }
        return 0;
    }

    /**
     * Position type: 5 for a lone alphabet topic in single mode, 1 for the first topic, 3 for the
     * last, 2 in between, and 1 when not found. Example: topicIds [4, 9, 2] gives 1 for 4, 2 for 9
     * and 3 for 2; with one topic the first check wins and gives 1.
     */
    public final int getPositionType(int topicId) {
        if (this.courseType == 1 && this.singleMode && this.pendingTopicIds.size() == 1) {
            return 5;
        }
        for (int i = 0; i < this.topicIds.size(); i++) {
            if (this.topicIds.get(i).intValue() == topicId) {
                if (i == 0) {
                    return 1;
                }
                if (i == this.topicIds.size() - 1) {
                    return 3;
                }
                return 2;
            }
        }
        return 1;
    }

    /**
     * Words topics use d_words_top_<id> and phrases d_ph_top_<id> by name; course kind 1 returns a
     * fixed resource id and any other value a transparent drawable.
     */
    public final int getDrawableForType(int rowType, int topicId) {
        if (rowType != 1) {
            if (rowType != 2) {
                return rowType != 3 ? R.drawable.item_transparency : AppUtils.getDrawableId((Context) this.contextRef.get(), "d_ph_top_" + topicId);
            }
            return AppUtils.getDrawableId((Context) this.contextRef.get(), "d_words_top_" + topicId);
        }
        return 2131231268;
    }

    /**
     * preferContextResolution set (rule topics) gives d_ru_top. For language 3 the name includes
     * the language, d_abc_top_3_<id>, with no fallback (0 if missing or without a context); other
     * languages fall back to d_abc_top.
     */
    public final int getTopIconRes(int topicId, boolean preferContextResolution) {
        int resolved;
        if (preferContextResolution) {
            return R.drawable.d_ru_top;
        }
        if (this.languageId == 3) {
            Context context = (Context) this.contextRef.get();
            return context != null ? context.getResources().getIdentifier("d_abc_top_" + this.languageId + "_" + topicId, "drawable", context.getPackageName()) : 0;
        }
        Context context2 = (Context) this.contextRef.get();
        if (context2 != null) {
            resolved = context2.getResources().getIdentifier(KeyFormatter2.concat(topicId, "d_abc_top_"), "drawable", context2.getPackageName());
        } else {
            resolved = 0;
        }
        if (resolved != 0) {
            return resolved;
        }
        return R.drawable.d_abc_top;
    }

    /**
     * Inserts at index when it is inside the container, otherwise appends; requires containerRef
     * from the second constructor.
     */
    public final void addCardAt(View cardView, int index) {
        WeakReference<LinearLayout> containerReference = this.containerRef;
        if (index < containerReference.get().getChildCount()) {
            containerReference.get().addView(cardView, index);
            return;
        }
        containerReference.get().addView(cardView);
    }

    /**
     * Opens or closes a topic only when the dashboard matches the current course code and levels
     * (compared ignoring case); otherwise the fragment is put into its wait state. A matching
     * tutorial topic (-145) does nothing.
     */
    public final void onTopicClick(View cardView, DashboardItem topic, int index) {
        int wrapped = 0;
        String originalName = topic.title;
        int topicId = topic.id;
        int position = this.activeLanguageId;
        if (AppUtils.getCurrentCourseCode((Context) this.contextRef.get()) == position && this.levelIds.equalsIgnoreCase(this.currentLevelIds)) {
            wrapped = 1;
        }
        StreamCacheHelper tabsContainer = this.tabHolder;
        if (wrapped != 0) {
            if (topicId != -145) {
                // Stored per course and kind; bindTopicCard reads a lastOpenedTopic_ key built
                // from the same two values to reopen this topic later.
                AppPreferences.setLastOpenedTopic((Context) this.contextRef.get(), this.languageId, this.courseType, topicId);
                ExpandableLayout2 expandIfNeeded = cardView.findViewById(R.id.expendableRelative);
                // For a collapsed card a DispatchTask5 is scheduled 200 ms later for alphabet
                // courses and right after for others, and expandTopic then toggles the card.
                if (expandIfNeeded != null && !expandIfNeeded.expanded) {
                    new Handler().postDelayed(new DispatchTask5((byte) 18, this, cardView, false), this.courseType == 1 ? 200L : 0L);
                }
                expandTopic(cardView, topic, index, true);
                return;
            }
        } else if (tabsContainer != null) {
            DashboardFragment fragment = (DashboardFragment) tabsContainer.target;
            if (fragment != null) {
                fragment.showWaitState();
            }
        }
    }

}
