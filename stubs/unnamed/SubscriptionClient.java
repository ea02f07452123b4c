// Stand-in for Firebase's internal token provider interface (App Check's token manager implements it).
package unnamed;

import com.google.android.gms.tasks.Task;

public interface SubscriptionClient {
    Task getToken(boolean forceRefresh);

    void addListener(TokenListener listener);
}
