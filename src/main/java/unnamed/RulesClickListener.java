/*
 * Handles row taps for two kinds of RecyclerView adapter, and op picks which one. Op 0 toggles a
 * review topic's checkbox, copies the new state into the hosting fragment's display group and its
 * queued items, then refreshes the counts and the row. Any other op fades an alphabet row,
 * animates its text color, and plays that item's recording in a RulesActivity. It then posts
 * DispatchRunnable2 to run once the sound's duration has passed.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;

import com.norvotix.activities.baseGames.RulesActivity;
import com.norvotix.languages.R;

public final class RulesClickListener implements View.OnClickListener {
    public final byte op;
    public final androidx.recyclerview.widget.RecyclerView.Adapter owner;
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder target;
    public final int variant;

    public RulesClickListener(androidx.recyclerview.widget.RecyclerView.Adapter owner, androidx.recyclerview.widget.RecyclerView.ViewHolder target, int variant, byte op) {
        this.op = op;
        this.owner = owner;
        this.target = target;
        this.variant = variant;
    }

    @Override
    public final void onClick(View view) {
        byte o = this.op;
        // variant is the row's adapter position, used as the index into both the display groups
        // and the alphabet items.
        int position = this.variant;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.owner;
        int intValue = 0;
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = this.target;
        switch (o) {
            case 0:
                TopicViewHolder topic = (TopicViewHolder) holder;
                CompoundButton compound = topic.topicCheckBox;
                // Toggling first makes isChecked below report the new state.
                compound.toggle();
                CallbackDispatcher callback = (CallbackDispatcher) ((ReviewListAdapter) adapter).owner;
                // With no owner callback, only the checkbox changes.
                if (callback != null) {
                    // Reaches the fragment by two casts, owner to target to target, so each link
                    // must have the stated type.
                    CallbackDispatcher dispatcher = (CallbackDispatcher) callback.target;
                    // The checked state is stored as 1 or 0 in the position field of the group and
                    // its items.
                    int flag = compound.isChecked() ? 1 : 0;
                    HandsFreeMainFragment fragment = (HandsFreeMainFragment) dispatcher.target;
                    ((CachedListing) fragment.displayGroups.get(position)).position = flag;
                    // Items whose total is 0 or less keep their old flag. For example, totals 3, 0
                    // and 5 on a check set items 0 and 2 to 1 and leave item 1 unchanged.
                    while (intValue < ((CachedListing) fragment.displayGroups.get(position)).queuedItems.size()) {
                        boolean z = ((CachedListing) ((CachedListing) fragment.displayGroups.get(position)).queuedItems.get(intValue)).total <= 0;
                        if (!z) {
                            ((CachedListing) ((CachedListing) fragment.displayGroups.get(position)).queuedItems.get(intValue)).position = flag;
                        }
                        intValue++;
                    }
                    // Counts are recomputed only after every flag is set, and the row is redrawn
                    // only if an adapter is attached.
                    fragment.updateCounts();
                    if (fragment.recycleView.getAdapter() != null) {
                        fragment.recycleView.getAdapter().notifyItemChanged(position);
                        return;
                    }
                    return;
                }
                return;
            default:
                AnimatedView animatedView = (AnimatedView) holder;
                // Fades the row's content from full opacity to about 0.358.
                AppUtils.fadeView(animatedView.contentView, 1.0f, 0.35799998f);
                AlphabetAdapter alphabetAdapter = (AlphabetAdapter) adapter;
                Context context = alphabetAdapter.context;
                int color = context.getColor(R.color.text_color_1);
                int color2 = context.getColor(R.color.text_color_5);
                AppUtils.animateTextColor(animatedView.textView, color, color2);
                // intValue is reused here to hold the item's id for the recording lookup.
                intValue = ((AlphabetRuleItem) alphabetAdapter.items.get(position)).id;
                long delay = 0L;
                // Outside a RulesActivity no sound plays, the delay stays 0 and the runnable is
                // posted right away.
                if (context instanceof RulesActivity) {
                    delay = ((RulesActivity) context).playRecordingSound(intValue, 0L, false).getDuration();
                }
                Handler handler = new Handler();
                // Receives the two colors in reverse order, color2 first, with this listener and
                // op 3.
                DispatchRunnable2 runnable = new DispatchRunnable2(this, color2, color, (byte) 3);
                handler.postDelayed(runnable, delay);
                return;
        }
    }
}
