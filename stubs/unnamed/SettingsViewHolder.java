// Stand-in for the media player controls' sub-settings row holder (renamed): its text (also read as title), check
// mark and row view (exo_styled_sub_settings_list_item).
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

public class SettingsViewHolder extends RecyclerView.ViewHolder {
    public final TextView text;
    public final TextView title;
    public final View check;
    public final View item;

    public SettingsViewHolder(View itemView) {
        super(itemView);
        this.text = itemView.findViewById(R.id.exo_text);
        this.title = this.text;
        this.check = itemView.findViewById(R.id.exo_check);
        this.item = itemView;
    }
}
