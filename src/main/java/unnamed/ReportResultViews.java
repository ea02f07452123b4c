package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.widgets.textview.TextViewCustom;

// The views of the report screen's translation result: the card (container) that fades back in,
// its loading view that fades out, the title and the translated message.
public final class ReportResultViews {
    public final ReportFirstFragment fragment;
    public final ConstraintLayout container;
    public final LottieAnimationView loadingView;
    public final TextViewCustom titleView;
    public final TextViewCustom messageView;

    public ReportResultViews(ReportFirstFragment fragment, ConstraintLayout container, LottieAnimationView loadingView, TextViewCustom titleView, TextViewCustom messageView) {
        this.fragment = fragment;
        this.container = container;
        this.loadingView = loadingView;
        this.titleView = titleView;
        this.messageView = messageView;
    }
}
