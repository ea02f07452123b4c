/*
 * Binds report rows to a RecyclerView. Items with viewType 1 use the text layout with a title,
 * reported value, add-comment button and variant and comment edits; other items use the sound
 * layout with an audio button and a variant edit. Each bind replaces the edits' text watchers with
 * ones for the bound item, using a view tag, so recycled views do not keep writing into an earlier
 * item. It also sets IME actions so every row offers Next and the last row offers Done.
 */
package unnamed;

import android.content.Context;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.ArrayList;

public final class ReportUnitAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    public final AudioPlayer contextHelper;
    public final LayoutInflater inflater;
    public final int viewType;
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;
    public BatteryClickListener presenter;

    public ReportUnitAdapter(Context context, int viewType, ArrayList items, NestedScrollView scrollView, RecyclerView recyclerView) {
        this.viewType = viewType;
        this.items = items;
        this.scrollView = scrollView;
        this.inflater = LayoutInflater.from(context);
        // One AudioPlayer per adapter, built from the constructor's context.
        this.contextHelper = new AudioPlayer(context);
        this.recyclerView = recyclerView;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Items must be ReportItem instances; their viewType drives the layout choice in
        // onCreateViewHolder.
        return ((ReportItem) this.items.get(i)).viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ReportItemHolder holder = (ReportItemHolder) viewHolder;
        // The holder's binding position is used instead of the parameter i to pick the item.
        int bindingAdapterPosition = holder.getBindingAdapterPosition();
        TextView categoryText = holder.categoryText;
        AppCompatEditText commentEdit = holder.commentEdit;
        TextView variantEdit = holder.variantEdit;
        ArrayList arrayList = this.items;
        ReportItem item = (ReportItem) arrayList.get(bindingAdapterPosition);
        if (item.viewType == 1) {
            holder.categoryNameText.setText(item.title);
            String str = item.type;
            if (str.equalsIgnoreCase("transcription") || str.equalsIgnoreCase("transliteration")) {
                // Transcription and transliteration values are wrapped in slashes, so "abc" shows
                // as "/abc/".
                categoryText.setText("/" + item.reportedValue + "/");
            } else {
                categoryText.setText(item.reportedValue);
            }
            new PressFeedbackListener(holder.addCommentButton).setClickHandler(new TaggedDispatcher3(this, holder, (byte) 10));
            // Text rows use watcher kinds 0 and 1 for the variant and comment edits; sound rows
            // use kind 2.
            replaceWatcher(variantEdit, new ReportTextWatcher(this, item, (byte) 0));
            replaceWatcher(commentEdit, new ReportTextWatcher(this, item, (byte) 1));
        } else {
            View view = holder.audioButton;
            // Null-checked because a layout may not contain an audio button.
            if (view != null) {
                new PressFeedbackListener(view).setClickHandler(new ActionHolder2(this, item, (byte) 9));
            }
            // The sound layout must contain variantEdit, because replaceWatcher dereferences it.
            replaceWatcher(variantEdit, new ReportTextWatcher(this, item, (byte) 2));
        }
        // Example: with 5 items, rows 0 to 3 get Next and row 4 gets Done.
        if (variantEdit != null) {
            // The condition reduces to a check for the last row: IME_ACTION_NEXT on every row but
            // the last, IME_ACTION_DONE on the last.
            variantEdit.setImeOptions(holder.getBindingAdapterPosition() != arrayList.size() - 1
                    && (holder.getBindingAdapterPosition() != arrayList.size() - 1 || commentEdit == null || commentEdit.getVisibility() == View.VISIBLE) ? EditorInfo.IME_ACTION_NEXT : EditorInfo.IME_ACTION_DONE);
            variantEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            variantEdit.setOnEditorActionListener(new ImeActionListener(this, holder, (byte) 0));
        }
        if (commentEdit != null) {
            // The same last-row rule applies to the comment edit.
            commentEdit.setImeOptions(holder.getBindingAdapterPosition() != arrayList.size() - 1 ? EditorInfo.IME_ACTION_NEXT : EditorInfo.IME_ACTION_DONE);
            commentEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            commentEdit.setOnEditorActionListener(new ImeActionListener(this, holder, (byte) 1));
        }
    }

    /**
     * Keeps at most one watcher from this adapter on each edit by storing it under the
     * R.id.variantEdit tag key and removing the previous one first. Both edits use the same key,
     * but the tags live on different views, so they do not clash.
     */
    private static void replaceWatcher(TextView edit, TextWatcher watcher) {
        Object old = edit.getTag(R.id.variantEdit);
        if (old instanceof TextWatcher) {
            edit.removeTextChangedListener((TextWatcher) old);
        }
        edit.addTextChangedListener(watcher);
        edit.setTag(R.id.variantEdit, watcher);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        int layoutId;
        // Type 1 selects the text layout; any other value selects the sound layout.
        if (type == 1) {
            layoutId = R.layout.report_unit_adapter_item_layout;
        } else {
            layoutId = R.layout.report_unit_adapter_item_sound_layout;
        }
        View inflate = this.inflater.inflate(layoutId, viewGroup, false);
        ReportItemHolder holder = new ReportItemHolder(inflate);
        // Every view is looked up in both layouts; views missing from the inflated layout come
        // back null, which binding checks for the audio button and both edits.
        holder.categoryNameText = (TextViewCustom) inflate.findViewById(R.id.categoryNameTxt);
        holder.categoryText = (TextViewCustom) inflate.findViewById(R.id.categoryTxt);
        holder.variantEdit = (AppCompatEditText) inflate.findViewById(R.id.variantEdit);
        holder.addCommentButton = inflate.findViewById(R.id.addCommentBtn);
        holder.commentEdit = (AppCompatEditText) inflate.findViewById(R.id.commentEdit);
        holder.audioButton = inflate.findViewById(R.id.audioBtn);
        return holder;
    }
}
