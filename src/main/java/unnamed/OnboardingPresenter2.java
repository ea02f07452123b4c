package unnamed;

import android.view.View;

public class OnboardingPresenter2 {
    public Object adapter;

    public View mainContainer;

    public Object iconView;

    public Object titleText;

    public Object subtitleText;

    public Object itemView;

    public View dividerView;

    public OnboardingPresenter2(MultiTypeAdapter2 p0, View p1) {
    }
}
