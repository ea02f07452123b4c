/*
 * Static helpers that copy, join, filter and map collections, plus a converter from enrolment
 * records to multi-factor info objects. Null or empty input gives a new empty list or map rather
 * than null. The copy and join helpers first snapshot each source into a CopyOnWriteArrayList or
 * wrap it in a synchronized map, and only then read items into the result.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class CollectionUtils {

    /**
     * Joins the lists in argument order into one new list and skips null or empty ones. For
     * example, [a], null and [b, c] give [a, b, c]. Each list is snapshotted before it is
     * iterated.
     */
    public static ArrayList concatLists(List... listArr) {
        if (listArr.length == 0) {
            return new ArrayList();
        }
        ArrayList arrayList = new ArrayList();
        for (List list : new CopyOnWriteArrayList<List>(listArr)) {
            if (isNotEmpty(list)) {
                for (Object obj : new CopyOnWriteArrayList(list)) {
                    arrayList.add(obj);
                }
            }
        }
        return arrayList;
    }

    public static ArrayList copyToArrayList(List list) {
        if (list == null) {
            return new ArrayList();
        }
        // The snapshot is taken first, so the capacity and the copied items both come from the
        // same copy.
        CopyOnWriteArrayList copyOnWriteArrayList = new CopyOnWriteArrayList(list);
        ArrayList arrayList = new ArrayList(copyOnWriteArrayList.size());
        Iterator iterator = copyOnWriteArrayList.iterator();
        while (iterator.hasNext()) {
            arrayList.add(iterator.next());
        }
        return arrayList;
    }

    /**
     * Returns a new HashMap with the same entries. A null map gives an empty map.
     */
    public static HashMap copyMap(Map map) {
        if (map == null) {
            return new HashMap();
        }
        Map synchronizedMap = Collections.synchronizedMap(map);
        HashMap hashMap = new HashMap();
        hashMap.putAll(synchronizedMap);
        return hashMap;
    }

    /**
     * Returns the given list itself when it has items. For null or empty input it returns a new
     * empty list, so callers never get null.
     */
    public static List emptyIfEmpty(List list) {
        return isEmpty(list) ? new ArrayList() : list;
    }

    /**
     * Keeps, in iteration order, the items for which the transformer returns true. The result of
     * apply is cast to Boolean, so a result of another type throws ClassCastException and a null
     * result throws NullPointerException on unboxing.
     */
    public static ArrayList filterItems(Collection collection, Transformer transformer) {
        if (collection == null) {
            return new ArrayList(0);
        }
        ArrayList arrayList = new ArrayList(collection.size());
        for (Object obj : collection) {
            if (((Boolean) transformer.apply(obj)).booleanValue()) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection collection) {
        return !isEmpty(collection);
    }

    /**
     * Collects the transformer's result for each item in iteration order, and null results are
     * kept. The result has the same size as the input.
     */
    public static ArrayList mapItems(Collection collection, Transformer transformer) {
        if (collection == null) {
            return new ArrayList(0);
        }
        ArrayList arrayList = new ArrayList(collection.size());
        for (Object obj : collection) {
            arrayList.add(transformer.apply(obj));
        }
        return arrayList;
    }

    /**
     * Converts each record with a non-empty phone number into a PhoneMultiFactorInfo. Otherwise, a
     * record that has TOTP info becomes a TotpMultiFactorInfo. Phone takes priority when both are
     * set, and null records or records with neither are dropped.
     */
    public static ArrayList convertItems(ArrayList arrayList) {
        if (arrayList == null || arrayList.isEmpty()) {
            return new ArrayList();
        }
        ArrayList arrayList2 = new ArrayList();

        for (Object obj : arrayList) {
            MultiFactorInfo multiFactorInfo = null;
            MultiFactorData multiFactorData = (MultiFactorData) obj;
            if (multiFactorData != null) {
                if (!TextUtils.isEmpty(multiFactorData.phoneNumber)) {
                    String str = multiFactorData.uid;
                    String str2 = multiFactorData.displayName;
                    long j = multiFactorData.enrollmentTime;
                    String str3 = multiFactorData.phoneNumber;
                    Preconditions3.checkNotEmpty(str3);
                    multiFactorInfo = new PhoneMultiFactorInfo(j, str, str2, str3);
                } else {
                    TotpInfo totpInfo = multiFactorData.totpInfo;
                    if (totpInfo != null) {
                        multiFactorInfo = new TotpMultiFactorInfo(multiFactorData.uid, multiFactorData.displayName, multiFactorData.enrollmentTime, totpInfo);
                    }
                }
            }
            if (multiFactorInfo != null) {
                arrayList2.add(multiFactorInfo);
            }
        }
        return arrayList2;
    }
}
