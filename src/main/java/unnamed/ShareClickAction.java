/*
 * Reads the streak count from the fragment at click time and formats it into the streak_share_text
 * resource. The chooser wraps the send intent, so the user picks the target app on each share.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norvotix.languages.R;

// The streak calendar's share button: sends the current streak as text through the system's share
// sheet.
public final class ShareClickAction implements ClickHandler {
    public final StreakCalendarFragment fragment;
    public final byte kind;

    public ShareClickAction(StreakCalendarFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // A detached fragment, or one whose streak state is not loaded yet, ignores the tap, since
        // getResources and startActivity need the fragment attached.
        if (fragment.getContext() == null || fragment.streakState == null) return;
        String text = fragment.getResources().getString(R.string.streak_share_text, fragment.streakState.currentStreak);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        fragment.startActivity(Intent.createChooser(intent, fragment.getResources().getString(R.string.streak_share_title)));
    }
}
