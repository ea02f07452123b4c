/*
 * Reads the level list and the selected set from the hands-free fragment on every bind and count,
 * so the adapter holds no data of its own. A check change goes straight back to
 * fragment.setLevelChecked with that row's level id, and the fragment's collections are what the
 * next bind shows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

/** The hands-free levels list: one check box a level, checked when the level is selected for hands-free. */
public final class SettingsListAdapter extends RecyclerView.Adapter<SettingsListAdapter.LevelHolder> {
    public final HandsFreeLevelsFragment fragment;
    public final byte kind;

    public SettingsListAdapter(HandsFreeLevelsFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    public static final class LevelHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;

        public LevelHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.hands_free_level_check);
        }
    }

    @Override
    public LevelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LevelHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hands_free_level_item, parent, false));
    }

    @Override
    public void onBindViewHolder(LevelHolder holder, int position) {
        LevelItem level = fragment.levels.get(position);
        // The listener is cleared before setChecked because a recycled holder still carries the
        // previous row's listener, and setChecked would fire it, reporting this row's state for
        // the old row's level.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setText(level.title);
        holder.checkBox.setChecked(fragment.selectedLevels.contains(level.levelId));
        holder.checkBox.setOnCheckedChangeListener((button, checked) -> fragment.setLevelChecked(level.levelId, checked));
    }

    @Override
    public int getItemCount() {
        return fragment.levels.size();
    }
}
