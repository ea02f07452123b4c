// Stand-in for a renamed Play services / Firebase internal (ConsentController); only the members the code calls.
package unnamed;

import android.os.Bundle;
import java.util.List;

public class ConsentController {
    public void checkInitialized() {
    }
    public Object fetchAppInstanceId() {
        return null;
    }
    public boolean findMatches(List a0) {
        return false;
    }
    public void logEvent(String a0, String a1, Bundle a2) {
    }
    public Object logEvent(String a0, String a1, Bundle a2, boolean a3, boolean a4, long a5, long a6) {
        return null;
    }
    public void logEventInternal(String a0, String a1, Bundle a2, boolean a3, boolean a4, long a5, long a6) {
    }
    public void registerListener(EventCallback a0) {
    }
    public void setConditionalPropertyInternal(String a0, String a1, Bundle a2) {
    }
    public void setDefaultEventParams(Bundle a0, long a1) {
    }
    public void unregisterListener(CallbackDelegate3 a0) {
    }
    public void updateCollectionState() {
    }
    public Object gmpAppId;
    public Object owner;
    public CollectionService service;
    // TODO class CollectionService
    // TODO class CollectionService
    // TODO class CollectionService
    // TODO class CollectionService
}
