package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.widgets.textview.TextViewCustom;

/**
 * A row of the list of all sent reports (report_all_adapter_item_layout): the report's two values,
 * its review state as icon and text, and a loading animation for the loading row.
 */
public final class ReportListHolder extends RecyclerView.ViewHolder {
    public View cardContainer;
    public ImageView stateIcon;
    public TextViewCustom valueText1;
    public TextViewCustom valueText2;
    public TextViewCustom stateText;
    public LottieAnimationView loadingAnimation;

    public ReportListHolder(View itemView) {
        super(itemView);
    }
}
