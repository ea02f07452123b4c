package unnamed;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Learn-words page's mic: listens for the word, or first asks for the microphone with the
 * request code 1000 + the page's index (the activity then posts RuleEvent 1 to that page).
 */
public final class MicClickAction implements OnOptionClickListener {
    public final RulesLearnWordsFragment fragment;
    public final BaseAuthActivity activity;
    public final byte kind;

    public MicClickAction(RulesLearnWordsFragment fragment, BaseAuthActivity activity, byte kind) {
        this.fragment = fragment;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onOptionClick(View view) {
        if (ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.RECORD_AUDIO"}, fragment.ruleIndex + 1000);
        } else {
            fragment.startSpeechRecognition(activity);
        }
        return false;
    }
}
