/*
 * Runs when the page's report option is tapped. It first checks that the page has an activity and
 * a description. A user who is not signed in gets a login prompt. Otherwise it packs the app id
 * and description into arguments and animates ReportFirstFragment into the report frame under the
 * tag rapportFragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.norvotix.languages.R;

/**
 * A vocabulary page's report button (kind 0): a signed-in user reports the word or phrase on the game's report
 * screen; anyone else is asked to log in first.
 */
public final class RunnableWrapper implements OnOptionClickListener {
    public final VocabularySpeechFragment page;
    public final byte kind;

    public RunnableWrapper(VocabularySpeechFragment page, byte kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public boolean onOptionClick(View view) {
        BaseActivity2 activity = page.getActivity();
        // Without a host activity or a word description, there is nothing to report or show.
        if (activity == null || page.description == null) {
            return false;
        }
        if (!AppUtils.isUserLoggedIn(activity)) {
            new InfoDialog().show(activity, activity.getString(R.string.go_to_login_button), activity.getString(R.string.dialog_login_for_report_message));
            return false;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("AppID", page.appId);
        bundle.putParcelable("wpDescription", page.description);
        BaseFragment3 report = new ReportFirstFragment();
        report.setArguments(bundle);
        FragmentTransaction transaction = new FragmentTransaction(activity.getSupportFragmentManager());
        transaction.setCustomAnimations(AppUtils.getEnterAnimation(activity), AppUtils.getExitAnimation(activity), 0, 0);
        transaction.replace(R.id.report_frame_layout, report, "rapportFragment");
        transaction.commit(false);
        // Every path returns false, including the one that opens the report screen.
        return false;
    }
}
