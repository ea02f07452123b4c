/*
 * Finds the row's three views once, when the holder is made, so code that binds the row can read
 * titleText, valueText and iconImage directly; the provider is kept for that binding code.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;

import com.norvotix.languages.R;

/** A row of the player's settings list (exo_styled_settings_list_item): its title, current value and icon. */
public class SettingsItemHolder extends RecyclerView.ViewHolder {
    public final ContextProvider provider;

    public TextView titleText;

    public TextView valueText;

    public ImageView iconImage;

    public SettingsItemHolder(ContextProvider provider, View view) {
        super(view);
        this.provider = provider;
        this.titleText = view.findViewById(R.id.titleTxt);
        // valueText is looked up by the descriptionTxt id.
        this.valueText = view.findViewById(R.id.descriptionTxt);
        this.iconImage = view.findViewById(R.id.iconImg);
    }
}
