// Stand-in for the androidx.credentials Play services controller (CredentialProviderController); only the members the code calls.
package androidx.credentials.playservices.controllers;

import unnamed.Completion;
import unnamed.Function;

public class CredentialProviderController {
    public static final class Companion {
        // Hands the completion to the function.
        public static Object $r8$lambda$gJXSR3NACyPlTRlP79kwjKj4Ji4(Function function, Completion completion) {
            return function.invoke(completion);
        }

        public static Object $r8$lambda$frtSp_QNAEdzTZHBCRu3VcqA_Pg(Function function, Completion completion) {
            return function.invoke(completion);
        }
    }
}
