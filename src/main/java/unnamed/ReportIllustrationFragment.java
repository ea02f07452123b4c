/*
 * Shows the illustration of one word or phrase, with a comment field and a submit button. The app
 * id and a WordPhraseDescription come from the fragment arguments. The submit button starts dimmed
 * and disabled and is handed to a TextChangeWatcher on the comment field; its click goes to an
 * OfferHandler with that field. handleBack asks for confirmation when edited is set and otherwise
 * calls closeFragment. closeFragment passes this fragment to AppUtils.replaceFragmentSafely and
 * then re-runs onResume of the ReportFirstFragment if one is present.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.norvotix.languages.R;

public class ReportIllustrationFragment extends MediaFragment {
    public int appId;
    public WordPhraseDescription description;
    /**
     * When true, handleBack shows a confirmation dialog instead of closing at once.
     */
    public boolean edited = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.report_illustration_fragment_layout, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            // The window pans to keep the comment field above the keyboard while it is shown.
            // onDestroyView switches the mode back.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        TextView textView;
        View backButton;
        if (getContext() != null) {
            if (getArguments() != null) {
                Bundle arguments = getArguments();
                this.appId = arguments.getInt("AppID");
                // The arguments must carry "wpDescription", because the bitmap lookup below reads
                // description.imageId.
                this.description = arguments.containsKey("wpDescription") ? (WordPhraseDescription) arguments.getParcelable("wpDescription") : null;
                if (getContext() != null) {
                    ImageView img = view.findViewById(R.id.illustrationImg);
                    TextView edit = (AppCompatEditText) view.findViewById(R.id.commentEdit);
                    View submit = view.findViewById(R.id.submitBtn);
                    Bitmap bitmap = BitmapLoader.load(getContext(), this.appId, this.description.imageId);
                    // If BitmapLoader returns null, the image view keeps what its layout gives it.
                    if (bitmap != null) {
                        img.setImageBitmap(bitmap);
                    }
                    // The button starts at 60% opacity and disabled; the watcher below is given
                    // the button along with this fragment.
                    submit.setAlpha(0.6f);
                    submit.setEnabled(false);
                    edit.addTextChangedListener(new TextChangeWatcher(this, submit, (byte) 2));
                    new PressFeedbackListener(submit).setClickHandler(new OfferHandler(this, edit, (byte) 11));
                }
            }
            // The title and back button are set up whenever a context exists, even without
            // arguments.
            textView = (TextView) view.findViewById(R.id.titleTxt);
            textView.setText(getResources().getString(R.string.rep_ba_il_na));
            backButton = view.findViewById(R.id.backBtn);
            new PressFeedbackListener(backButton, true).setReleaseHandler(new DayChangeListener(this, (byte) 5));
        }
    }

    public final void closeFragment() {
        if (getActivity() != null) {
            AppUtils.replaceFragmentSafely(getActivity(), this);
            if (getActivity() != null) {
                // The previous screen is found by its tag, and its onResume is called directly to
                // re-run its resume work.
                BaseFragment3 findFragmentByTag = getActivity().getSupportFragmentManager().findFragmentByTag("ReportFirstFragment");
                if (findFragmentByTag instanceof ReportFirstFragment) {
                    findFragmentByTag.onResume();
                }
            }
        }
    }

    public final void handleBack() {
        if (getContext() != null) {
            if (this.edited) {
                AlertDialogBuilder dialog = new AlertDialogBuilder(getContext());
                ActionDispatcher5 confirmAction = new ActionDispatcher5(this, (byte) 0);
                // The dialog's callback holder is created on first use and reused afterwards. Only
                // its primary action is set here, to an ActionDispatcher5 for this fragment.
                AlertCallbacks holder = dialog.callbacks;
                if (holder == null) {
                    holder = new AlertCallbacks((byte) 5, false);
                    dialog.callbacks = holder;
                }
                holder.primary = confirmAction;
                dialog.show(getResources().getString(R.string.rep_un_di_ti), getResources().getString(R.string.rep_un_di_me), getResources().getString(R.string.rep_un_di_no), getResources().getString(R.string.rep_un_di_yes), true);
                return;
            }
            closeFragment();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (getView() != null) {
            // Set on the view, which runs it when the back key is released.
            FragmentHelper.registerCallback(this, new DebounceTask(this, (byte) 1));
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null) {
            // Replaces the pan mode set in onViewCreated.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }
}
