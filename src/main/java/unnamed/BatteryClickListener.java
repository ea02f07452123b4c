package unnamed;

import android.view.View;

import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A listener chosen by kind (target and payload as the constructing code passes them):
 * 0 the dashboard's notifications button (MainActivity, its unread badge): opens the notifications popup;
 * 6 the profile's "resend verification email" (ProfileFragment, the email);
 * 12 the report screen's submit button kept by its unit list (ReportFragment, the button);
 * 17 a phrase result's progress battery (SearchAdapter, the phrase's ItemStats): plays the phrase;
 * 18 a word result's sound button (SearchAdapter, the WordItem): plays the word;
 * 5 the onboarding offer's purchase result (MultiListener kind 28, the tapped price view dimmed meanwhile);
 * 31 the "you" profile's latest reports (YouProfileFragment, the reports section), a page of
 * reports from MultiActionHandler.loadReportPage.
 */
public final class BatteryClickListener implements OnOptionClickListener, JsonCallback, PurchaseListener {
    public final Object target;
    public final Object payload;
    public final byte kind;

    public BatteryClickListener(Object target, Object payload, byte kind) {
        this.target = target;
        this.payload = payload;
        this.kind = kind;
    }

    // Two values carried together: kind 16 the SQL statement and its arguments (the remote
    // documents' type backfill), kind 9 a query's results and their keys.
    public BatteryClickListener(byte kind, Object first, Object second, boolean unused) {
        this.target = first;
        this.payload = second;
        this.kind = kind;
    }

    public BatteryClickListener(YouProfileFragment fragment, MultiActionHandler loader, View reportsHolderView) {
        this.target = fragment;
        this.payload = reportsHolderView;
        this.kind = 31;
    }

    @Override
    public final boolean onOptionClick(View view) {
        switch (kind) {
            case 0: {
                // The dashboard's notifications button (ActionTask2 19: the activity, its unread badge): the badge
                // goes and the notifications popup opens, under the tag by which its back closes it.
                MainActivity activity = (MainActivity) target;
                ((View) payload).setVisibility(View.INVISIBLE);
                FragmentTransaction transaction = new FragmentTransaction(activity.getSupportFragmentManager());
                transaction.setCustomAnimations(AppUtils.getEnterAnimation(activity), AppUtils.getExitAnimation(activity), 0, 0);
                transaction.replace(R.id.popup_menu_container, new NotificationPopupFragment(), "dashboard_notification_fragment");
                transaction.commit(false);
                return false;
            }
            case 6: {
                ProfileFragment fragment = (ProfileFragment) target;
                if (fragment.getActivity() instanceof BaseAuthActivity) {
                    ((BaseAuthActivity) fragment.getActivity()).sendVerificationEmail(true, true, (String) payload);
                }
                return false;
            }
            case 12:
                // The submit button is bright (and takes a touch) only while the report has a change to send.
                ((View) payload).setAlpha(((ReportFragment) target).buildReportJson() != null ? 1.0f : 0.6f);
                return false;
            case 17:
                ((SearchAdapter) target).playPhrase(((ItemStats) payload).itemId);
                return false;
            case 18:
                ((SearchAdapter) target).playWord(((WordItem) payload).id);
                return false;
            default:
                return false;
        }
    }

    // The rules exceptions list (ExceptionsAdapter): the tapped exception is shown on its lesson page (target the
    // ScrollTracker page, payload the activity).
    public final void onItemClicked(Integer position) {
        ((ScrollTracker) target).setDisplayItem((BaseActivity) payload, position);
    }

    /** Kind 31: a page of the user's reports; total is how many there are in all. */
    @Override
    public final void onData(int reqType, int total, JSONArray result) {
        YouProfileFragment fragment = (YouProfileFragment) target;
        ArrayList reports = new ArrayList();
        try {
            for (int i = 0; result != null && i < result.length(); i++) {
                JSONObject report = result.getJSONObject(i);
                if (report.isNull("id") || report.isNull("status") || report.isNull("project") || report.isNull("reported")) {
                    continue;
                }
                reports.add(new Report(report.getInt("id"), report.getString("project"), report.getString("reported"),
                        RequestHolder.parseItems(report.getJSONArray("items")), report.getString("status")));
            }
        } catch (JSONException e) {
            return;
        }
        fragment.setupReportsList((View) payload, total, reports);
    }

    /** Kind 31: no page came (offline or an error); the section keeps what it shows. */
    @Override
    public final void onPageSelected(int error) {
    }

    // Kind 5: the offer's purchase ended. The price view is bright again; a purchase closes the offer screen.
    @Override
    public final void onPurchase(PurchaseData purchase) {
        ((View) payload).setAlpha(1.0f);
        ((OnboardingOfferFragment2) ((MultiListener) target).target).scheduleDismiss();
    }

    @Override
    public final void onPurchaseFailed(StateEvent event) {
        ((View) payload).setAlpha(1.0f);
    }

    // Kind 22: the Ogg stream reader's setup data, which it renews on each reset.
    public BatteryClickListener(byte kind) {
        this(null, null, kind);
    }
}
