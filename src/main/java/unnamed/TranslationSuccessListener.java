package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.widgets.textview.TextViewCustom;

public class TranslationSuccessListener {
    public TranslationSuccessListener(ReportFirstFragment p0, String p1, ConstraintLayout p2, LottieAnimationView p3, TextViewCustom p4, TextViewCustom p5) {
    }
}
