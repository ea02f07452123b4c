/*
 * A general-purpose holder whose kind byte decides what payload, extra and holder mean. Kind 0
 * prints a chain of described values; kind 3 saves and loads default event parameters as JSON in
 * SharedPreferences; kind 4 wraps an int, an object and a list; kind 5 sends a service call
 * through a Parcel. Kind 7 records key bytes per name and per ID in concurrent maps; kind 8 keeps
 * read-only maps plus a ParamSet served by getService; kind 9 builds AES-CMAC keys. The AES-EAX
 * and GCM-SIV builders read parameters from payload, key material from extra and an optional ID
 * from holder. Only toString checks kind; every other method casts the fields, so it needs the
 * matching constructor or it throws ClassCastException.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ParamBuilder implements Nullable, ServiceLocator {
    public final byte kind;
    public Object payload;
    public Object extra;
    public Object holder;
    // The output-prefix variant of a kind 9 builder; build() takes it over as the key's variant.
    public Object variant;
    // The register and unregister calls of a listener registration; kind 8 keeps its first map in
    // first.
    public Object first;
    public Object second;

    /**
     * Kind 0: extra and holder start on the same describer node. toString starts printing at the
     * node after extra, so this head node is never printed.
     */
    public ParamBuilder(String str) {
        this.kind = (byte) 0;
        ObjectDescriber objectDescriber = new ObjectDescriber((byte) 5, false);
        this.holder = objectDescriber;
        this.extra = objectDescriber;
        this.payload = str;
    }

    /**
     * Kind 7 gets a once-only flag and two concurrent maps for storeEntry. Kind 9 gets
     * NameKey.DEFAULT as its variant, with the key and tag sizes left unset until setKeySize and
     * setTagSize. Every other kind leaves the fields null.
     */
    public ParamBuilder(byte b2) {
        this.kind = b2;
        if (b2 != 7) {
            if (b2 == 9) {
                this.payload = null;
                this.extra = null;
                this.holder = NameKey.DEFAULT;
                return;
            }
            return;
        }
        this.payload = new AtomicBoolean(false);
        this.extra = new ConcurrentHashMap();
        this.holder = new ConcurrentHashMap();
    }

    /**
     * The boolean is ignored; all three fields start null.
     */
    public ParamBuilder(byte b2, boolean z) {
        this.kind = b2;
        this.payload = null;
        this.extra = null;
        this.holder = null;
    }

    public ParamBuilder(int i2, Object obj) {
        this.kind = (byte) 4;
        this.holder = new ArrayList();
        this.payload = Integer.valueOf(i2);
        this.extra = obj;
    }

    public ParamBuilder(ServiceInfo serviceInfo, String str, ServiceOptions serviceOptions) {
        this.kind = (byte) 5;
        this.extra = serviceInfo;
        this.payload = str;
        this.holder = serviceOptions;
    }

    /**
     * The maps are copied so later changes to the caller's maps don't show here. getService hands
     * out the ParamSet.
     */
    public ParamBuilder(HashMap hashMap, HashMap hashMap2, HashMap hashMap3, ParamSet paramSet) {
        this.kind = (byte) 8;
        this.first = Collections.unmodifiableMap(new HashMap(hashMap));
        HashMap hashMap4 = new HashMap(hashMap2);
        
        this.payload = Collections.unmodifiableMap(hashMap4);
        this.extra = Analytics.immutableCopy(hashMap3);
        this.holder = paramSet;
    }

    /**
     * payload is an empty Bundle used as the fallback. extra caches the loaded parameters and
     * stays null until loadDefaultParams or saveDefaultParams runs.
     */
    public ParamBuilder(SessionContext sessionContext) {
        this.kind = (byte) 3;
        this.holder = sessionContext;
        Preconditions3.checkNotEmpty("default_event_parameters");
        this.payload = new Bundle();
    }

    

    /**
     * Parses the stored JSON only once and caches the result in extra. Each element is an object
     * with name n, type t and value v. Values that fail to parse or carry an unknown type are
     * logged and dropped, and the rest are kept. The caller gets a copy, so changing it never
     * changes the cache.
     */
    public final Bundle loadDefaultParams() {
        SessionContext sessionContext = (SessionContext) this.holder;
        AppMeasurementApp appMeasurementApp = (AppMeasurementApp) sessionContext.session;
        if (((Bundle) this.extra) == null) {
            String string = sessionContext.getPreferences().getString("default_event_parameters", null);

            l1:
            {
                if (string != null) {
                    try {
                        Bundle bundle = new Bundle();
                        JSONArray jSONArray = new JSONArray(string);
                        int i2 = 0;
                        while (true) {
                            if (i2 >= jSONArray.length()) {
                                break;
                            }
                            try {
                                JSONObject jSONObject = jSONArray.getJSONObject(i2);
                                String string2 = jSONObject.getString("n");
                                String string3 = jSONObject.getString("t");
                                // Picks a branch by the type string's hash code and confirms it
                                // with equals, so a string with a colliding hash still lands in
                                // the default branch. 65535 means no match.
                                char c2 = 65535;
                                int hashCode = string3.hashCode();
                                if (hashCode != 100) {
                                    if (hashCode != 108) {
                                        if (hashCode != 115) {
                                            if (hashCode != 3352) {
                                                if (hashCode == 3445 && string3.equals("la")) {
                                                    c2 = 3;
                                                }
                                            } else if (string3.equals("ia")) {
                                                c2 = 2;
                                            }
                                        } else if (string3.equals("s")) {
                                            c2 = 4;
                                        }
                                    } else if (string3.equals("l")) {
                                        c2 = 0;
                                    }
                                } else if (string3.equals("d")) {
                                    c2 = 1;
                                }
                                if (c2 == 0) {
                                    bundle.putLong(string2, Long.parseLong(jSONObject.getString("v")));
                                } else if (c2 == 1) {
                                    bundle.putDouble(string2, Double.parseDouble(jSONObject.getString("v")));
                                } else if (c2 == 2) {
                                    String string4 = jSONObject.getString("v");
                                    // The value is a JSON array text such as "[1, 2, 3]", as
                                    // written by Arrays.toString in saveDefaultParams. optInt
                                    // yields 0 for an element that is not a number.
                                    JSONArray jSONArray2 = new JSONArray(string4);
                                    int length = jSONArray2.length();
                                    int[] iArr2 = new int[length];
                                    for (int i3 = 0; i3 < length; i3++) {
                                        iArr2[i3] = jSONArray2.optInt(i3);
                                    }
                                    bundle.putIntArray(string2, iArr2);
                                } else if (c2 == 3) {
                                    String string5 = jSONObject.getString("v");
                                    JSONArray jSONArray3 = new JSONArray(string5);
                                    int length2 = jSONArray3.length();
                                    long[] jArr2 = new long[length2];
                                    for (int i4 = 0; i4 < length2; i4++) {
                                        jArr2[i4] = jSONArray3.optLong(i4);
                                    }
                                    bundle.putLongArray(string2, jArr2);
                                } else if (c2 == 4) {
                                    bundle.putString(string2, jSONObject.getString("v"));
                                } else {
                                    AppLogger appLogger2 = appMeasurementApp.appLogger;
                                    AppMeasurementApp.requireInitialized(appLogger2);
                                    appLogger2.error.log(string3, "Unrecognized persisted bundle type. Type");
                                }
                            } catch (JSONException unused5) {
                                AppLogger appLogger3 = appMeasurementApp.appLogger;
                                AppMeasurementApp.requireInitialized(appLogger3);
                                appLogger3.error.log("Error reading value from SharedPreferences. Value dropped");
                            } catch (NumberFormatException unused6) {
                                AppLogger appLogger4 = appMeasurementApp.appLogger;
                                AppMeasurementApp.requireInitialized(appLogger4);
                                appLogger4.error.log("Error reading value from SharedPreferences. Value dropped");
                            }
                            i2++;
                        }
                        // Even a bundle that ends up empty is cached, so the preferences are not
                        // read again.
                        this.extra = bundle;
                        break l1;
                    } catch (JSONException unused7) {
                        AppLogger appLogger5 = appMeasurementApp.appLogger;
                        AppMeasurementApp.requireInitialized(appLogger5);
                        appLogger5.error.log("Error loading bundle from SharedPreferences. Values will be lost");
                    }
                }
            }
            if (((Bundle) this.extra) == null) {
                // The shared fallback bundle becomes the cache; the copy returned below keeps
                // callers from changing it.
                this.extra = (Bundle) this.payload;
            }
        }

        Bundle bundle2 = (Bundle) this.extra;
        Preconditions3.checkNotNull(bundle2);
        return new Bundle(bundle2);
    }

    /**
     * Kind 5: writes the name and then the callback binder in the order the receiving side reads
     * them, then sends the parcel as transaction 28.
     */
    public final void accept(Object obj, Object obj2) throws RemoteException {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        BinderBase binderBase = (CallbackBinder) ((ClientWrapper) obj).getServiceInterface();
        PhenotypeCallbackStub phenotypeCallbackStub = 
                new PhenotypeCallbackStub((ServiceInfo) this.extra, (ServiceOptions) this.holder);
        String str = (String) this.payload;
        Parcel parcel = binderBase.obtainParcel();
        parcel.writeString(str);
        ParcelUtils.writeBinder(parcel, phenotypeCallbackStub);
        binderBase.transact(parcel, 28);
    }

    public final void storeEntry(KeyBytes keyBytes, IdList idList, String str) {
        // On the first call that brings IDs, the flag flips once and a TrackingEntry is pushed to
        // the front of the shared handler's list, which is created on demand under a class lock.
        if (!idList.isEmpty() && !((AtomicBoolean) this.payload).getAndSet(true)) {
            if (MultiTypeHandler.instance == null) {
                synchronized (MultiTypeHandler.class) {
                    if (MultiTypeHandler.instance == null) {
                        MultiTypeHandler.instance = new MultiTypeHandler((byte) 0);
                    }
                }
            }
            MultiTypeHandler multiTypeHandler = MultiTypeHandler.instance;

            TrackingEntry trackingEntry = new TrackingEntry();

            ((CopyOnWriteArrayList) multiTypeHandler.target).add(0, trackingEntry);
        }
        byte[] byteArray = keyBytes.toByteArray();
        ((ConcurrentHashMap) this.extra).compute(str, new BytesFunction(byteArray));
        UnmodifiableListIterator unmodifiableListIterator2 = (UnmodifiableListIterator) idList.iterator();
        while (true) {
            ListIter listIter = (ListIter) unmodifiableListIterator2;
            if (!listIter.hasNext()) {
                return;
            }
            String str2 = (String) listIter.next();
            // putIfAbsent returns null when the ID is new; the reference holding the single entry
            // is then stored and nothing more is needed for that ID.
            AtomicReference atomicReference = 
                    (AtomicReference) ((ConcurrentHashMap) this.holder).putIfAbsent(str2, 
                            new AtomicReference(new KeyEntry(byteArray, str)));
            if (atomicReference != null) {
                // Keeps the entries sorted by name; starts over if another thread replaced the value
                retry:
                while (true) {
                    Object obj = atomicReference.get();
                    KeyEntry[] keyEntryArr = null;
                    // A single entry for the same name is updated in place. Otherwise a sorted
                    // pair is built: existing "b" and new "a" give [a, b].
                    if (obj instanceof KeyEntry) {
                        KeyEntry keyEntry = (KeyEntry) obj;
                        if (str.equals(keyEntry.name)) {
                            keyEntry.update(byteArray);
                            break;
                        }
                        KeyEntry keyEntry2 = new KeyEntry(byteArray, str);
                        if (str.compareTo(keyEntry.name) < 0) {
                            keyEntryArr = new KeyEntry[]{keyEntry2, keyEntry};
                        } else {
                            keyEntryArr = new KeyEntry[]{keyEntry, keyEntry2};
                        }
                    } else {
                        KeyEntry[] keyEntryArr2 = (KeyEntry[]) obj;
                        int binarySearch = Arrays.binarySearch(keyEntryArr2, str);
                        if (binarySearch >= 0) {
                            keyEntryArr2[binarySearch].update(byteArray);
                            break;
                        }
                        // binarySearch returns minus the insertion point minus one, and the
                        // complement gives the insertion point back. In [a, c], "b" yields -2 and
                        // the insertion point 1; the new array has length 3, "a" is copied, "c"
                        // moves to index 2 and "b" fills index 1.
                        int i2 = binarySearch ^ -1;
                        int length = keyEntryArr2.length;
                        int i3 = length + 1;
                        int i4 = length - i2;

                        // When the insertion point is the end, copyOf leaves a null last slot that
                        // is filled just below.
                        if (i4 == 0) {
                            keyEntryArr = Arrays.copyOf(keyEntryArr2, i3);
                        } else {
                            KeyEntry[] keyEntryArr3 = new KeyEntry[i3];
                            System.arraycopy(keyEntryArr2, 0, keyEntryArr3, 0, i2);
                            System.arraycopy(keyEntryArr2, i2, keyEntryArr3, i2 + 1, i4);
                            keyEntryArr = keyEntryArr3;
                        }

                        keyEntryArr[i2] = new KeyEntry(byteArray, str);
                    }
                    // The new entry or array is swapped in only while the reference still holds
                    // obj. If another thread has put in a different value, the merge starts over
                    // from that value; updates of an existing name happen in place without a swap.
                    while (!atomicReference.compareAndSet(obj, keyEntryArr)) {
                        if (atomicReference.get() != obj) {
                            continue retry;
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Size is in bytes, either 16 or 32. The error reports bits, so 24 is shown as 192.
     */
    public final void setKeySize(int i2) throws InvalidAlgorithmParameterException {
        if (i2 == 16 || i2 == 32) {
            this.payload = Integer.valueOf(i2);
            return;
        }
        Object[] objArr = new Object[1];
        objArr[0] = Integer.valueOf(i2 << 3);
        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 128-bit and 256-bit AES keys are supported", objArr));
    }

    @SuppressWarnings("unchecked")
    public final <T> T build() {
        if (this.variant != null) {
            // A variant set through the field replaces the one from the constructor before the key
            // is built.
            this.holder = this.variant;
        }
        return (T) buildAesCmacKey();
    }

    public final void setTagSize(int i2) throws GeneralSecurityException {
        // Valid tag sizes are 10 to 16 bytes inclusive.
        if (i2 < 10 || i2 > 16) {
            throw new GeneralSecurityException(StringUtils2.prefixed(i2, "Invalid tag size for AesCmacParameters: "));
        }
        this.extra = Integer.valueOf(i2);
    }

    /**
     * Stores a copy of the bundle, or an empty bundle for null. An empty result removes the key
     * instead of writing "[]". A long 5 under key k is written as {"n":"k","v":"5","t":"l"}. Only
     * String, Long, Double and int or long arrays are written; other types are logged and skipped,
     * so an Integer does not survive.
     */
    public final void saveDefaultParams(Bundle bundle) {
        BaseBundle bundle2;
        SessionContext sessionContext = (SessionContext) this.holder;
        AppMeasurementApp appMeasurementApp = (AppMeasurementApp) sessionContext.session;
        if (bundle == null) {
            bundle2 = new Bundle();
        } else {
            bundle2 = new Bundle(bundle);
        }
        SharedPreferences.Editor edit = sessionContext.getPreferences().edit();
        if (bundle2.size() == 0) {
            edit.remove("default_event_parameters");
        } else {
            JSONArray jSONArray = new JSONArray();
            for (String str : bundle2.keySet()) {
                Object obj = bundle2.get(str);
                // Null values are skipped without a log entry.
                if (obj != null) {
                    try {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("n", str);
                        if (obj instanceof String) {
                            jSONObject.put("v", obj.toString());
                            jSONObject.put("t", "s");
                        } else if (obj instanceof Long) {
                            jSONObject.put("v", obj.toString());
                            jSONObject.put("t", "l");
                        } else if (obj instanceof int[]) {
                            jSONObject.put("v", Arrays.toString((int[]) obj));
                            jSONObject.put("t", "ia");
                        } else if (obj instanceof long[]) {
                            jSONObject.put("v", Arrays.toString((long[]) obj));
                            jSONObject.put("t", "la");
                        } else if (obj instanceof Double) {
                            jSONObject.put("v", obj.toString());
                            jSONObject.put("t", "d");
                        } else {
                            AppLogger appLogger = appMeasurementApp.appLogger;
                            AppMeasurementApp.requireInitialized(appLogger);
                            appLogger.error.log(obj.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                            continue;
                        }
                        jSONArray.put(jSONObject);
                    } catch (JSONException e2) {
                        AppLogger appLogger2 = appMeasurementApp.appLogger;
                        AppMeasurementApp.requireInitialized(appLogger2);
                        appLogger2.error.log(e2, "Cannot serialize bundle value to SharedPreferences");
                    }
                }
            }
            edit.putString("default_event_parameters", jSONArray.toString());
        }
        // apply writes in the background; the cache below is replaced right away, so
        // loadDefaultParams returns the new values without reading the preferences.
        edit.apply();
        this.extra = bundle2;
    }

    public final WrappedValue buildParams() {
        Integer num = (Integer) this.payload;
        Object obj = this.extra;
        // extra must be set before building, or the check fails.
        Preconditions3.checkNotNull(obj);
        return new WrappedValue(num, obj, (ArrayList) this.holder);
    }

    /**
     * Returns null and logs when the parameters or key material are missing, when the key length
     * differs from the parameters' size, or when an ID is present without an ID requirement or
     * missing with one. Otherwise the variant picks the output prefix: empty for NONE, or one of
     * two ID encodings.
     */
    public final ResultHolder3 buildAesEaxKey() {
        AesEaxParameters aesEaxParameters = (AesEaxParameters) this.payload;
        if (aesEaxParameters == null || ((MultiCallbackHolder) this.extra) == null) {
            ErrorLogger.log("Cannot build without parameters and/or key material");
            return null;
        } else if (aesEaxParameters.keySizeBytes != ((ByteStrings) ((MultiCallbackHolder) this.extra).target).data.length) {
            ErrorLogger.log("Key size mismatch");
            return null;
        } else if (((AesEaxParameters) this.payload).hasIdRequirement() && ((Integer) this.holder) == null) {
            ErrorLogger.log("Cannot create key without ID requirement with parameters with ID requirement");
            return null;
        } else if (!((AesEaxParameters) this.payload).hasIdRequirement() && ((Integer) this.holder) != null) {
            ErrorLogger.log("Cannot create key with ID requirement with parameters without ID requirement");
            return null;
        } else {
            Variant variant = ((AesEaxParameters) this.payload).variant;
            ByteStrings outputPrefix;
            if (variant == Variant.NONE) {
                outputPrefix = KeyBytesFactory.EMPTY;
            } else if (variant == Variant.PREFIX_A) {
                outputPrefix = KeyBytesFactory.fromId((Integer) this.holder);
            } else if (variant == Variant.PREFIX_B) {
                outputPrefix = KeyBytesFactory.fromIdAlt((Integer) this.holder);
            } else {
                Logger2.warn("Unknown AesEaxParameters.Variant: ".concat(String.valueOf(variant)));
                return null;
            }

            return new ResultHolder3((AesEaxParameters) this.payload, (MultiCallbackHolder) this.extra, outputPrefix, (Integer) this.holder);
        }
    }

    /**
     * Applies the same four checks and the same choice of prefix as buildAesEaxKey, but for
     * GCM-SIV parameters and their variant enum.
     */
    public final GcmSivKey buildAesGcmSivKey() {
        GcmSivParameters gcmSivParameters = (GcmSivParameters) this.payload;
        if (gcmSivParameters == null || ((MultiCallbackHolder) this.extra) == null) {
            ErrorLogger.log("Cannot build without parameters and/or key material");
            return null;
        } else if (gcmSivParameters.keySizeBytes != ((ByteStrings) ((MultiCallbackHolder) this.extra).target).data.length) {
            ErrorLogger.log("Key size mismatch");
            return null;
        } else if (((GcmSivParameters) this.payload).hasIdRequirement() && ((Integer) this.holder) == null) {
            ErrorLogger.log("Cannot create key without ID requirement with parameters with ID requirement");
            return null;
        } else if (!((GcmSivParameters) this.payload).hasIdRequirement() && ((Integer) this.holder) != null) {
            ErrorLogger.log("Cannot create key with ID requirement with parameters without ID requirement");
            return null;
        } else {
            GcmSivVariant aesGcmSivParamsVariant = ((GcmSivParameters) this.payload).aesGcmSivParamsVariant;
            ByteStrings outputPrefix;
            if (aesGcmSivParamsVariant == GcmSivVariant.NONE) {
                outputPrefix = KeyBytesFactory.EMPTY;
            } else if (aesGcmSivParamsVariant == GcmSivVariant.PREFIX_A) {
                outputPrefix = KeyBytesFactory.fromId((Integer) this.holder);
            } else if (aesGcmSivParamsVariant == GcmSivVariant.PREFIX_B) {
                outputPrefix = KeyBytesFactory.fromIdAlt((Integer) this.holder);
            } else {
                Logger2.warn("Unknown AesGcmSivParameters.Variant: ".concat(String.valueOf(aesGcmSivParamsVariant)));
                return null;
            }

            return new GcmSivKey((GcmSivParameters) this.payload, (MultiCallbackHolder) this.extra, outputPrefix, (Integer) this.holder);
        }
    }

    /**
     * Needs the key size in payload and the tag size in extra, and logs and returns null when
     * either is missing. holder supplies the variant.
     */
    public final AesCmacKey buildAesCmacKey() {
        Integer num = (Integer) this.payload;
        if (num == null) {
            ErrorLogger.log("key size not set");
            return null;
        } else if ((Integer) this.extra != null) {
            return new AesCmacKey(num, (Integer) this.extra, (NameKey) this.holder);
        } else {
            ErrorLogger.log("tag size not set");
            return null;
        }
    }

    /**
     * Only kind 0 is formatted, as name{a, b}, with null values printed as "null". An array is
     * passed through deepToString inside a one-element wrapper and the outer brackets are cut off,
     * so int[]{1, 2} prints as [1, 2].
     */
    public final String toString() {
        if (this.kind != 0) {
            return super.toString();
        }
        StringBuilder sb = new StringBuilder(32);
        sb.append((String) this.payload);
        sb.append('{');
        ObjectDescriber objectDescriber = (ObjectDescriber) this.extra;
        String str = "";
        while (true) {
            objectDescriber = (ObjectDescriber) objectDescriber.next;
            if (objectDescriber == null) {
                break;
            }
            Object obj = objectDescriber.value;
            sb.append(str);
            if (obj != null && obj.getClass().isArray()) {
                String deepToString = Arrays.deepToString(new Object[]{obj});
                sb.append(deepToString, 1, deepToString.length() - 1);
            } else {
                sb.append(obj);
            }
            str = ", ";
        }
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final Object getService(Class cls) {
        // Only ParamSetKey.class is answered, with the ParamSet in holder; any other class gives
        // null.
        if (cls.equals(ParamSetKey.class)) {
            return cls.cast((ParamSet) this.holder);
        }
        return null;
    }
}
