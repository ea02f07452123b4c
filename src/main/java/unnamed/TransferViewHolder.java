package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/** A row of the course transfer list: the course's flag, title and description, its checkbox, and its progress (loading animation, then the done mark). */
public final class TransferViewHolder extends RecyclerView.ViewHolder {
    public ImageView flagImage;
    public TextView titleText;
    public TextView descriptionText;
    public CheckBox checkBox;
    public ImageView doneImage;
    public LottieAnimationView loadingAnimation;

    public TransferViewHolder(View itemView) {
        super(itemView);
    }
}
