/*
 * One click listener class serves four screens: kind chooses the action, and first and second
 * carry its two targets. Kind 0 toggles a hidden-word result, kind 1 saves the shown photo and
 * opens the photo editor, and kind 2 forwards the click and closes a popup. Any other kind clears
 * every entry's consumed flag and reports the selected entry.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class TaggedClickListener implements View.OnClickListener {
    public final byte kind;
    public final Object first;
    public final Object second;

    public TaggedClickListener(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HiddenWordsAdapter wordsAdapter = (HiddenWordsAdapter) this.first;
                HiddenWordViewHolder holder = (HiddenWordViewHolder) this.second;
                EndGameHiddenWordsFragment fragment = (EndGameHiddenWordsFragment) wordsAdapter.host;
                int pos = holder.getBindingAdapterPosition();
                ArrayList<HiddenWordResult> list = fragment.resultItems;
                // getBindingAdapterPosition() returns -1 when the holder is unbound, and the list
                // may have shrunk, so out-of-range positions are dropped.
                if (fragment.getContext() == null || pos < 0 || pos >= list.size()) {
                    return;
                }
                HiddenWordResult item = list.get(pos);
                boolean previous = item.correct;
                // The record is saved with the value from before the toggle. The item is then
                // flipped, and only its row is redrawn.
                AppUtils.saveProgressRecord(fragment.getContext(), AppUtils.getCurrentCourseCode(fragment.getContext()), fragment.topicId, item.word.id, previous);
                item.correct = !previous;
                RecyclerView.Adapter adapter = fragment.adapter;

                if (adapter != null) {
                    adapter.notifyItemChanged(pos);
                    return;
                }
                return;
            case 1:
                PerformanceShowPhotoFragment photoFragment = (PerformanceShowPhotoFragment) this.first;
                ImageView imageView = (ImageView) this.second;
                if (photoFragment.getActivity() != null) {
                    Context context = photoFragment.getActivity();

                    // The drawable is written as JPEG at quality 85 to avatar.jpg in the app's
                    // files directory, replacing any earlier file.
                    int defaultQuality = 85;
                    Bitmap bmp = null;
                    if (imageView != null && imageView.getDrawable() != null) {
                        try {
                            // A drawable that is not a BitmapDrawable throws here. That exception,
                            // like any write failure, is ignored, so the editor still opens.
                            BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
                            bmp = drawable.getBitmap();
                            if (bmp != null) {
                                String path = context.getFilesDir().getAbsolutePath() + "/avatar.jpg";
                                try (FileOutputStream out = new FileOutputStream(path)) {
                                    bmp.compress(Bitmap.CompressFormat.JPEG, defaultQuality, out);
                                }
                            }
                        } catch (Exception e) {
                            // intentionally ignore
                        }
                    }

                    FragmentManager fragmentManager = photoFragment.getActivity().getSupportFragmentManager();
                    BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
                    PerformanceEditPhotoFragment editFragment = new PerformanceEditPhotoFragment();
                    // The editor inherits this screen's photo mode.
                    editFragment.photoMode = photoFragment.photoMode;

                    // Zero animation resources mean the editor is added with no transition.
                    // commitInternal(false) commits without allowing state loss.
                    fragmentTransaction.setCustomAnimations(0, 0, 0, 0);
                    fragmentTransaction.doAddOp(R.id.FirstFrameContainer, editFragment, "performance_edit_photo_fragment_tag", 1);
                    fragmentTransaction.commitInternal(false);
                }
                return;
            case 2:
                OptionsPopup popup = (OptionsPopup) this.first;
                View.OnClickListener clickListener = (View.OnClickListener) this.second;
                // The wrapped listener runs before the popup closes with code 1.
                clickListener.onClick(view);
                popup.close(1);
                return;
            default:
                EntryListPanel panel = (EntryListPanel) this.first;
                FieldEntry selected = (FieldEntry) this.second;

                EntryListAdapter listAdapter = panel.adapter;
                ArrayList entries = listAdapter.items;
                int size = entries.size();
                int i = 0;
                // Every entry, including the selected one, is reset before the whole list is
                // redrawn.
                while (i < size) {
                    Object entry = entries.get(i);
                    i++;
                    ((FieldEntry) entry).consumed = false;
                }

                listAdapter.notifyDataSetChanged();
                EntrySelectionListener callback = (EntrySelectionListener) listAdapter.listener;
                if (callback != null) {
                    // The callback is optional; when set, it receives the selected entry's kind
                    // together with false.
                    callback.onEntrySelected(selected.kind, false);
                }
                return;
        }
    }
}
