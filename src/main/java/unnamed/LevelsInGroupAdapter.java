/*
 * RecyclerView adapter that lists one group's levels for game type 2 (words) or 3 (phrases),
 * styling each row from its state in LevelStateStore: a lock drawable picked by name, a checked
 * look, status icons and either three stacked progress bars or a single level bar. Full binds set
 * every view, while binds carrying CHANGE_PAYLOAD only refresh the checkbox and styling.
 * scheduleUnlock, clearPending and resetAndFind coordinate through three static collections keyed
 * by keyFor and shared by every adapter instance: scheduled marks that count as checked, delayed
 * AdapterHolder runnables on the main looper, and one-shot fill-animation flags.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class LevelsInGroupAdapter extends RecyclerView.Adapter {

    public final BaseActivity activity;
    /**
     * Per-adapter state store; every state read and write in this adapter goes through it, except
     * scheduleUnlock, which reads from a fresh LevelStateStore.
     */
    public final LevelStateStore progressCalculator;
    public final LayoutInflater inflater;

    public final int textColorNormal;
    public final int textColorSelected;

    public final FileInfo levelGroup;
    public final Integer gameType;
    public final Integer levelId;

    /**
     * Passed to every state lookup; scheduleUnlock overwrites it with the subscription status for
     * the current course.
     */
    public boolean premium;
    public ChangeCallback listener;

    /**
     * Guards the one-time ResourceDownloader setup in scheduleUnlock; it is per instance, so each
     * new adapter repeats that setup once.
     */
    public boolean dbInitialized = false;
    // Row that shows the play icon while its level is in state 5; -1 = none.
    public int selectedPosition = -1;

    // Sentinel payload — distinguishes partial ("selection") updates from full rebinds.
    public static final Object CHANGE_PAYLOAD = new Object();
    /**
     * Static and bound to the main looper, so runnables posted by any adapter instance run on the
     * UI thread and can be removed by another instance.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    // ── Processing guards ───────────────────────────────────────
    public static final HashSet<String> scheduledKeys = new HashSet<>();
    /**
     * One posted runnable per scheduleUnlock key, kept so clearPending or a repeat call can cancel
     * it; like scheduledKeys above, it is static and outlives any single adapter.
     */
    public static final HashMap<String, Runnable> pendingRunnables = new HashMap<>();

    // ── Bar fill animation ──────────────────────────────────────
    // Keys added in scheduleUnlock(); consumed once in onBindViewHolder to start the fill animation.
    public static final HashSet<String> animatingKeys = new HashSet<>();

    /**
     * Builds the key for the static collections: the first three ids joined by underscores, then
     * completed by appendToString with level and "_". Callers pass the adapter's levelId first,
     * except scheduleUnlock's state read and runnable key, which use its levelsInGroup argument.
     */
    public static String keyFor(int levelsInGroup, int game, int group, int level) {
        return FragmentTransactionFactory.appendToString(level, "_", new StringBuilder().append(levelsInGroup).append("_").append(game).append("_").append(group));
    }

    public LevelsInGroupAdapter(BaseActivity activity, Integer levelId, FileInfo group,
                                Integer game, boolean premium) {
        this.activity = activity;
        this.levelId = levelId;
        this.levelGroup = group;
        this.gameType = game;
        this.premium = premium;
        this.progressCalculator = new LevelStateStore(activity);
        this.inflater = LayoutInflater.from(activity);
        this.textColorNormal = activity.getColor(R.color.text_color_1);
        this.textColorSelected = activity.getColor(R.color.text_color_19);

        // Drops scheduled marks for items that have no pending runnable and whose stored state
        // isn't 3, so a new adapter keeps only marks that a queued runnable or state 3 still
        // backs.
        if (group != null) {
            int groupId = group.id;
            ArrayList<LevelItem> items = group.items;
            if (items != null) {
                for (LevelItem item : items) {
                    int itemId = item.levelId;
                    String key = keyFor(levelId, game, groupId, itemId);
                    if (!pendingRunnables.containsKey(key)) {
                        int progressState = progressCalculator.getLevelState(levelId, game, levelGroup.id, itemId, premium);
                        if (progressState != 3)
                            scheduledKeys.remove(keyFor(levelId, game, groupId, item.levelId));
                    }
                }
            }
        }
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Notification / payload helpers
    // ──────────────────────────────────────────────────────────────────────────

    public final void clearPending(int game, int group, int level) {
        // Undoes scheduleUnlock's marks for one level: the scheduled mark, the pending runnable
        // (removed from both the map and the handler queue) and the queued animation, all under
        // keys built from the adapter's levelId.
        scheduledKeys.remove(keyFor(levelId, game, group, level));
        Runnable pending = pendingRunnables.remove(keyFor(levelId, game, group, level));
        if (pending != null) mainHandler.removeCallbacks(pending);
        animatingKeys.remove(keyFor(levelId, game, group, level));
    }

    /**
     * Shows the view matching getItemIcon's result; the checkbox is hidden in every branch, and
     * icon 0 (no state 3, 4 or 5) hides all four views.
     */
    public final void applyIconState(CheckBox checkBox, ImageView mainIcon, ImageView currentIcon,
                                     ImageView doneIcon, FileInfo group, LevelItem item, int position) {
        int icon = getItemIcon(group, item, position);
        if (icon == 0) {
            checkBox.setVisibility(View.GONE);
            mainIcon.setImageResource(0);
            mainIcon.setVisibility(View.GONE);
            currentIcon.setVisibility(View.GONE);
            doneIcon.setVisibility(View.GONE);
        } else if (icon == 2131232096) {
            checkBox.setVisibility(View.GONE);
            mainIcon.setImageResource(0);
            mainIcon.setVisibility(View.GONE);
            currentIcon.setImageResource(icon);
            currentIcon.setVisibility(View.VISIBLE);
            doneIcon.setVisibility(View.GONE);
        } else if (icon == 2131232189) {
            checkBox.setVisibility(View.GONE);
            mainIcon.setImageResource(0);
            mainIcon.setVisibility(View.GONE);
            currentIcon.setVisibility(View.GONE);
            doneIcon.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
            mainIcon.setImageResource(icon);
            // State 3 and unselected state 5 land here; mainIcon gets the image but stays
            // INVISIBLE, so it keeps its layout space without being seen.
            if (icon == 2131232191 || icon == 2131231340) {
                mainIcon.setVisibility(View.INVISIBLE);
            } else {
                mainIcon.setVisibility(View.VISIBLE);
            }
            currentIcon.setVisibility(View.GONE);
            doneIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Picks a lock drawable by name for a 1-based row number. The number is clamped to 1..10 for
     * the name, but the state lookup uses the unclamped number as the level id, not the item's
     * levelId, and states 1 and 2 count as unlocked. For example, row 13 in state 2, not new,
     * gives the pieces "l_", "10", "_62"; row 3, locked, new, in dark mode gives "l_new_lock_",
     * withPrefix(3, "0"), "_62", "_dark".
     */
    public final int getLockIconRes(int levelNumber, boolean isNew) {
        int clamped = Math.max(1, Math.min(10, levelNumber));
        String number = clamped < 10 ? TextFormat.withPrefix(clamped, "0") : String.valueOf(clamped);

        int progressState = progressCalculator.getLevelState(levelId, gameType, levelGroup.id, levelNumber, premium);
        boolean isUnlocked = (progressState == 2 || progressState == 1);

        String darkSuffix = AppUtils.isDarkMode(activity) ? "_dark" : "";
        String resource = isUnlocked
                ? Analytics.concat3(isNew ? "l_new_" : "l_", number, "_62")
                : Analytics.concat4(isNew ? "l_new_lock_" : "l_lock_", number, "_62", darkSuffix);

        int id = activity.getResources().getIdentifier(resource, "drawable", activity.getPackageName());
        // getIdentifier returns 0 when no drawable has the built name, and a fixed fallback id is
        // used instead.
        return id == 0 ? 2131231683 : id;
    }

    /**
     * Maps the stored state to a status icon id: state 5 gives one id at selectedPosition and
     * another elsewhere, states 4 and 3 have one id each, and any other state gives 0, meaning no
     * status icon. applyIconState and onBindViewHolder branch on these exact ids.
     */
    public final int getItemIcon(FileInfo group, LevelItem item, int position) {
        int progress = progressCalculator.getLevelState(levelId, gameType, group.id, item.levelId, premium);
        switch (progress) {
            case 5:
                if (position == selectedPosition) return 2131232096;
                else return 2131231340;
            case 4:
                return 2131232189;
            case 3:
                return 2131232191;
            default:
                return 0;
        }
    }

    /**
     * Positions whose level counts as checked. With level -1 these are rows in state 2 or carrying
     * a scheduled mark; a real level id adds rows whose levelId equals it. Returns an empty list
     * without a group or items.
     */
    public final ArrayList<Integer> indicesForLevel(int game, int level) {
        ArrayList<Integer> out = new ArrayList<>();
        if (levelGroup == null || levelGroup.items == null) return out;
        for (int i = 0; i < levelGroup.items.size(); i++) {
            if (isChecked(game, levelGroup.items.get(i).levelId, level)) out.add(i);
        }
        return out;
    }

    /**
     * Reads NumberItems from the Category row for the lesson, using the words database for game
     * type 2 and the phrase database for 3. Other game types, no matching row or any exception
     * give 0; a null gameType fails unboxing in the switch and is caught the same way.
     */
    public final Integer countPhrases(Integer gameType, Integer lesson) {
        int count = 0;
        try {
            AbstractDatabaseHelper db = null;
            switch (gameType) {
                case 2:  // words
                    db = WordsDatabaseHelper.getInstance(activity);
                    break;
                case 3:  // phrases
                    db = PhraseDatabase.getInstance(activity);
                    break;
            }
            if (db != null) {
                Cursor cursor = db.rawQuery("Select NumberItems from Category where LevelID = " + lesson);
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        // When several rows match, only the first row's first column is used.
                        cursor.moveToFirst();
                        count = cursor.getInt(0);
                    }
                    cursor.close();
                }
            }
        } catch (Exception e) {
            // DB error — return 0
        }
        return count;
    }

    // ──────────────────────────────────────────────────────────────────────────
    // RecyclerView.Adapter
    // ──────────────────────────────────────────────────────────────────────────

    @Override
    public final int getItemCount() {
        // Dereferences levelGroup without the null check that other methods make, so the adapter
        // needs a non-null group.
        return levelGroup.items == null ? 0 : levelGroup.items.size();
    }

    // True while fewer than two items of the group pass isLevelInState2.
    public final boolean canUnlock(int game) {
        // No group or items means nothing to count, so unlocking is allowed.
        if (levelGroup == null || levelGroup.items == null) return true;
        int count = 0;
        for (LevelItem item : levelGroup.items) {
            if (progressCalculator.isLevelInState2(levelId, game, levelGroup.id, item.levelId, premium)) count++;
        }
        return count < 2;
    }

    /**
     * A row counts as checked when its stored state is 2, when it is the given selectedLevel, or
     * while scheduleUnlock has marked it; callers pass -1 to ignore the selection.
     */
    public final boolean isChecked(int game, int level, int selectedLevel) {
        return progressCalculator.isLevelInState2(levelId, game, levelGroup.id, level, premium)
                || selectedLevel == level
                || scheduledKeys.contains(keyFor(levelId, game, levelGroup.id, level));
    }

    // Sends a partial (selection-only) update for every affected row instead of full rebinds.
    public final void notifyPayloadChanged(ArrayList<Integer> indices) {
        // The payload makes RecyclerView call the three-argument onBindViewHolder with
        // CHANGE_PAYLOAD, which takes its partial branch.
        for (int i : indices) notifyItemChanged(i, CHANGE_PAYLOAD);
    }

    /**
     * Clears any pending schedule for the level, stores state 2 for it, and returns at most one
     * position: the first row whose levelId matches, or an empty list when none does.
     */
    public final ArrayList<Integer> resetAndFind(int game, int level) {
        ArrayList<Integer> out = new ArrayList<>();
        FileInfo group = levelGroup;
        int groupId = group.id;
        clearPending(game, groupId, level);
        progressCalculator.saveLevelState(levelId, game, groupId, level, 2);

        int found = -1;
        if (group.items != null) {
            for (int i = 0; i < group.items.size(); i++) {
                if (group.items.get(i).levelId == level) {
                    found = i;
                    break;
                }
            }
        }
        if (found != -1) out.add(found);
        return out;
    }

    /**
     * Styles a row from two facts: stored state 4 (completed) and isChecked with no selection.
     * Both bind paths call it, so it sets every property it touches on each call for recycled
     * holders.
     */
    public final void bindLevelViews(ItemViews holder, LevelItem item, int position) {
        boolean isCompleted = progressCalculator.getLevelState(levelId, gameType, levelGroup.id, item.levelId, premium) == 4;
        boolean isOn = isChecked(gameType, item.levelId, -1);

        final View card = holder.cardView;
        final View checkRing = holder.checkView;
        final TextViewCustom titleTv = holder.titleView;
        final TextViewCustom subTv = holder.subtitleView;
        final View padding = holder.paddingView;

        // Card background: ON = highlighted border, OFF = neutral tonal
        card.setBackgroundResource(isOn ? R.drawable.levels_in_group_card_selected : R.drawable.levels_in_group_card_normal);

        // Check ring: visible when completed
        checkRing.setVisibility(isCompleted ? View.VISIBLE : View.GONE);
        // Padding is reset on every bind because holders are reused.
        padding.setPadding(0, 0, 0, 0);

        // Text colours
        titleTv.setTextColor(isOn ? textColorSelected : textColorNormal);
        subTv.setTextColor(isOn ? textColorSelected : activity.getColor(R.color.text_color_18));

        // Progress tint
        ColorStateList tint = ColorStateList.valueOf(
                isOn ? textColorSelected : activity.getColor(R.color.onboarding_progress_main_color)
        );
        holder.progressFirst.setProgressTintList(tint);
        holder.progressSecond.setProgressTintList(tint);
        holder.progressThird.setProgressTintList(tint);

        // Title & subtitle end margin: make room for the circle when icon is visible
        boolean noStatusIcon = !isCompleted && position != selectedPosition;
        int endMargin = activity.getResources().getDimensionPixelSize(noStatusIcon ? R.dimen.padding_normal : R.dimen.profile_image_size);

        ViewGroup.MarginLayoutParams titleLp = (ViewGroup.MarginLayoutParams) titleTv.getLayoutParams();
        titleLp.setMarginEnd(endMargin);
        titleTv.setLayoutParams(titleLp);

        ViewGroup.MarginLayoutParams subLp = (ViewGroup.MarginLayoutParams) subTv.getLayoutParams();
        subLp.setMarginEnd(endMargin);
        subTv.setLayoutParams(subLp);

        // The level image is reloaded here too, so payload binds also refresh it.
        holder.levelImage.setImageResource(getLockIconRes(position + 1, item.isNew));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        ItemViews h = (ItemViews) holder;
        if (payloads.contains(CHANGE_PAYLOAD)) {
            FileInfo group = levelGroup;
            if (group != null && group.items != null && position < group.items.size()) {
                LevelItem item = group.items.get(position);
                suppressListener = true;
                h.checkBox.setChecked(isChecked(gameType, item.levelId, -1));
                suppressListener = false;
                bindLevelViews(h, item, position);
                return;
            }
        }
        super.onBindViewHolder(h, position, payloads);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViews h = (ItemViews) holder;
        FileInfo group = levelGroup;
        ArrayList<LevelItem> items = group.items;
        int groupId = group.id;
        LevelItem item = items.get(position);
        TextView titleTv = h.titleView;
        View progressView = h.progressLayout;
        LinearLayout layout = h.layout;
        ProgressBar barThird = h.progressThird;
        ProgressBar barSecond = h.progressSecond;
        ProgressBar barFirst = h.progressFirst;
        ProgressBar levelProgress = h.levelProgress;
        // Rows are numbered from 1, so position 0 shows level 1 and picks its lock drawable by
        // that number.
        int levelNumber = position + 1;
        titleTv.setText(activity.getString(R.string.n_l_s_t1, String.valueOf(levelNumber)));
        TextView subTv = h.subtitleView;
        String title = item.title;
        int itemId = item.levelId;
        subTv.setText(title);
        ImageView levelImage = h.levelImage;
        levelImage.setImageResource(getLockIconRes(levelNumber, item.isNew));
        CompoundButton checkBox = h.checkBox;
        // The old listener is detached first so the setChecked calls below on a recycled holder
        // don't fire it.
        checkBox.setOnCheckedChangeListener(null);
        Integer game = gameType;
        int gameValue = game;
        // Only game types 2 and 3 set the count, checkbox drawable, checked state and listener;
        // any other type leaves the checkbox with no listener and its previous checked state.
        if (gameValue == 2) {
            int count = countPhrases(game, itemId);
            if (count > 0) {
                subTv.setText(title + " - " + activity.getString(R.string.end_game_total_number_of_words, String.valueOf(count)));
            }
            checkBox.setButtonDrawable(R.drawable.check_box_hands_free_drawable);
            if (isChecked(2, itemId, -1)) {
                checkBox.setChecked(true);
                if (item.isNew) {
                    levelImage.setImageResource(getLockIconRes(levelNumber, true));
                } else {
                    levelImage.setImageResource(getLockIconRes(levelNumber, false));
                }
            } else {
                checkBox.setChecked(false);
                if (item.isNew) {
                    levelImage.setImageResource(getLockIconRes(levelNumber, true));
                }
            }
            // The last argument is 0 for words here and 1 for phrases below.
            checkBox.setOnCheckedChangeListener(new ImageToggleListener(this, item, h, position, (byte) 0));
        } else if (gameValue == 3) {
            int count = countPhrases(game, itemId);
            if (count > 0) {
                subTv.setText(title + " - " + activity.getString(R.string.end_game_total_number_of_phrases, String.valueOf(count)));
            }
            checkBox.setButtonDrawable(R.drawable.check_box_hands_free_drawable);
            if (isChecked(3, itemId, -1)) {
                checkBox.setChecked(true);
                if (item.isNew) {
                    levelImage.setImageResource(getLockIconRes(levelNumber, true));
                } else {
                    levelImage.setImageResource(getLockIconRes(levelNumber, false));
                }
            } else {
                checkBox.setChecked(false);
                if (item.isNew) {
                    levelImage.setImageResource(getLockIconRes(levelNumber, true));
                }
            }
            checkBox.setOnCheckedChangeListener(new ImageToggleListener(this, item, h, position, (byte) 1));
        }
        // paddingView is passed in as the main icon view.
        applyIconState(h.checkBox, h.paddingView, h.currentImage, h.doneImage, levelGroup, item, position);
        bindLevelViews(h, item, position);
        String gameText = String.valueOf(game);
        Integer id = levelId;
        // The tag reads game_levelId_group_item_bar, with game before levelId, unlike keyFor; for
        // example game 2, levelId 7, group 3, item 12 gives "2_7_3_12_bar".
        levelProgress.setTag(gameText + "_" + id + "_" + groupId + "_" + itemId + "_bar");
        // The whole row's layout gets the MultiHandler click with mode 4.
        new ViewClickBinder(layout, true).bind(new MultiHandler((byte) 4, position, this, item, h));
        int icon = getItemIcon(group, item, position);
        View statusView = h.statusLayout;
        // Icon 0 (no state 3, 4 or 5): the three stacked bars show progress and the single level
        // bar is hidden.
        if (icon == 0) {
            statusView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.VISIBLE);
            barFirst.setVisibility(View.VISIBLE);
            barSecond.setVisibility(View.VISIBLE);
            barThird.setVisibility(View.VISIBLE);
            levelProgress.setVisibility(View.GONE);
            float[] progress = ProgressStats.getLevelProgress(id, game, activity, String.valueOf(itemId));
            // Animate only once after scheduleUnlock() queued this key, and only while the row is checked.
            boolean animate = animatingKeys.remove(keyFor(id, game, groupId, itemId)) && isChecked(game.intValue(), itemId, -1);
            // animatingKeys.remove runs before isChecked, so the flag is spent even when the row
            // isn't checked. Bars are stacked on the third value: with progress {0.2, 0.3, 0.1},
            // first is 0.3, second 0.4 and third 0.1, set as 300, 400 and 100.
            float third = progress[2];
            float first = progress[0] + third;
            float second = progress[1] + third;
            if (animate) {
                AppUtils.animateProgress(barFirst, first);
                AppUtils.animateProgress(barSecond, second);
                AppUtils.animateProgress(barThird, third);
            } else {
                // Stops any running animation on a recycled bar before setting the values
                // directly, scaled by 1000 and rounded.
                barFirst.clearAnimation();
                barSecond.clearAnimation();
                barThird.clearAnimation();
                barFirst.setProgress(Math.round(first * 1000.0F));
                barSecond.setProgress(Math.round(second * 1000.0F));
                barThird.setProgress(Math.round(third * 1000.0F));
            }
        } else if (icon == 2131232189) {
            statusView.setVisibility(View.INVISIBLE);
            levelProgress.setVisibility(View.INVISIBLE);
        } else {
            statusView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.VISIBLE);
            barFirst.setVisibility(View.GONE);
            barSecond.setVisibility(View.GONE);
            barThird.setVisibility(View.GONE);
            // Selected state 5 shows a full level bar at 100, state 3 shows the bar with whatever
            // progress it holds, and unselected state 5 hides it.
            if (icon == 2131232096) {
                levelProgress.setProgressDrawable(activity.getDrawable(R.drawable.custom_progress_level_item_download));
                levelProgress.setVisibility(View.VISIBLE);
                levelProgress.setProgress(100);
            } else if (icon == 2131232191) {
                levelProgress.setProgressDrawable(activity.getDrawable(R.drawable.custom_progress_levels_download));
                levelProgress.setVisibility(View.VISIBLE);
            } else {
                levelProgress.setProgressDrawable(activity.getDrawable(R.drawable.custom_progress_levels_download));
                levelProgress.setVisibility(View.GONE);
            }
        }
        // State 4 rows bind the layout a second time, with TaggedDelegate2 mode 21, after the
        // MultiHandler binding above; the state is read again for this check.
        if (getItemIcon(group, item, position) == 2131232189) {
            new ViewClickBinder(layout, true).bind(new TaggedDelegate2(this, (byte) 21));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A single view type; the inflated row is not attached to parent, because RecyclerView
        // attaches it itself.
        return new ItemViews(inflater.inflate(R.layout.levels_in_group_list_item_layoyt, parent, false));
    }

    // Set while the payload bind calls setChecked, so the checked listener can ignore that change.
    public boolean suppressListener = false;

    /**
     * Marks a level in state 5 for unlocking and repaints it. The state read and the runnable key
     * use levelsInGroup, while the scheduled and animating marks use the adapter's levelId, so
     * clearPending only cancels this runnable when the two are equal. For other states nothing
     * past the state check runs, though premium is still refreshed and the downloader set up.
     */
    public final void scheduleUnlock(int levelsInGroup, Integer game, Integer group, Integer level, int unlockId) {

        final Integer levelIdCopy = levelId;
        final BaseActivity activityCopy = activity;

        // ── 1. Lazy-init the downloader once ──────────────────────────────
        if (!dbInitialized) {
            // The flag is set first, so the downloader singleton gets its weak activity reference
            // and new state store only once per adapter.
            dbInitialized = true;
            ResourceDownloader downloader = ResourceDownloader.getInstance(activityCopy, premium);
            downloader.activityRef = new WeakReference<>(activityCopy);
            downloader.stateStore = new LevelStateStore(activityCopy);
        }

        // ── 2. Continue only while the level is in state 5 ────────────────

        premium = SubscriptionManager.getInstance(activityCopy).isActiveForCourse(AppUtils.getCurrentCourseCode(activityCopy));
        // The premium value read above is also kept for later binds and lookups.
        LevelStateStore store = new LevelStateStore(activityCopy);
        int stageProgress = store.getLevelState(levelsInGroup, game.intValue(), group.intValue(), level.intValue(), premium);
        if (stageProgress != 5) return;

        // ── 3. Build before-state position set ───────────────────────────────────
        selectedPosition = -1;

        // Taken before the level is marked, so rows losing their checked look are included; the
        // list after marking adds the newly checked rows, and their union covers both.
        ArrayList<Integer> positionsBefore = indicesForLevel(game, -1);

        // ── 4. Queue animation; register payload key ──────────────────
        animatingKeys.add(keyFor(levelIdCopy, game, group, level));
        scheduledKeys.add(keyFor(levelIdCopy, game, group, level));

        ArrayList<Integer> positionsAfter = indicesForLevel(game, level);
        for (int pos : positionsAfter) {
            if (!positionsBefore.contains(pos)) positionsBefore.add(pos);
        }

        // ── 5. Repaint affected rows with the payload ─────────────────────
        notifyPayloadChanged(positionsBefore);
        // The listener hears only after the repaint requests are queued.
        if (listener != null) listener.onChanged();

        // ── 6. Post the delayed runnable, replacing a pending one ─────────
        String mapKey = keyFor(levelsInGroup, game, group, level);
        // Any runnable still queued under the same key is dropped, so repeated calls within the
        // delay leave only the newest one.
        Runnable existing = pendingRunnables.remove(mapKey);
        if (existing != null) mainHandler.removeCallbacks(existing);

        AdapterHolder newRunnable = new AdapterHolder(
                this, mapKey, game, levelsInGroup, group, level, unlockId
        );

        // Stored before posting so clearPending or a later call can find and cancel it; it runs on
        // the main looper 10 ms later.
        pendingRunnables.put(mapKey, newRunnable);
        mainHandler.postDelayed(newRunnable, 10L);
    }

    /**
     * Shows level as the group's selected level: repaints the rows that had the selected look and
     * the rows of that level.
     */
    public final void selectLevel(Integer game, int group, int level) {
        // Repaints rows checked with no selection plus rows matching level; no state or mark
        // changes, so the payload bind's isChecked with -1 still decides how they look.
        ArrayList<Integer> positions = indicesForLevel(game, -1);
        for (int pos : indicesForLevel(game, level)) {
            if (!positions.contains(pos)) positions.add(pos);
        }
        notifyPayloadChanged(positions);
    }
}
