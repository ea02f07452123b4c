// Stand-in for a renamed Play services / Firebase internal (GetCredentialRequest); only the members the code calls.
package unnamed;

import java.util.ArrayList;
import android.os.Bundle;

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
