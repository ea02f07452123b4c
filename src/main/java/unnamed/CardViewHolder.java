/*
 * RecyclerView holder for a card row, exposing an animation, icon, title and subtitle view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.widgets.textview.TextViewCustom;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public LottieAnimationView animation;
    public ImageView icon;
    public TextViewCustom subtitle;
    public TextViewCustom title;

    /**
     * Only the item view is stored; the child view fields stay null until assigned elsewhere.
     */
    public CardViewHolder(View view) {
        super(view);
    }
}
