package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class OnboardingPresenter2 extends RecyclerView.ViewHolder {
    public Object adapter;

    public View mainContainer;

    public Object iconView;

    public TextView titleText;

    public TextView subtitleText;

    public View dividerView;

    public OnboardingPresenter2(MultiTypeAdapter2 p0, View p1) {
        super(p1);
    }
}
