// Stand-in for Play services' identity credentials GetCredentialRequest: the credential options asked for, their
// extras, the calling package's tag and the receiver of the result.
package com.google.android.gms.identitycredentials;

import android.os.Bundle;
import android.os.ResultReceiver;
import java.util.ArrayList;

public class GetCredentialRequest {
    public ArrayList subsources;
    public Bundle extras;
    public String tag;
    public ResultReceiver receiver;

    public GetCredentialRequest(ArrayList subsources, Bundle extras, String tag, ResultReceiver receiver) {
        this.subsources = subsources;
        this.extras = extras;
        this.tag = tag;
        this.receiver = receiver;
    }
}
