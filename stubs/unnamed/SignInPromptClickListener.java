// Stand-in for a renamed library class that DialogController uses.
package unnamed;

import android.view.View;

public class SignInPromptClickListener implements View.OnClickListener {
    public SignInPromptClickListener(DialogController p0, byte p1) {
    }

    @Override
    public void onClick(View view) {
    }
}
