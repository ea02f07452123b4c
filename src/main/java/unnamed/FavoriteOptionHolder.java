package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the favourites options sheet: icon, title and an optional description. */
public final class FavoriteOptionHolder extends RecyclerView.ViewHolder {
    public ImageView iconImage;
    public TextView titleText;
    public TextView descriptionText;

    public FavoriteOptionHolder(View view) {
        super(view);
    }
}
