// Stand-in for a renamed Play services / Firebase internal (MutationCache); only the members the code calls.
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class MutationCache {
    public Object build() {
        return null;
    }
    public void fetchByKeys(Set a0) {
    }
    public static void getAll(HashSet a0) {
    }
    public static Object getDocument(DocumentKeys a0) {
        return null;
    }
    public void publishOffers(ArrayList a0) {
    }
    public void reportError(String a0) {
    }
    public Object accountId;
    public Object e;
    public Object indexManager;
    public ArrayList productParams;
    public Object purchaseJson;
    public Object serializer;
    public Object updateParams;
    public Object viewPager;
}
