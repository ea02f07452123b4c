package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class OnboardingSelectedHolder extends RecyclerView.ViewHolder {
    public Object adapter;

    public View mainContainer;

    public Object iconView;

    public TextView titleText;

    public TextView subtitleText;

    public View dividerView;

    public OnboardingSelectedHolder(MultiTypeAdapter2 p0, View p1) {
        super(p1);
    }
}
