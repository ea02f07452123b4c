package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.languages.R;

/**
 * The end-of-game video ad screen of a user without the subscription offer (VideoAdsSubscriptionFragment shows it):
 * no ad can be shown in this build, so it says there is nothing to show, and its button (MultiTypeHandler's click)
 * goes on with the game.
 */
public class EmptyScreen extends BaseFragment4 {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_empty_screen, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new PressFeedbackListener(view.findViewById(R.id.emptyScreenRetry), true).setClickHandler(new MultiTypeHandler(this, (byte) 1));
    }

    // Leaves this screen the way the other end-of-game screens do.
    public final void retry() {
        closeFragment();
    }
}
