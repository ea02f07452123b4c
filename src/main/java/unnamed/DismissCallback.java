// The app's listeners merged under their shrunk name (DismissCallback), chosen by kind: the write game's hint button
// (1), the profile's register button (2), a battery of the statistics active words card (3), the review tab's scroll
// (9), the dashboard's upgrade page dialog. The shrinker merged Firebase Auth's identity provider sign-in answer
// into it too (processResponse).
package unnamed;

public class DismissCallback implements android.content.DialogInterface.OnDismissListener, OnOptionClickListener,
        androidx.core.widget.NestedScrollView.OnScrollChangeListener {
    // Kind 9: the review tab's scroll view keeps its scroll offset in the fragment (scrollTop).
    @Override
    public void onScrollChange(androidx.core.widget.NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (kind == 9) {
            ((ReviewTabFragment) owner).scrollTop = scrollY;
        }
    }

    // As a press handler: kind 1 the write game's hint button (points out and enters the next
    // letter), kind 2 the profile's register button (opens the register page with its sign-in button),
    // kind 3 a battery cell of the statistics active words card.
    @Override
    public boolean onOptionClick(android.view.View view) {
        if (kind == 1) {
            WriteArticleFragment fragment = (WriteArticleFragment) owner;
            fragment.scrollToLetter(fragment.writeTextView, true);
        } else if (kind == 2) {
            ((YouProfileFragment) owner).openRegister(true);
        } else if (kind == 3 && owner instanceof PerformanceAdapter) {
            // A battery of the statistics active words card: its review opens on the card's side
            // (13, 11 words; 13, 12 phrases), as the card's own button does.
            EventDispatcher.getInstance().publish(new Event3(13, ((PerformanceAdapter) owner).defaultTab == 2 ? 11 : 12));
        }
        return false;
    }

    // As the dashboard's upgrade page dialog listener (initializer set): the dashboard gets back the orientation
    // that the dialog locked.
    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
        if (initializer != null && initializer.activity != null && !initializer.activity.isFinishing()) {
            boolean tablet = initializer.activity.getResources().getInteger(com.norvotix.languages.R.integer.tablete) == 1;
            initializer.activity.setRequestedOrientation(tablet ? android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void completeSignIn(AuthToken a0, Object a1, String a2, Boolean a3, Object a4, CallbackWrapper a5, DispatchHolder a6) {
    }
    public void dispatchToken(AuthToken a0, Object a1, Object a2, Boolean a3, Object a4, CallbackWrapper a5, MultiTypeHolder3 a6) {
    }
    // The identity provider sign-in's answer (verifyAssertion): a failed call's error goes to the
    // callback; a token signs the user in through this auth config, as a password sign-in does.
    public static void processResponse(DismissCallback api, ApiResponse response, CallbackWrapper callback, TypedHandler handler) {
        if (response.rawResponse == null || !response.rawResponse.isSuccessful() || !(response.body instanceof AuthToken)) {
            String error = "INTERNAL_ERROR";
            try {
                if (response.errorBody != null) {
                    error = response.errorBody.string();
                }
            } catch (java.io.IOException e) {
                // the error text could not be read; the general error stays
            }
            callback.sendFailure(CharsetUtil.toStatus(error));
            return;
        }
        api.submitCredential((AuthToken) response.body, null, null, Boolean.FALSE, null, callback, handler);
    }

    public void submitCredential(AuthToken a0, Object a1, String a2, Boolean a3, Object a4, CallbackWrapper a5, TypedHandler a6) {
    }
    public Object adapter;
    public Object api;
    public Object callback;
    public Object listener;
    public Object transport;
    public Object owner;
    public byte kind;
    public StreakBinding initializer;

    public DismissCallback(PerformanceAdapter owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public DismissCallback(ReviewTabFragment owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public DismissCallback(StreakBinding initializer, byte kind) {
        this.initializer = initializer;
        this.kind = kind;
    }

    public DismissCallback(WriteArticleFragment owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public DismissCallback(YouProfileFragment owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public DismissCallback(byte kind) {
        this.kind = kind;
    }

    // Firebase Auth's token answer (a phone or custom-token sign-in) as its callback hands it on; like the
    // other sign-in answers above, the sign-in service is not rebuilt here.
    public void processToken(AuthToken a0, Object a1, Object a2, Boolean a3, Object a4, CallbackWrapper a5, ResponseCallback a6) {
    }
}
