// Stand-in for the media player controls' sub-settings row holder (renamed): its text (also read as title and
// textView), check mark (also checkView) and row view (exo_styled_sub_settings_list_item).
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
        this.textView = this.text;
        this.checkView = this.check;
    }

    // The text and check mark under the names the track lists read.
    public final TextView textView;
    public final View checkView;
}
