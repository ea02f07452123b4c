/*
 * Holds a list of OutputConfig entries and assigns each requested config to a distinct entry.
 * findMatch enumerates every ordering of entry indices through generatePermutations. It returns
 * the first ordering in which each requested config fits its assigned entry, ordered like the
 * request, or null if none fits.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class PermutationMatcher {
    public final ArrayList entries = new ArrayList();

    /**
     * Fills array[k..] with values from [0, n) not already used in earlier slots. Each completed
     * arrangement is cloned, because the array is reused. With n = 3 and a length of 3, this gives
     * 6 arrays starting {0,1,2}.
     */
    public static void generatePermutations(ArrayList arrayList, int n, int[] array, int k) {
        if (k >= array.length) {
            arrayList.add(array.clone());
            return;
        }
        for (int i = 0; i < n; i++) {
            boolean flag = false;
            for (int j = 0; j < k; j++) {
                if (i == array[j]) {
                    flag = true;
                }
            }
            if (!flag) {
                array[k] = i;
                generatePermutations(arrayList, n, array, k + 1);
            }
        }
    }

    public final void addEntry(OutputConfig config) {
        this.entries.add(config);
    }

    public final List findMatch(ArrayList arrayList) {
        // An empty request matches trivially; a request with more configs than there are entries
        // can never match.
        if (arrayList.isEmpty()) {
            return new ArrayList();
        }
        ArrayList arrayList2 = this.entries;
        if (arrayList.size() > arrayList2.size()) {
            return null;
        }
        ArrayList arrayList3 = new ArrayList();
        int size = arrayList2.size();
        generatePermutations(arrayList3, size, new int[size], 0);
        OutputConfig[] configArr = new OutputConfig[arrayList.size()];
        Iterator it = arrayList3.iterator();
        while (it.hasNext()) {
            int[] iArr = (int[]) it.next();
            boolean z = true;
            for (int i = 0; i < arrayList2.size(); i++) {
                // A permutation value at or beyond the request size leaves entry i unassigned.
                // With 3 entries, 2 requests and {2,0,1}, entry 0 is unused, entry 1 serves
                // request 0 and entry 2 serves request 1.
                if (iArr[i] < arrayList.size()) {
                    OutputConfig entry = (OutputConfig) arrayList2.get(i);
                    OutputConfig candidate = (OutputConfig) arrayList.get(iArr[i]);
                    boolean supported;
                    // the candidate fits when its size does not exceed the entry's, the type matches and the modes agree
                    if (candidate.size.rank <= entry.size.rank && candidate.type == entry.type) {
                        UsageMode mode = entry.mode;
                        // DEFAULT on either side acts as a wildcard for the mode.
                        supported = mode == UsageMode.DEFAULT || candidate.mode == UsageMode.DEFAULT || candidate.mode == mode;
                    } else {
                        supported = false;
                    }
                    z &= supported;
                    if (!z) {
                        break;
                    }
                    // configArr is shared across permutations, but a successful permutation
                    // overwrites every request slot, since it contains each index below the
                    // request size.
                    configArr[iArr[i]] = (OutputConfig) arrayList2.get(i);
                }
            }
            if (z) {
                return Arrays.asList(configArr);
            }
        }
        return null;
    }
}
