// Stand-in for the fragment that TutorialHelper kind 14 acts on: z() runs its action, B is the button
// that stays disabled until EnableButtonTask enables it again.
package unnamed;

import android.view.View;

public class ProfileUserSettingsFragment extends HostFragment {
    public View B;
    public int runs;

    public void z() {
        runs++;
    }
}
