/*
 * Dialog callback bound to an auth activity, with a type byte that picks the behaviour. Type 0
 * signs in with the stored pair of strings. Any other type first posts a refresh event, then
 * either resets the password or signs in. On error, type 0 does nothing and other types show a
 * message dialog.
 */
package unnamed;

import com.norvotix.languages.R;

public final class ActionTask implements DialogActionListener {
    public final byte type;
    public final BaseAuthActivity presenter;
    public final String title;
    public final String message;

    public ActionTask(BaseAuthActivity authInterface, String email, String password, byte actionId){
        this.type = actionId;
        this.presenter = authInterface;
        this.title = email;
        this.message = password;
    }

    private void noOp() {}

    @Override
    public final void onAction() {
        switch (type) {
            case 0: {
                presenter.signInWithEmailValidated(title, message);
                break;
            }
            default: {
                EventHub.getDefault().post(new RefreshEvent(15, title));
                // A null second string selects the reset path using only the first string;
                // otherwise both strings go to sign-in.
                if(message == null){
                    presenter.resetPasswordForEmail(title);
                }
                else presenter.signInWithEmailValidated(title, message);
                break;
            }
        }
    }

    @Override
    public final void onError() {
        switch (type) {
            case 0: {
                break;
            }
            default: {
                AppUtils.showMessageDialog(
                        presenter,
                        presenter.getResources().getString(R.string.d_t_a_e_t),
                        presenter.getResources().getString(R.string.d_t_a_e_c));
                break;
            }
        }
    }
}
