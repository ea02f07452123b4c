// Stand-in for a renamed library class that MultiTypeHolder4 uses.
package unnamed;

import com.google.android.gms.tasks.Task;

public class TokenProviderImpl {
    public Task getToken() {
        return null;
    }
}
