/*
 * Guest-pass menu screen that inflates its layout, shows guests used against the remote-config
 * limit along with an HTML description, and wires the invite button. A press-feedback listener on
 * the button passes the release to a handler holding inviteClick, whose callback slot routes to a
 * listener that holds the count view. Each resume registers a further callback with
 * FragmentHelper.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

public class GuestMenuFragment extends MoreMenuFragment
{
    public InAppNotifier inviteController;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.more_menu_guest_layout, container, false);
    }

    @Override
    public final void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbarView = view;

        // All of the wiring is skipped when the fragment has no context.
        if (getContext() != null) {
            ActionHandler2 inviteClick = new ActionHandler2((byte) 9, false);
            updateMoreToolbar(36);

            RemoteConfigReader rcRead = new RemoteConfigReader((byte) 17);

            TextView guestCount = (TextViewCustom) view.findViewById(R.id.guestCountTxt);
            TextViewCustom guestPassDescTxt = view.findViewById(R.id.guestPassDescTxt);
            View inviteBtn = view.findViewById(R.id.inviteBtn);

            // Shows guests used over the limit, for example 2/5.
            guestCount.setText(AppPreferences.getGuestCount(getContext()) + "/" + RemoteConfigReader.getGuestPassLimit(getContext()));
            guestPassDescTxt.setTextHtml(getResources().getString(R.string.me_gp_de, AppUtils.getTextColorHex(getContext())));

            MultiRoleHolder inviteListener = new MultiRoleHolder(this, guestCount, rcRead, (byte) 25);
            // Lazily create the callback slot before attaching the listener
            TaggedDelegate2 callbackSlot = (TaggedDelegate2) inviteClick.target;
            if (callbackSlot == null) {
                callbackSlot = new TaggedDelegate2((byte) 12, false);
                inviteClick.target = callbackSlot;
            }
            // The listener is placed in the slot before attach, so it is already in place when
            // inviteClick is attached.
            callbackSlot.target = inviteListener;
            inviteClick.attach(getContext());

            PressFeedbackListener animListener = new PressFeedbackListener(inviteBtn, true);
            animListener.setReleaseHandler(new MultiTypeHolder2(this, inviteClick, (byte) 25));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Runs on every resume, not only the first.
        FragmentHelper.registerCallback(this, new ActionTask2(this, (byte) 4));
    }
}
