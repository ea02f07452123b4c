// Stand-in for the androidx.credentials Play services controller (SignalCredentialStateController); only the members the code calls.
package androidx.credentials.playservices.controllers.identitycredentials.signalcredentialstate;

import unnamed.Completion;
import unnamed.ResultCallback9;

public class SignalCredentialStateController {
    public static Object $r8$lambda$a1iprMjAVocEOB93f2u_yyTumBs(ResultCallback9 callback, Completion completion) {
        callback.onResult(completion);
        return null;
    }
}
