package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;

/**
 * More menu item 29: restores the store's purchases. Its button (BottomSheetController kind 10)
 * asks the store for them as the dashboard does (MainActivity.restorePurchases); without the
 * store's billing service nothing can be restored, and the user is told so (code 29).
 */
public class RestorePurchaseFragment extends MoreMenuFragment {
    public Object restoreRequest;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.more_restore_purchases_layout, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        FragmentHelper.registerCallback(this, () -> handleAction(29));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateMoreToolbar(29);
        BottomSheetController restore = new BottomSheetController((byte) 10, false);
        restore.target = this;
        new PressFeedbackListener(view.findViewById(R.id.restoreBtn), true).setReleaseHandler(restore::handleClick);
    }

    public void restorePurchases(Object request) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).restorePurchases();
        }
        if (!PurchaseManager2.getInstance(getContext()).billingClient.isReady()) {
            handleError(29);
        }
    }

    public void handleError(int code) {
        showErrorDialog(code, null);
    }

    // A server's message is shown as it is; otherwise the store could not be reached.
    public void showErrorDialog(Integer code, Object message) {
        if (getContext() != null) {
            new InfoDialog().show(getContext(), getString(R.string.more_restore_failed_title),
                    message != null ? String.valueOf(message) : getString(R.string.more_restore_failed_message));
        }
    }
}
