/*
 * Click handler for the speech panel whose action byte picks one of three behaviours: 0 and 1
 * close the panel, with 0 also refreshing the speech list and clearing phonemeOpened, and any
 * other value starts speech recognition.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public final class PanelCloseListener implements View.OnClickListener {
    public final VocabularySpeechFragment panel;
    public final byte action;

    @Override
    public final void onClick(View v) {

        byte action = this.action;
        VocabularySpeechFragment panel = this.panel ;
        Animation animation;
        switch (action) {

            case 0:

                panel.showSpeechList(true, false);
                panel.speechListState = false;
                panel.phonemeOpened = false;
                panel.speechContainer.setVisibility(View.INVISIBLE);
                // The container is hidden at once and a 500 ms fade from full to zero alpha is
                // started on it; setDuration, called after the scale, is what sets the length.
                animation = new AlphaAnimation(1.0f, 0.0f);
                animation.scaleCurrentDuration(500);
                animation.setDuration(500);
                panel.speechContainer.startAnimation(animation);
                // Both close paths end by posting a ValueBox of 1 and false on the default
                // EventBus.
                EventBus.getDefault().post(new ValueBox(1, false));
                break;
            case 1:


                    panel.speechListState = false;
                    panel.speechContainer.setVisibility(View.INVISIBLE);
                    animation = new AlphaAnimation(1.0f, 0.0f);
                    animation.scaleCurrentDuration(500);
                    animation.setDuration(500);
                    panel.speechContainer.startAnimation(animation);
                    EventBus.getDefault().post(new ValueBox(1, false));

                break;
            default:


                    // A missing helper falls back to resetMic, so the click still has an effect.
                    SpeechRecognizerHelper helper = panel.speechRecognizerHelper;
                    if (helper != null) {
                        helper.start();
                    } else {
                        panel.resetMic();
                    }

        }

    }

    public PanelCloseListener(VocabularySpeechFragment panel, byte action) {
        this.action = action;
        this.panel = panel;
    }


}
