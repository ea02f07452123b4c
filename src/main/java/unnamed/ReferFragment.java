package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotix.languages.R;

/**
 * The refer-a-friend screen (the You tab's invite button): the reward, a button that shares the user's invite link
 * (BottomSheetController kind 22) and one that asks who invited the user (ActionHandler4 kind 20); the name typed
 * there goes to TaggedListener.findUserByName, which shows its loading animation in referContainer meanwhile.
 */
public class ReferFragment extends BaseFragment3 {
    public View rootView;
    public LayoutInflater inflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.rootView = inflater.inflate(R.layout.fragment_refer, container, false);
        showContent();
        return rootView;
    }

    // Fills referContainer with the reward and the two buttons, in place of whatever it holds (the loading animation).
    public void showContent() {
        ViewGroup container = rootView.findViewById(R.id.referContainer);
        container.removeAllViews();
        View content = inflater.inflate(R.layout.refer_content, container, true);
        TextView message = content.findViewById(R.id.referMessageTxt);
        TextView share = content.findViewById(R.id.referShareBtn);
        String reward = ReferralManager.getRewardAmount((BaseActivity) requireActivity());
        message.setText(getString(R.string.more_menu_share_earn_main, reward));
        share.setText(getString(R.string.more_menu_share_earn_button, reward));
        new PressFeedbackListener(share, true).setReleaseHandler(new BottomSheetController(this, (byte) 22)::handleClick);
        new PressFeedbackListener(content.findViewById(R.id.referInvitedByBtn), true).setReleaseHandler(new ActionHandler4(this, (byte) 20));
    }

    // The friend lookup ended (TaskCompleteCallback kind 7, InviterLinkListener): the loading animation makes way.
    public void hideLoading() {
        if (rootView != null && isAdded()) {
            showContent();
        }
    }
}
