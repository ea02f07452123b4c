// Stand-in for Google sign-in's options builder (renamed SignInOptionsBuilder): the values that the options are
// made from.
package unnamed;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.HashMap;
import java.util.HashSet;

public class SignInOptionsBuilder {
    public HashSet<Scope> scopes;
    public HashMap extensions;
    public boolean idTokenRequested;
    public boolean serverAuthCodeRequested;
    public boolean forceCodeForRefreshToken;
    public String serverClientId;
    public Account account;
    public String hostedDomain;
    public String logSessionId;
}
