package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.tasks.OnSuccessListener;
import com.norvotix.widgets.textview.TextViewCustom;

/**
 * The report screen's translation arrived (MultiTypeHolder4's translate button): the meaning row comes back to full
 * opacity, the loading animation goes and the translated text shows in the meaning text. source is the text that was
 * translated.
 */
public class TranslationSuccessListener implements OnSuccessListener {
    public final ReportFirstFragment fragment;
    public final String source;
    public final ConstraintLayout layout;
    public final LottieAnimationView loading;
    public final TextViewCustom meaningText;
    public final TextViewCustom translateButton;

    public TranslationSuccessListener(ReportFirstFragment fragment, String source, ConstraintLayout layout, LottieAnimationView loading, TextViewCustom meaningText, TextViewCustom translateButton) {
        this.fragment = fragment;
        this.source = source;
        this.layout = layout;
        this.loading = loading;
        this.meaningText = meaningText;
        this.translateButton = translateButton;
    }

    @Override
    public void onSuccess(Object translated) {
        if (fragment.getContext() == null) {
            return;
        }
        layout.animate().alpha(1.0f).setDuration(250L).start();
        fragment.fadeOut(layout, loading);
        meaningText.setText(translated == null ? source : String.valueOf(translated));
        meaningText.setVisibility(View.VISIBLE);
    }
}
