package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.norvotix.languages.R;

/**
 * Opened by the share button of the "challenge already completed" dialog (TaggedDispatcher kind 20): asks the user
 * to share the app, and opens the system's share sheet with the app's store link when they agree.
 */
public class PromoDialogFragment extends BaseDialogFragment {

    public final void showDialog(SupportFragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String link = "https://play.google.com/store/apps/details?id=" + requireContext().getPackageName();
        String message = getString(R.string.share_app_message, link);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.share_app_title)
                .setMessage(message)
                .setPositiveButton(R.string.more_menu_item_share, (dialog, which) -> share(message))
                .setNegativeButton(R.string.rating_dialog_later, (dialog, which) -> dismiss())
                .create();
    }

    public final void share(String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_app_title));
        intent.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(intent, getString(R.string.more_menu_item_share)));
    }
}
