// Stand-in for Firebase Messaging's renamed received message: the intent that a push arrived in.
package unnamed;

import android.content.Intent;

public class ReceivedMessage {
    public Intent payload;
}
