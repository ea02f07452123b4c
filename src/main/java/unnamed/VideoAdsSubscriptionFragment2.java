/*
 * Shows a subscription offer screen after a video ad. It fits the layout edge to edge, fills the
 * main text, swaps an image for one subscription state and wires the continue and close buttons. A
 * screen-view analytics event is logged each time.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.analytics.FirebaseAnalytics;

public class VideoAdsSubscriptionFragment2 extends BaseFragment4 {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Detached fragments stop here, before any view setup that needs the activity as a
        // context.
        if (getActivity() == null) {
            return;
        }
        ViewGroup edgeToEdgeView = view.findViewById(R.id.edgeToEdgeView);
        // The edge-to-edge container is optional; without it, insets and bar color are left as
        // they are.
        if (edgeToEdgeView != null && getActivity() != null) {
            EdgeToEdgeHelper.applyInsets(getActivity().getWindow(), edgeToEdgeView);
            EdgeToEdgeHelper.setBarColor(getActivity().getWindow(), getActivity().getColor(R.color.ad_video_3_4_5_screen));
        }
        Context context = getActivity();

        TextViewCustom textView = view.findViewById(R.id.main_text);
        textView.setTextHtml(AppUtils.replaceLanguageTags(context, getString(R.string.video_ads_39, "")));

        SubscriptionStatus subPack = SubscriptionManager.getInstance(context).loadCurrentStatus(AppUtils.getCurrentCourseCode(context));
        // Only a stored subscription state of 2 changes the first image; any other state keeps the
        // image set in the layout.
        if (subPack.state == 2) {
            ImageView imgView = view.findViewById(R.id.img_1);
            if (imgView != null) {
                imgView.setImageResource(2131231965);
            }
        }
        View btnContinue = view.findViewById(R.id.main_button);
        // Both buttons go through PressFeedbackListener, and their actions are told apart by the
        // byte codes 11 and 9.
        new PressFeedbackListener(btnContinue, true).setClickHandler(new ActionDispatcher6(this, (byte) 11));

        View btnClose = view.findViewById(R.id.btnClose);
        new PressFeedbackListener(btnClose, true).setClickHandler(new TaggedDispatcher(this, (byte) 9));

        if (getActivity() != null) {
            Bundle params = new Bundle();
            params.putString("type", "trial");
            // Logged every time the view is created, so recreating the screen logs the event
            // again.
            FirebaseAnalytics.getInstance(getActivity()).logEvent("end_game_ad_3_screen_view", params);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_video_ads_subscription_screen_3, container, false);
    }
}
