/*
 * Drives a RecyclerView of the user's courses. Position 0 is bound as an extended card with
 * progress bars, download state and level links. Every later position is a compact row that can
 * expand, collapse and reveal a delete button. The constructor and reload fill the course list,
 * the subscription flag and the score labels through loadCourseData, and each bind reads them per
 * row. Swipe and expansion changes arrive as string payloads through notifyItemChanged, and the
 * payload overload of onBindViewHolder applies them without a full rebind. Static helpers size the
 * delete-button layout and remove files from disk.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.widgets.expendableLayoutExtends.NewExpandableRelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class CourseListAdapter2 extends RecyclerView.Adapter {

    /**
     * Looked up on every bind for the row's primary and secondary colors; a null pair leaves the
     * row's colors as they were.
     */
    public final StoreOffers storeOffers;

    public final BaseActivity context;
    public final CourseManager courseManager;
    public final LayoutInflater inflater;

    /**
     * Untyped list of CourseName items, replaced by each loadCourseData; a null list makes
     * getItemCount report zero, so no bind reads it.
     */
    public ArrayList courses;
    /**
     * Subscription state of the current course, read in loadCourseData and passed to the first
     * row's level-state lookup.
     */
    public boolean activeCourse;
    /**
     * Computed once from the native language at construction; when true, course images in both row
     * types are mirrored.
     */
    public final boolean specialCourse;

    public final UserSettings settings;
    /**
     * Compact row whose delete button is shown on a full bind; -1 matches no row.
     */
    public int previousPosition;
    public int pendingPosition;
    /**
     * Compact row drawn expanded on a full bind; with -1 every compact row collapses.
     */
    public int expandedPosition;
    /**
     * Boxed flag; while true, every compact row shows its delete button on a full bind.
     */
    public Boolean initialBind;

    /**
     * Formatted score texts for levels 2 and 3, put into the first row's level titles.
     */
    public String wordsLabel;
    public String phrasesLabel;

    /**
     * When set, it is handed the expanded row's position 303 ms after that row is bound.
     */
    public TaggedDispatcher2 selectedCallback;
    /**
     * Course whose progress bars last animated; while it matches, rebinding sets the bars
     * instantly instead of replaying the animation. loadCourseData clears it so the next bind
     * after a reload animates again.
     */
    public Integer lastAnimatedCourseId;
    // Rows in the middle of a swipe: the one showing its delete button, the one being swiped, the
    // one collapsing before its delete button shows, and the selected one (-1 for none).
    public int deleteButtonPosition = -1;
    public int swipePosition = -1;
    public int collapsingPosition = -1;
    public int selectedPosition = -1;

    /**
     * The positions start at -1 and initialBind at false before the list is loaded, so the first
     * bind shows every compact row collapsed and with no delete button.
     */
    public CourseListAdapter2(BaseActivity activity, UserSettings userSettings) {
        this.context = activity;

        this.settings = userSettings;
        this.expandedPosition = -1;
        this.previousPosition = -1;
        this.pendingPosition = -1;

        this.initialBind = false;

        this.storeOffers = new StoreOffers((byte) 1);

        this.inflater = LayoutInflater.from(activity);
        this.specialCourse = AppUtils.isSpecialCourse(activity, AppPreferences.getNativeLanguageCode(activity));

        this.courseManager = new CourseManager(activity);

        loadCourseData();
    }

    /**
     * Refreshes what binding reads but does not notify the adapter, so callers such as reload must
     * call notifyDataSetChanged afterwards.
     */
    public void loadCourseData() {

        courses = AppUtils.getLanguagesForUser(context);

        SubscriptionManager subscriptionManager = SubscriptionManager.getInstance(context);
        activeCourse = subscriptionManager.isActiveForCourse(AppUtils.getCurrentCourseCode(context));

        wordsLabel = AppUtils.getFormattedScore(context, 2);
        phrasesLabel = AppUtils.getFormattedScore(context, 3);

        lastAnimatedCourseId = null;
    }

    /**
     * Sends the close payload to a previously open row, skipping -1 and the row now in use: (2, 5)
     * closes row 2, while (5, 5) and (-1, 5) send nothing.
     */
    public void closeCourseItem(int position, int currentPosition) {
        if (position != -1 && position != currentPosition) {
            notifyItemChanged(position, "payload_close_course_item");
        }
    }

    /**
     * progress is scaled by 1000 into bar units, so 0.35 becomes 350. The animated path runs from
     * 0 to that value over 500 ms and only while the activity is not finishing. The instant path
     * also sets the value without animating.
     */
    public void setProgressAnimated(ProgressBar bar, float progress, boolean animate) {

        if (animate) {
            if (context != null && !context.isFinishing() && bar != null) {

                ProgressBarAnimation anim = new ProgressBarAnimation(bar, 0.0F, progress * 1000.0F);
                anim.setDuration(500);
                anim.setInterpolator(new AccelerateDecelerateInterpolator());
                bar.startAnimation(anim);
            }
        } else if (bar != null) {

            // Clearing first stops a running animation from overwriting the value set on the next
            // line.
            bar.clearAnimation();
            bar.setProgress((int) (progress * 1000.0F), false);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position uses the extended layout (type 0); onCreateViewHolder inflates
        // the compact layout for every other type.
        return position == 0 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return courses == null ? 0 : courses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        CourseName course = (CourseName) courses.get(i);
        Context context = this.context;


        Integer courseId = course.id;

        SubscriptionManager subscriptionManagerLang = SubscriptionManager.getInstance(context);
        // Subscription is checked for this row's own course, unlike activeCourse, which concerns
        // the current course.
        boolean langActive = subscriptionManagerLang.isActiveForCourse(course.id);

        Integer colorIdLang = courseId;
        ColorPair colorPair = storeOffers.getColorPair(colorIdLang);

        switch (holder.getItemViewType()) {
            case 0:

                CourseItemViewHolder extendedItemViewHolder = (CourseItemViewHolder) holder;
                View wordsLayout = extendedItemViewHolder.wordsLayout;
                View phrasesLayout = extendedItemViewHolder.phrasesLayout;
                ImageView courseImage = extendedItemViewHolder.courseImage;
                View activeIcon = extendedItemViewHolder.subscribedStateText;
                ImageView activeIconImg = extendedItemViewHolder.subscribedStateImage;
                View alphabetLayout = extendedItemViewHolder.alphabetLayout;

                // Active courses show the badge, with the premium image when premium access
                // exists; inactive ones use INVISIBLE, so the badge keeps its space in this
                // layout.
                if (langActive) {
                    activeIcon.setVisibility(View.VISIBLE);
                    activeIconImg.setVisibility(View.VISIBLE);

                    if (SubscriptionManager.getInstance(context).hasPremiumAccess(colorIdLang))
                        activeIconImg.setImageResource(R.drawable.active_image_premium);
                    else
                        activeIconImg.setImageResource(R.drawable.active_image);

                } else {
                    activeIcon.setVisibility(View.INVISIBLE);
                    activeIconImg.setVisibility(View.INVISIBLE);
                }

                extendedItemViewHolder.title.setText(course.name);

                // The primary color goes on parts one and three and the secondary color on parts
                // two and four.
                if (colorPair != null) {
                    int color = Color.parseColor(colorPair.primaryColor);
                    extendedItemViewHolder.partOneLayout.setBackgroundColor(color);
                    extendedItemViewHolder.partTwoLayout.setBackgroundColor(Color.parseColor(colorPair.secondaryColor));
                    extendedItemViewHolder.partThreeLayout.setBackgroundColor(color);
                    extendedItemViewHolder.partFourLayout.setBackgroundColor(Color.parseColor(colorPair.secondaryColor));
                }

                // Drawables are found by name built from the course ID: course 7 gives flag_7 and
                // course_7.
                String flagCode = "flag_" + colorIdLang;
                extendedItemViewHolder.flagImage.setImageResource(AppUtils.getDrawableId(context, flagCode));

                String courseCode = "course_" + colorIdLang;
                courseImage.setImageResource(AppUtils.getDrawableId(context, courseCode));
                courseImage.setTag("main_coupe");

                if (specialCourse) {
                    courseImage.setScaleX(-1);
                }

                // Animate unless this course was the one animated last: binding course 7 right
                // after course 7 animated sets its bars instantly, while binding it after course 4
                // animates them.
                boolean animateProgress = lastAnimatedCourseId == null || !lastAnimatedCourseId.equals(colorIdLang);

                ProgressBar alphabetProgress = extendedItemViewHolder.alphabetProgress;
                float value = CourseProgressUtil.getProgressValue(colorIdLang, context, 3);
                setProgressAnimated(alphabetProgress, value, animateProgress);

                // Each bar adds the third average on top of its own, so [0.2, 0.1, 0.3] gives bars
                // of 0.5, 0.4 and 0.3.
                float[] progress = CourseProgressUtil.loadAverageProgress(colorIdLang, context, 2);
                float min = progress[0] + progress[2];
                float medium = progress[1] + progress[2];
                float max = progress[2];

                setProgressAnimated(extendedItemViewHolder.wordsProgressOne, min, animateProgress);
                setProgressAnimated(extendedItemViewHolder.wordsProgressTwo, medium, animateProgress);
                setProgressAnimated(extendedItemViewHolder.wordsProgressThree, max, animateProgress);

                // The level 3 averages feed the phrases bars, with the same stacking as above.
                float[] wordsProgress = CourseProgressUtil.loadAverageProgress(colorIdLang, context, 3);
                float minWord = wordsProgress[0] + wordsProgress[2];
                float mediumWord = wordsProgress[1] + wordsProgress[2];
                float maxWord = wordsProgress[2];

                setProgressAnimated(extendedItemViewHolder.phrasesProgressOne, minWord, animateProgress);
                setProgressAnimated(extendedItemViewHolder.phrasesProgressTwo, mediumWord, animateProgress);
                setProgressAnimated(extendedItemViewHolder.phrasesProgressThree, maxWord, animateProgress);

                // Remembering the course means the next bind of the same course skips the
                // animation.
                boolean hasAny = animateProgress;
                if (hasAny) {
                    lastAnimatedCourseId = course.id;
                }

                // Made visible again because holders are recycled; the checks below hide whatever
                // is not available.
                alphabetLayout.setVisibility(View.VISIBLE);
                wordsLayout.setVisibility(View.VISIBLE);
                phrasesLayout.setVisibility(View.VISIBLE);

                // The download indicator is set up only for an available language; otherwise the
                // whole alphabet block is hidden.
                if (AppUtils.isLanguageAvailable(context, colorIdLang)) {

                    LevelStateStore levelStateStore = new LevelStateStore(context);
                    int state = levelStateStore.getFirstLevelState(colorIdLang, activeCourse);

                    ProgressBar webProgress = alphabetLayout.findViewById(R.id.wait_course_progress_download);
                    ImageView retryImage = alphabetLayout.findViewById(R.id.wait_download_retry_image);

                    RelativeLayout alphabetProgressLayout = alphabetLayout.findViewById(R.id.main_progress_alphabet_parent_layout);
                    alphabetProgressLayout.setTag("ALPHABET_PROGRESS_PARENT");

                    // Tags derived from the course ID let the bar and retry image be found again
                    // by tag; course 7 gives 1_7_1_1__bar and 1_7_1_1__img.
                    String tagWebView = "1_" + colorIdLang + "_1_1_" + "_bar";
                    String tagImgView = "1_" + colorIdLang + "_1_1_" + "_img";
                    webProgress.setTag(tagWebView);
                    retryImage.setTag(tagImgView);

                    // States 1 and 2 hide both views. State 5 shows an empty bar with the error
                    // drawable and a retry image whose listener receives both views. Any other
                    // state leaves the views as the last bind left them.
                    switch (state) {
                        case 2:
                        case 1:
                            webProgress.setVisibility(View.GONE);
                            retryImage.setVisibility(View.GONE);
                            break;

                        case 5:
                            webProgress.setProgress(0);
                            webProgress.setVisibility(View.VISIBLE);
                            webProgress.setProgressDrawable(context.getDrawable(R.drawable.custom_progress_error));
                            retryImage.setVisibility(View.VISIBLE);
                            retryImage.setOnClickListener(new OtherOfferClickListener(this, webProgress, retryImage, (byte) 2));
                            break;
                    }

                } else {
                    alphabetLayout.setVisibility(View.GONE);
                }

                //------------------------------------------ Other levels ------------------------------------------//

                if (AppUtils.hasAccessToLevel(context, 2, colorIdLang)) {

                    // With level 2 access the row gets its click handler and title; without it the
                    // row is hidden.
                    wordsLayout.setOnClickListener(new NavClickListener(this, (byte) 0));
                    extendedItemViewHolder.wordsTitle.setText(context.getString(R.string.n_l_s_t1, wordsLabel));

                } else {
                    wordsLayout.setVisibility(View.GONE);
                }

                // Same handling for level 3, with its own handler and the phrases label.
                if (AppUtils.hasAccessToLevel(context, 3, colorIdLang)) {

                    phrasesLayout.setOnClickListener(new NavClickListener(this, (byte) 1));
                    extendedItemViewHolder.phrasesTitle.setText(context.getString(R.string.n_l_s_t1, phrasesLabel));

                } else {
                    phrasesLayout.setVisibility(View.GONE);
                }

                //upload statistic if exist
                boolean signed = AppUtils.isUserLoggedIn(context);
                // A nonzero js setting is reset to 0 both locally and through cloud sync when the
                // user is signed out or a language descriptor exists.
                if (settings != null && settings.js != 0 && (!signed || AppUtils.hasLanguageDescriptor(context))) {
                    settings.setJsMode(context, 0);
                    CloudSyncHelper.uploadSetting(context, "js", 0, 0, 0);
                }

                // The footer shows only when compact rows follow the first one.
                extendedItemViewHolder.footerText.setVisibility(courses.size() > 1 ? View.VISIBLE : View.GONE);

                // A new delayed task is posted on every bind of the first row, so repeated binds
                // queue one task each.
                new android.os.Handler().postDelayed(new RoomInvalidationTask(this, (byte) 27), 555);

                break;
            case 1:

                CourseViewHolder courseViewHolder = (CourseViewHolder) holder;
                NewExpandableRelativeLayout expandableLayout = courseViewHolder.expandableLayout;
                LinearLayout deleteButtonLayout = courseViewHolder.deleteButtonLayout;
                ImageView courseFlag = courseViewHolder.courseImage;
                ImageView activeCourseImage = courseViewHolder.activeCourseImage;
                View activeCourseParentLayout = courseViewHolder.activeCourseParentLayout;

                // Inactive compact rows hide the badge with GONE, so here it takes no space.
                if (langActive) {
                    activeCourseParentLayout.setVisibility(View.VISIBLE);
                    activeCourseImage.setVisibility(View.VISIBLE);

                    if (SubscriptionManager.getInstance(context).hasPremiumAccess(colorIdLang))
                        activeCourseImage.setImageResource(R.drawable.active_image_premium);
                    else
                        activeCourseImage.setImageResource(R.drawable.active_image);
                } else {
                    activeCourseParentLayout.setVisibility(View.GONE);
                    activeCourseImage.setVisibility(View.GONE);
                }

                courseViewHolder.courseNameText.setText(course.name);

                // The expanded row animates open only when it is not already expanded, so a rebind
                // does not restart the animation; every other row collapses.
                if (expandedPosition == i) {

                    if (!expandableLayout.expanded)
                        expandableLayout.createExpandAnimator(expandableLayout.getCurrentPosition(), expandableLayout.expandedSize, expandableLayout.duration, expandableLayout.interpolator).start();

                    if (selectedCallback != null) {

                        android.os.Handler handler = new android.os.Handler();
                        // Posted per bind, so the callback gets this row's position 303 ms later.
                        handler.postDelayed(new DelayedTask4(selectedCallback, i, (byte) 3), 303);
                    }
                } else {
                    expandableLayout.collapse();
                }

                if (colorPair != null) {
                    int colorB = Color.parseColor(colorPair.primaryColor);
                    int colorC = Color.parseColor(colorPair.secondaryColor);

                    courseViewHolder.primaryColorView.setBackgroundColor(colorB);
                    courseViewHolder.secondaryColorView.setBackgroundColor(colorC);
                    courseViewHolder.primaryColorBottomView.setBackgroundColor(colorB);
                }

                CardView card = courseViewHolder.card;
                // Release handlers are rebuilt on every bind so they hold this holder's current
                // position and course.
                new PressFeedbackListener(card, true).setReleaseHandler(new BindFadeListener(this, i, courseViewHolder, (byte) 16));
                new PressFeedbackListener(expandableLayout, true).setReleaseHandler(new TaggedDispatcher3(this, course, (byte) 0));

                String flagDrawableCode = "flag_" + colorIdLang;
                courseViewHolder.flagImage.setImageResource(AppUtils.getDrawableId(context, flagDrawableCode));

                String flagCouponeCode = "course_" + colorIdLang;
                courseFlag.setImageResource(AppUtils.getDrawableId(context, flagCouponeCode));

                if (specialCourse) {
                    courseFlag.setScaleX(-1);
                }

                // The width goes back to WRAP_CONTENT because showLayoutAnimated sets it to 0
                // before animating.
                if (initialBind || previousPosition == i) {
                    ViewGroup.LayoutParams layoutParams = deleteButtonLayout.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    deleteButtonLayout.setLayoutParams(layoutParams);

                    deleteButtonLayout.setVisibility(View.VISIBLE);
                    bindDeleteAction(courseViewHolder);
                } else {

                    hideLayout(deleteButtonLayout);
                }
                break;
        }
    }

    /**
     * Only compact rows react to payloads, and all matched payloads apply in the order checked: a
     * list with both hide and show ends with the button shown. If none matched, or the row is the
     * first one, a full bind runs instead.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {

        if (holder.getItemViewType() == 1) {

            boolean wasRemoved = false;
            CourseViewHolder viewHolder = (CourseViewHolder) holder;
            NewExpandableRelativeLayout expandableLayout = viewHolder.expandableLayout;
            LinearLayout deleteButton = viewHolder.deleteButtonLayout;

            if (payloads.contains("payload_hide_delete_button")) {

                // Undo any swipe offset before changing the delete button.
                viewHolder.itemView.setTranslationX(0);
                hideLayout(deleteButton);

                wasRemoved = true;
            }

            if (payloads.contains("payload_close_course_item")) {

                viewHolder.itemView.setTranslationX(0);
                hideLayout(deleteButton);
                expandableLayout.collapse();

                wasRemoved = true;
            }

            if (payloads.contains("payload_show_delete_button")) {

                viewHolder.itemView.setTranslationX(0);
                showLayoutAnimated(deleteButton);
                bindDeleteAction(viewHolder);

                wasRemoved = true;
            }

            if (payloads.contains("payload_collapse_course")) {
                expandableLayout.collapse();
                wasRemoved = true;
            }

            // At least one payload was applied, so the full bind is skipped.
            if (wasRemoved) {
                return;
            }
        }

        onBindViewHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets the extended card; every other type gets the compact row.
        switch (viewType) {
            case 0:
                return new CourseItemViewHolder(inflater.inflate(R.layout.main_courses_list_item_layout_extended, parent, false));

            default:
                return new CourseViewHolder(inflater.inflate(R.layout.main_courses_list_item_layout, parent, false));
        }
    }

    /**
     * Gives the delete button press feedback and passes its release, with the holder, to
     * ActionHolder2; called each time the button is shown.
     */
    public void bindDeleteAction(CourseViewHolder courseViewHolder) {

        new PressFeedbackListener(courseViewHolder.deleteButton, true).setReleaseHandler(new ActionHolder2(this, courseViewHolder, (byte) 1));
    }

    /** Reads the course list again and rebinds every row. */
    public void reload() {
        loadCourseData();
        notifyDataSetChanged();
    }

    /** Shows the delete button of the row through a partial-bind payload. */
    public void showDeleteButton(CourseViewHolder holder) {
        // NO_POSITION means the holder is not bound at a position of this adapter, and then no
        // payload is sent.
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            notifyItemChanged(position, "payload_show_delete_button");
        }
    }

    /** Puts a swiped row's content back in place. */
    public static void resetSwipeView(View view) {
        if (view != null) {
            view.setTranslationX(0f);
        }
    }

    /**
     * Restoring WRAP_CONTENT before hiding makes the next showLayoutAnimated measure the natural
     * width rather than a leftover 0 or a partly animated width.
     */
    public static void hideLayout(LinearLayout layout) {
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layout.setLayoutParams(layoutParams);
        layout.setVisibility(View.GONE);
    }

    /**
     * Does nothing when the layout is already visible with a width. Otherwise it measures the
     * natural width, sets the width to 0 and animates back up over 350 ms, so a natural 180 px
     * grows from 0 to 180.
     */
    public static void showLayoutAnimated(LinearLayout layout) {
        if (layout.getVisibility() == View.VISIBLE && layout.getWidth() > 0) {
            return;
        }

        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layout.setLayoutParams(params);
        layout.setVisibility(View.VISIBLE);

        // Zero specs are UNSPECIFIED, so the measure reports the content's natural width.
        layout.measure(0, 0);
        int targetWidth = layout.getMeasuredWidth();
        // With a measured width of 0 the layout stays visible at WRAP_CONTENT, without animating.
        if (targetWidth == 0) {
            return;
        }

        params.width = 0;
        layout.setLayoutParams(params);

        ValueAnimator animator = ValueAnimator.ofInt(0, targetWidth);
        animator.setDuration(350L);
        animator.addUpdateListener(new LayoutParamsUpdater(layout, (byte) 0));
        animator.addListener(new AnimationListener2(layout, (byte) 8));
        animator.start();
    }

    /**
     * Deletes the files under path, recurses into non-empty subdirectories and deletes empty ones.
     * Path itself is not deleted, and a subdirectory that had contents is emptied but kept. Any
     * exception ends the walk silently, leaving whatever was deleted so far.
     */
    public static void deleteDirectory(String path) {
        try {
            File directory = new File(path);
            if (directory.exists() && directory.isDirectory()) {

                // Each child is treated as a file or a directory.
                for (File file : directory.listFiles()) {

                    if (!file.isDirectory()) {

                        file.delete();
                    } else {

                        // if exist more files
                        if (file.listFiles().length > 0) {
                            deleteDirectory(file.getAbsolutePath());
                        } else {
                            file.delete();
                        }
                    }

                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Walks the whole tree under directoryPath and deletes files whose names start with prefix and
     * end in .db: with prefix lang_, lang_7.db goes but lang_7.db-journal stays. Directories are
     * kept, and an exception ends the walk silently.
     */
    public static void deleteDatabasesWithPrefix(String directoryPath, String prefix) {
        try {
            File directory = new File(directoryPath);
            if (directory.exists() && directory.isDirectory()) {

                for (File file : directory.listFiles()) {

                    if (!file.isDirectory()) {

                        String fileName = file.getName();

                        // Both conditions are required, so a matching prefix on any other
                        // extension is kept.
                        if (fileName.startsWith(prefix) && fileName.endsWith(".db")) {

                            file.delete();
                        }
                    } else {

                        deleteDatabasesWithPrefix(file.getAbsolutePath(), prefix);
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
