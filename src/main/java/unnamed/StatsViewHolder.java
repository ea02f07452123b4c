package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.languages.R;

// A challenge card of the statistics list: loading animation, two tab titles with their indicator,
// the dimming overlay, two buttons and the info button.
public class StatsViewHolder extends RecyclerView.ViewHolder {
    public LottieAnimationView animationView;
    public View indicatorLine;
    public View overlay;
    public TextView leftTitle;
    public TextView rightTitle;
    public View primaryBtn;
    public View secondaryBtn;
    public ImageView infoBtn;
    // The active words card: its locked image (dimmed while no group has words) and the grid of the current tab.
    public ImageView content;
    public RecyclerView grid;

    public StatsViewHolder(View itemView) {
        super(itemView);
        animationView = itemView.findViewById(R.id.statsAnimationView);
        indicatorLine = itemView.findViewById(R.id.statsIndicatorLine);
        overlay = itemView.findViewById(R.id.statsOverlay);
        leftTitle = itemView.findViewById(R.id.statsLeftTitle);
        rightTitle = itemView.findViewById(R.id.statsRightTitle);
        primaryBtn = itemView.findViewById(R.id.statsPrimaryBtn);
        secondaryBtn = itemView.findViewById(R.id.statsSecondaryBtn);
        infoBtn = itemView.findViewById(R.id.statsInfoBtn);
        content = itemView.findViewById(R.id.statsContent);
        grid = itemView.findViewById(R.id.statsGrid);
    }
}
