/*
 * Feeds a RecyclerView with PatternScan rows, picking each row's layout from the item's width and
 * filling in its name, group and unit counts, texts and two progress bars. setMode stores the mode
 * and rebinds every row, and onBindViewHolder branches on it. Mode 1 binds click handlers to the
 * options, units, vocabulary and learn buttons; modes 2 to 4 leave those views unclickable and
 * attach a listener to the container or options button instead. removeItem deletes the item from
 * its store and from the items list, which is the caller's own list object, then signals the host
 * reached through callback.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Adapter over PatternScan rows. The byte mode decides binding: 1 wires the click handlers, and
 * 2, 3 and 4 keep the buttons visible but inert. The view type is the item's width.
 */
public final class FavoriteMainAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final int categoryId;
    public final ArrayList items;
    /**
     * Built once from the course code that is current at construction; removeItem deletes through
     * it and every bind reads counts from it.
     */
    public final CourseProgressStore repository;
    /**
     * When null, mode 1 shows the options button on every row; when set, the button is hidden on
     * all rows if its type is 3, and otherwise on rows whose width is not 1.
     */
    public final PatternScan highlightedItem;
    public final LayoutInflater inflater;
    public final ItemActionListener actionHandler;
    /**
     * Optional; after each removeItem call its target is cast to FavoriteListHost, and onEnd is
     * called on it if it is non-null.
     */
    public ActionDispatcher4 callback;
    /**
     * Written only by setMode; onBindViewHolder handles 1 to 4, and for any other value it sets
     * only the texts.
     */
    public byte mode = 1;
    public int selectedPosition = -1;
    /**
     * True when the current course code equals the native language code; it chooses between the
     * two sample layouts for rows whose view type is not 1.
     */
    public final boolean useSimilarLayout;
    public int pinnedPosition = -1;
    public int anchorPosition = -1;

    public FavoriteMainAdapter(Context context, int categoryId, ArrayList items, ItemActionListener actionHandler, PatternScan highlightedItem) {
        this.context = context;
        this.categoryId = categoryId;
        this.items = items;
        this.actionHandler = actionHandler;
        this.repository = new CourseProgressStore(context, AppUtils.getCurrentCourseCode(context));
        this.highlightedItem = highlightedItem;
        this.inflater = LayoutInflater.from(context);
        this.useSimilarLayout = AppUtils.getCurrentCourseCode(context) == PrefsHelper.getNativeLanguageCode(context);
    }

    public final void setMode(int mode) {
        this.mode = (byte) mode;
        // Mode 1 clears every selection before the rows are redrawn.
        if (mode == 1) {
            for (int i = 0; i < items.size(); i++) {
                ((PatternScan) items.get(i)).enabled = false;
                // Passing the item as payload still reaches onBindViewHolder, so each visible row
                // is redrawn under the new mode.
                notifyItemChanged(i, items.get(i));
            }
        } else {
            // Other modes keep each item's enabled flag and only redraw.
            for (int i = 0; i < items.size(); i++) {
                notifyItemChanged(i, items.get(i));
            }
        }
    }

    public final void removeItem(int position, PatternScan item) {
        // A position at or past the end skips the delete but still signals the host below.
        if (position < items.size()) {
            // Items of type 3 are deleted from GroupStore by label; all others are removed from
            // the repository under this adapter's categoryId.
            if (item.type != 3) {
                repository.removeItem(categoryId, item);
            } else {
                new GroupStore(context).delete(item.label);
            }
            items.remove(position);
            notifyItemRemoved(position);
            // Every remaining row is rebound because the click handlers bound in mode 1 captured
            // positions that have now shifted.
            for (int i = 0; i < items.size(); i++) {
                notifyItemChanged(i);
            }
        }
        // The host is signalled whether or not anything was removed.
        ActionDispatcher4 currentCallback = callback;
        if (currentCallback != null) {
            FavoriteListHost host = (FavoriteListHost) currentCallback.target;
            if (host != null) {
                host.onEnd();
            }
        }
    }

    // The row at index is drawn again with the changed item as the change's payload.
    public final void refreshItem(int index, PatternScan item) {
        // Indexes outside the list are ignored.
        if (index >= 0 && index < items.size()) {
            notifyItemChanged(index, item);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Width doubles as view type, so onCreateViewHolder gives width 1 the group layout and any
        // other width a sample layout.
        return ((PatternScan) items.get(position)).width;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FavoriteViewHolder holderV = (FavoriteViewHolder) holder;
        // The item is read at the holder's binding position, and this same position is captured by
        // the handlers bound below.
        int currentPos = holderV.getBindingAdapterPosition();
        ImageView optionsIcon = holderV.optionsIcon;
        TextView unitsCountText = holderV.unitsCountText;
        View containerLayout = holderV.containerLayout;
        TextView learnTextView = holderV.learnText;
        TextView parentTextView = holderV.parentText;
        ProgressBar learnedProgress = holderV.learnedProgress;
        View optionsButton = holderV.optionsButton;
        View unitsButton = holderV.unitsButton;
        ProgressBar activeProgress = holderV.activeProgress;
        View learnButton = holderV.learnButton;
        View seeVocabularyButton = holderV.seeVocabularyButton;


        PatternScan item = (PatternScan) items.get(currentPos);
        String groupId = item.label;
        float[] progress = item.position;

        int height = item.height;
        // descendantCount drives the groups label; total is the size of what collectLeafRefs
        // gathers from the items loaded for this label, starting from an empty set, and it decides
        // in mode 1 whether the progress bars and buttons show.
        int descendantCount = repository.getCountOfDescendants(height, groupId);
        int total = CourseProgressStore.collectLeafRefs(item.height, repository.loadItems(repository.courseId, item.label), new HashSet<>()).size();


        TextView nameText = holderV.nameText;

        if (nameText != null && unitsCountText != null) {
            nameText.setText(item.tag);

            Resources resources = context.getResources();
            // Example: with 2 groups and 1 unit the plural groups string is followed by the
            // singular units part; with 0 groups only the units label shows, even when total is 0,
            // and with groups but no units only the groups label shows.
            String groupsLabel = descendantCount == 1
                ? resources.getString(R.string.fa_gr_si, String.valueOf(descendantCount))
                : resources.getString(R.string.fa_gr_pl, String.valueOf(descendantCount));
            String unitsLabel = total == 1
                ? resources.getString(R.string.fa_un_si, String.valueOf(total))
                : resources.getString(R.string.fa_un_pl, String.valueOf(total));
            String combinedLabel = descendantCount > 0
                ? ChallengeKeyBuilder.builderOf(groupsLabel).append(((total > 0) ? ErrorFactory.concat(", ", unitsLabel) : "")).toString()
                : unitsLabel;
            unitsCountText.setText(combinedLabel);
        }

        if (learnTextView != null && parentTextView != null) {
            learnTextView.setText(item.format);
            parentTextView.setText(item.mode);
        }

        if (mode == 1) {
            // Listeners left from modes 2 to 4 are cleared before fresh handlers are bound.
            containerLayout.setOnTouchListener(null);
            containerLayout.setOnClickListener(null);
            if (unitsButton != null) {
                unitsButton.setAlpha(1.0f);
            }

            if (optionsButton != null) {
                optionsButton.setOnTouchListener(null);
                if (highlightedItem != null && (highlightedItem.type == 3 || item.width != 1)) {
                    optionsButton.setVisibility(View.INVISIBLE);
                } else {
                    optionsButton.setVisibility(View.VISIBLE);
                    optionsIcon.setImageResource(2131232012);
                    final int buttonPosition = currentPos;
                    // Each handler captures the item and position at bind time, so a stale
                    // position stays bound until the row is rebound.
                    ViewClickBinder clickBinder = new ViewClickBinder(optionsButton, true);
                    clickBinder.bind(new PresenterBinding(this, item, buttonPosition, (byte) 10, false));
                }
            }

            if (unitsButton != null) {
                unitsButton.setAlpha(1.0f);
                // Only rows of width 1, which use the group layout, get a units click handler.
                if (item.width == 1) {
                    ViewClickBinder clickBinder = new ViewClickBinder(unitsButton, true);
                    clickBinder.bind(new BuyClickListener(this, item, currentPos));
                }
            }

            // progress[0] drives the learned bar and progress[1] the active bar; with no leaf
            // references both bars and the two buttons are removed from the layout.
            if (total > 0) {
                if (learnedProgress != null && activeProgress != null) {
                    learnedProgress.setVisibility(View.VISIBLE);
                    AppUtils.animateProgress(learnedProgress, progress[0]);
                    learnedProgress.setAlpha(1.0f);

                    activeProgress.setVisibility(View.VISIBLE);
                    AppUtils.animateProgress(activeProgress, progress[1]);
                    activeProgress.setAlpha(1.0f);
                }

                if (seeVocabularyButton != null) {
                    seeVocabularyButton.setVisibility(View.VISIBLE);
                    seeVocabularyButton.setAlpha(1.0f);
                    if (mode == 1) {
                        ViewClickBinder clickBinder = new ViewClickBinder(seeVocabularyButton, true);
                        clickBinder.bind(new TaskHolder(this, item, currentPos));
                    }
                }

                if (learnButton != null) {
                    learnButton.setVisibility(View.VISIBLE);
                    learnButton.setAlpha(1.0f);
                    if (mode == 1) {
                        ViewClickBinder clickBinder = new ViewClickBinder(learnButton, true);
                        clickBinder.bind(new TaggedDelegate(this, item, currentPos)::onLongClick);
                    }
                }
            } else {
                if (learnedProgress != null && activeProgress != null) {
                    learnedProgress.setVisibility(View.GONE);
                    activeProgress.setVisibility(View.GONE);
                }
                if (seeVocabularyButton != null) seeVocabularyButton.setVisibility(View.GONE);
                if (learnButton != null) learnButton.setVisibility(View.GONE);
            }

            // Restores full opacity that a mode 2 bind may have set on a recycled view.
            if (learnTextView != null && learnTextView.getAlpha() < 1.0f) {
                learnTextView.setAlpha(1.0f);
            }
            if (parentTextView != null && parentTextView.getAlpha() < 1.0f) {
                parentTextView.setAlpha(1.0f);
            }

        } else if (mode == 2 || mode == 3 || mode == 4) {
            float alpha = 1.0f;
            // In mode 2, rows that are not selected are dimmed while any row is selected.
            if (mode == 2) {
                // Example: if row A is enabled and row B is not, B draws at 0.6 and A at 1.0; if
                // no row is enabled, every row stays at 1.0. The scan runs over the whole list on
                // each bind.
                boolean isRestricted = false;
                for (Object check : items) {
                    if (((PatternScan) check).enabled) {
                        isRestricted = true;
                        break;
                    }
                }
                boolean shouldBeRestricted = isRestricted && !item.enabled;
                if (shouldBeRestricted) alpha = 0.6f;
            }

            // The buttons stay visible but can no longer be clicked or focused, and touch
            // listeners from earlier binds are dropped.
            if (unitsButton != null) {
                unitsButton.setAlpha(alpha);
                unitsButton.setClickable(false);
                unitsButton.setFocusable(false);
                unitsButton.setOnTouchListener(null);
            }

            if (optionsButton != null) {
                optionsButton.setVisibility(View.VISIBLE);
                optionsButton.setClickable(false);
                optionsButton.setFocusable(false);
                optionsButton.setOnTouchListener(null);
            }
            if (optionsIcon != null) {
                int iconRes;
                // Mode 2 shows a single icon on every row; modes 3 and 4 choose the icon from the
                // item's enabled flag.
                if (mode == 2) {
                    iconRes = 2131232101;
                } else {
                    iconRes = item.enabled ? 2131230980 : 2131230979;
                }
                optionsIcon.setImageResource(iconRes);
            }

            if (learnTextView != null) learnTextView.setAlpha(alpha);
            if (parentTextView != null) parentTextView.setAlpha(alpha);

            // Here visibility depends on item.entries being non-empty, not on the total computed
            // above, so the same item can show progress in one mode and not in the other.
            if (item.entries.size() > 0) {
                if (learnedProgress != null && activeProgress != null) {
                    learnedProgress.setVisibility(View.VISIBLE);
                    AppUtils.animateProgress(learnedProgress, progress[0]);
                    learnedProgress.setAlpha(alpha);

                    activeProgress.setVisibility(View.VISIBLE);
                    AppUtils.animateProgress(activeProgress, progress[1]);
                    activeProgress.setAlpha(alpha);
                }

                if (seeVocabularyButton != null) {
                    seeVocabularyButton.setVisibility(View.VISIBLE);
                    seeVocabularyButton.setAlpha(alpha);
                    seeVocabularyButton.setClickable(false);
                    seeVocabularyButton.setFocusable(false);
                    seeVocabularyButton.setOnTouchListener(null);
                }

                if (learnButton != null) {
                    learnButton.setVisibility(View.VISIBLE);
                    learnButton.setAlpha(alpha);
                    learnButton.setClickable(false);
                    learnButton.setFocusable(false);
                    learnButton.setOnTouchListener(null);
                }
            } else {
                if (learnedProgress != null && activeProgress != null) {
                    learnedProgress.setVisibility(View.GONE);
                    activeProgress.setVisibility(View.GONE);
                }
                if (seeVocabularyButton != null) {
                    seeVocabularyButton.setVisibility(View.GONE);
                    seeVocabularyButton.setClickable(false);
                    seeVocabularyButton.setFocusable(false);
                    seeVocabularyButton.setOnTouchListener(null);
                }
                if (learnButton != null) {
                    learnButton.setVisibility(View.GONE);
                    learnButton.setClickable(false);
                    learnButton.setFocusable(false);
                    learnButton.setOnTouchListener(null);
                }
            }

            // Both container listeners are reset so that only the one chosen below stays attached.
            containerLayout.setOnTouchListener(null);
            containerLayout.setOnClickListener(null);

            // Modes 3 and 4 make the whole row clickable; mode 2 attaches a touch listener to the
            // options button only when an action handler was given.
            if (mode != 2) {
                String format = ((PatternScan) items.get(holderV.getBindingAdapterPosition())).format;

                containerLayout.setOnClickListener(new ClickActionListener(this, holderV, (byte) 7));
            } else if (actionHandler != null && optionsButton != null) {
                optionsButton.setOnTouchListener(new ItemTouchListener(this, item, holderV));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutRes;
        // Any view type other than 1 gets one of the sample layouts.
        if (viewType == 1) {
            layoutRes = R.layout.favorite_main_adapter_item_group;
        } else {
            layoutRes = useSimilarLayout ? R.layout.favorite_main_adapter_item_sample_similar : R.layout.favorite_main_adapter_item_sample;
        }

        View view = inflater.inflate(layoutRes, parent, false);

        return new FavoriteViewHolder(this, view);
    }
}
