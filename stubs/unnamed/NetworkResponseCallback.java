// Stand-in for a renamed library callback interface; CallbackDelegate3 implements it.
package unnamed;

import java.io.IOException;

public interface NetworkResponseCallback {
    void onDeferredLinkResponse(int responseCode, IOException error, byte[] body);
}
