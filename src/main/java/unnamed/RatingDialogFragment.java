package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.Toast;

import com.norvotix.languages.R;

/**
 * Asks the user to rate the app with one to five stars. Four or five stars open the app's store
 * page; fewer stars are thanked for. "Not now" just closes the dialog.
 */
public class RatingDialogFragment extends BaseDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.rating_dialog_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RatingBar ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (fromUser) {
                onRated(Math.round(rating));
            }
        });
        view.findViewById(R.id.ratingLaterBtn).setOnClickListener(v -> dismiss());
    }

    public final void onRated(int stars) {
        BaseActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (stars >= 4) {
            RateAppFragment.openStore(activity);
        } else if (stars > 0) {
            Toast.makeText(activity, R.string.rating_dialog_thanks, Toast.LENGTH_SHORT).show();
        }
        dismiss();
    }
}
