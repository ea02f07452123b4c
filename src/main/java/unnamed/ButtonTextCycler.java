/*
 * Maps a state byte to one of three sign-in labels on a TextView: 0, 4, 8 and any unlisted value
 * give Yahoo, 1, 5, 9 and 12 give Microsoft, and 2, 6, 11 and 13 give Facebook. States 3, 7, 10
 * and 14 instead post a new instance to the view's message queue, so the text changes on a later
 * pass.
 */
package unnamed;

import android.widget.TextView;

import com.norvotix.languages.R;

// Sets one of the sign-in button labels, or reposts itself with another state.
public final class ButtonTextCycler implements Runnable {
    public final byte state;
    public final TextView view;

    public ButtonTextCycler(TextView view, byte state) {
        this.state = state;
        this.view = view;
    }

    @Override
    public final void run() {
        TextView view = this.view;
        switch (this.state) {
            case 0:
            case 4:
            case 8:
                view.setText(R.string.sign_in_with_yahoo_button);
                return;
            case 1:
            case 5:
            case 9:
            case 12:
                view.setText(R.string.sign_in_with_microsoft_button);
                return;
            case 2:
            case 6:
            case 11:
            case 13:
                view.setText(R.string.sign_in_with_facebook_button);
                return;
            case 3:
                // Every reposted state is a Facebook state (e.g. 3 posts 2), so each chain ends
                // after one hop.
                view.post(new ButtonTextCycler(view, (byte) 2));
                return;
            case 7:
                view.post(new ButtonTextCycler(view, (byte) 6));
                return;
            case 10:
                view.post(new ButtonTextCycler(view, (byte) 11));
                return;
            case 14:
                view.post(new ButtonTextCycler(view, (byte) 13));
                return;
            default:
                view.setText(R.string.sign_in_with_yahoo_button);
                return;
        }
    }
}
