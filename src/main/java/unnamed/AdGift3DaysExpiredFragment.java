package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.languages.R;

/**
 * The reverse trial offer that the "gift expired" notification opens (MainActivity's intent action
 * open_reverse_trial_offer, ActivityTask): tells the learner that the three gift days have ended; Done closes it as
 * the gift popup's close does. The opener keeps its dialog callback on dispatcher.
 */
public class AdGift3DaysExpiredFragment extends PopupBaseFragment {
    public GenericDispatcher dispatcher;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ad_gift_3_days_expired_layout, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new PressFeedbackListener(view.findViewById(R.id.doneBtn), true).setClickHandler(v -> close());
    }

    public final void close() {
        if (getContext() == null) return;
        AppUtils.setOrientationForTablet((BaseActivity) getContext());
        AppUtils.replaceFragmentSafely((BaseActivity) getContext(), this);
    }
}
