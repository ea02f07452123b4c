// The app's listeners merged under their shrunk name (TaggedDelegate5), chosen by kind: a game screen's sound (3),
// a favourites list's new group name (4), the shake offer's cancel (7), the video ads subscription screen's close
// (8), the more menu's appearance list (10), the main screen's bonus dialog handle (25), the store loading dialog's
// close (27), a trial bought from the trial dialog (29).
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.norvotix.activities.baseGames.AbstractActivity;

public class TaggedDelegate5 implements OnOptionClickListener, ClickHandler, PlaybackListener, OptionsItemListener, DialogCallback, PurchaseListener, TextInputCallback {
    public final byte kind;
    // What the holder keeps for its owner (the info dialog's dismiss listener, kind 26).
    public Object target;

    public TaggedDelegate5(byte kind) {
        this.kind = kind;
    }

    public TaggedDelegate5(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    // Release handlers: kind 7 is the shake offer's cancel button, kind 27 the store loading dialog's close button.
    @Override
    public boolean onOptionClick(View view) {
        switch (kind) {
            case 7:
                ((ShakeOfferFragment) target).leaveOffer();
                return false;
            case 27:
                ((BaseDialog) target).close(false);
                return false;
            default:
                throw new UnsupportedOperationException("TaggedDelegate5 kind " + kind + " is no release handler");
        }
    }

    // Click handlers: kind 8 is the video ads subscription screen's close button.
    @Override
    public void onClick(View view) {
        if (kind == 8) {
            BaseFragment4 fragment = (BaseFragment4) target;
            if (fragment.getActivity() != null) {
                AppUtils.removeFragment(fragment.getActivity(), fragment);
            }
            return;
        }
        throw new UnsupportedOperationException("TaggedDelegate5 kind " + kind + " is no click handler");
    }

    // Kind 3: a game screen's sound (AbstractActivity.playSound) marks the screen while it plays.
    @Override
    public void onStart() {
        if (kind == 3) {
            ((AbstractActivity) target).soundStarted = true;
        }
    }

    @Override
    public void onPlaybackComplete() {
        onPlaybackEnded();
    }

    @Override
    public void onPlaybackEnded() {
        if (kind == 3) {
            ((AbstractActivity) target).soundStarted = false;
        }
    }

    // Kind 10: the appearance list of the more menu (MoreMenuFragment4). Text size (15) and theme (37) open their
    // screens; animations (25) and sounds (28) are switched over.
    @Override
    public void onItemSelected(int option) {
        if (kind != 10) {
            return;
        }
        MoreMenuFragment4 fragment = (MoreMenuFragment4) target;
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        switch (option) {
            case 25: {
                SharedPreferences preferences = AppPreferences.getPreferences(context);
                if (preferences != null) {
                    preferences.edit().putBoolean("app_animations_state", !AppPreferences.areAnimationsEnabled(context)).apply();
                }
                return;
            }
            case 28: {
                int soundMode = AppPreferences.getSettings(context).sm == 1 ? 0 : 1;
                AppPreferences.saveSettingWithType(context, AppUtils.getCurrentCourseCode(context), "sm", soundMode);
                CloudSyncHelper.uploadSetting(context, "sm", 0, 0, soundMode);
                return;
            }
            default:
                // Font size (15) and theme (37) open as the section's own screens.
                EventBus.getDefault().post(new DashboardMenuEvent(option, 1, fragment.sessionId));
        }
    }

    // Kind 4: the name typed in a favourites list's add-group dialog (BindFadeListener kind 3, option 7): a group of
    // that name is made in the list, and the list shows it.
    @Override
    public void onTextEntered(String name) {
        if (kind == 4) {
            FavoriteBaseFragment fragment = (FavoriteBaseFragment) target;
            fragment.favoriteManager.addItem(fragment.favoriteData.height, fragment.favoriteData.label, name);
            fragment.bindContent();
        }
    }

    // Kind 25: the handle of the bonus dialog that the main screen shows; cancelling closes it.
    @Override
    public void cancel() {
        if (kind == 25) {
            ((DialogController) target).dismiss(true);
        }
    }

    // Kind 29: a trial subscription bought from the trial dialog (TrialPurchaseClickListener) schedules the trial-end
    // reminder, as DismissListener does for a trial bought elsewhere, and posts event 17.
    @Override
    public void onPurchase(PurchaseData purchase) {
        if (kind != 29) {
            return;
        }
        android.app.Activity activity = (android.app.Activity) target;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        AppRatingHelper.scheduleAlarm(activity, "TRIAL_END_NOTIFICATION", 0, 0, "open_tools", AppRatingHelper.computeTriggerTime(0, 0, 1, activity, "TRIAL_END_NOTIFICATION"));
        ExceptionFactory.postEvent(17, EventBus.b());
    }

    @Override
    public void onPurchaseFailed(StateEvent event) {
    }
}
