/*
 * Reads a tagged, length-prefixed Parcel layout and builds SavedStateHandles for view models. Each
 * field starts with an int header whose upper 16 bits hold the payload size, or are all ones when
 * the real size follows as a separate int; readSize decodes that. The variable-length readers
 * return null for size zero, and otherwise jump to the payload's end after reading. readHeader
 * opens an object and returns its end offset, which validateEnd checks once the fields are read.
 * The saved-state methods take owners from the extras map, register a provider through
 * enableSavedStateHandles, and cache one handle per key in a view model held by the store.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Every member shown is static, and the class is abstract, so it only groups helpers.
 */
public abstract class ParcelReader {
    /** A binder call must read all that was sent: data left over means the two sides disagree. */
    public static void ensureFullyRead(Parcel parcel) {
        int unread = parcel.dataAvail();
        if (unread > 0) {
            throw new android.os.BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
    }

    /**
     * createSavedStateHandle uses these objects as keys into the extras map to find the registry
     * owner, the store owner and the default-args Bundle.
     */
    public static final FeatureConstants SAVED_STATE_REGISTRY_OWNER_KEY = new FeatureConstants((byte) 18);
    public static final FeatureFlags VIEW_MODEL_STORE_OWNER_KEY = new FeatureFlags((byte) 18);
    public static final ClickAction DEFAULT_ARGS_KEY = new ClickAction((byte) 18);

    /**
     * Opens an object and returns the offset where its data ends, for validateEnd to check after
     * the fields are read. Example: a header whose upper half is 0x0020 gives size 32, and with
     * the position then at 100 the result is 132.
     */
    public static int readHeader(Parcel parcel) {
        int header = parcel.readInt();
        // readSize may consume a second int, so start is taken only after it.
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        // Only the low 16 bits are compared, because the char cast drops the size half.
        if (!((char) header == '\u4f45')) {
            throw new ParcelPositionException("Expected object header. Got 0x".concat(String.valueOf(Integer.toHexString(header))), parcel);
        }
        int end = size + start;
        // An extended size int can be negative, or large enough to wrap the sum, and both make end
        // fall below start. An end past dataSize means the object claims more bytes than the
        // parcel holds.
        if (end < start || end > parcel.dataSize()) {
            throw new ParcelPositionException("Size read is invalid start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    /**
     * Returns a field's payload size. When the upper 16 bits are not all ones (mask 0xFFFF0000),
     * they are the size, read unsigned through the char cast, so 0x00080002 gives 8. When they are
     * all ones, the size is the next int in the parcel, which moves the position four more bytes.
     */
    public static int readSize(Parcel parcel, int value) {
        if ((value & -65536) != -65536) {
            return (char) (value >> 16);
        }
        else {
            return parcel.readInt();
        }
    }

    // A typed object: 0 for null, else 1 and the object as its creator reads it.
    public static Object readTyped(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    /**
     * This is the same test as ensureFullyRead: any byte left after the position raises
     * BadParcelableException with the count.
     */
    public static void checkFullyRead(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new android.os.BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }

    /**
     * The size argument is the field's header. The position moves forward by its decoded payload
     * size without reading the payload.
     */
    public static void skipUnknownField(Parcel parcel, int size) {
        parcel.setDataPosition(parcel.dataPosition() + ParcelReader.readSize(parcel, size));
    }

    /**
     * Call this with the end from readHeader. Any position other than end, short of it or past it,
     * throws.
     */
    public static void validateEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new ParcelPositionException(FragmentTransactionFactory.appendToString(end, "Overread allowed size end=", new StringBuilder(String.valueOf(end).length() + 26)), parcel);
        }
    }

    /**
     * Decodes the header's size and requires it to equal expectedValue, which is 4 for readInt and
     * readBoolean and 8 for readLong. On a mismatch the exception message is built from the
     * expected size, the actual size and its hex form.
     */
    public static void checkFixedSize(Parcel parcel, int value, int expectedValue) {

        int size = readSize(parcel, value);
        if (size == expectedValue) {
            return;
        }

        String hexString = Integer.toHexString(size);
        // The computed capacity is only a size hint for the builder.
        throw new ParcelPositionException(Analytics.appendAndBuild(new StringBuilder(String.valueOf(expectedValue).length() + 19 + String.valueOf(size).length() + 4 + 1 + String.valueOf(hexString).length()).append("Expected size ").append(expectedValue).append(" got ").append(size), "", hexString, ")"), parcel);
    }

    /**
     * This is the same test for callers that have already decoded the size, so nothing is read
     * from the parcel here.
     */
    public static void checkFixedSizeObject(Parcel parcel, int size, int expectedValue) {
        if (size == expectedValue) {
            return;
        }

        String hexString = Integer.toHexString(size);
        throw new ParcelPositionException(Analytics.appendAndBuild(new StringBuilder(String.valueOf(expectedValue).length() + 19 + String.valueOf(size).length() + 4 + 1 + String.valueOf(hexString).length()).append("Expected size ").append(expectedValue).append(" got ").append(size), "", hexString, ")"), parcel);
    }

    public static int readInt(Parcel parcel, int value) {
        checkFixedSize(parcel, value, 4);
        return parcel.readInt();
    }

    /**
     * Any non-zero int reads as true.
     */
    public static boolean readBoolean(Parcel parcel, int value) {
        checkFixedSize(parcel, value, 4);
        return parcel.readInt() != 0;
    }

    /**
     * Nullable form: a size of zero encodes null and returns without reading a payload; any other
     * size must be exactly 4.
     */
    public static Boolean readBooleanObject(Parcel parcel, int value) {
        int size = readSize(parcel, value);
        if (size == 0) {
            return null;
        }
        checkFixedSizeObject(parcel, size, 4);
        return parcel.readInt() != 0;
    }

    /**
     * Same as readBooleanObject, except the size must be 8 for the long.
     */
    public static Long readLongObject(Parcel parcel, int value) {
        int size = readSize(parcel, value);

        if (size == 0) {
            return null;
        }

        checkFixedSizeObject(parcel, size, 8);
        return parcel.readLong();
    }

    /**
     * Same null-on-zero rule, with a 4-byte payload.
     */
    public static Integer readIntegerObject(Parcel parcel, int value) {
        int size = readSize(parcel, value);

        if (size == 0) {
            return null;
        }
        checkFixedSizeObject(parcel, size, 4);
        return parcel.readInt();
    }

    /**
     * Length-delimited field: a size of zero returns null. Otherwise the parcel's own reader
     * consumes the data, and the position is then set to start plus the size. That way the
     * declared size, not what the inner reader used, decides where the next field begins.
     */
    public static byte[] readByteArray(Parcel parcel, int size) {
        int read = readSize(parcel, size);
        int start = parcel.dataPosition();
        if (read == 0) {
            return null;
        }
        byte[] createByteArray = parcel.createByteArray();
        parcel.setDataPosition(start + read);
        return createByteArray;
    }

    public static byte[][] readByteArrays(Parcel parcel, int size) {
        int read = readSize(parcel, size);
        int start = parcel.dataPosition();
        if (read == 0) {
            return null;
        }
        // The payload is a count followed by that many arrays. A negative count makes the array
        // allocation throw NegativeArraySizeException.
        int count = parcel.readInt();
        byte[][] arrays = new byte[count][];
        for (int i = 0; i < count; i++) {
            arrays[i] = parcel.createByteArray();
        }
        parcel.setDataPosition(start + read);
        return arrays;
    }

    /**
     * Same null-on-zero and jump-to-end pattern as readByteArray, around Parcel.readString.
     */
    public static String readString(Parcel parcel, int size) {
        int read = readSize(parcel, size);
        int start = parcel.dataPosition();
        if (read == 0) {
            return null;
        }
        String readString = parcel.readString();
        parcel.setDataPosition(start + read);
        return readString;
    }

    /**
     * Same pattern, reading a binder reference.
     */
    public static IBinder readStrongBinder(Parcel parcel, int size) {
        int read = readSize(parcel, size);
        int start = parcel.dataPosition();
        if (read == 0) {
            return null;
        }
        IBinder readStrongBinder = parcel.readStrongBinder();
        parcel.setDataPosition(start + read);
        return readStrongBinder;
    }

    /**
     * An 8-byte field: the header size must be 8 before the long is read.
     */
    public static long readLong(Parcel parcel, int size) {
        checkFixedSize(parcel, size, 8);
        return parcel.readLong();
    }

    /**
     * The creator reads the object in place. Unlike readTyped there is no leading 0 or 1 flag; a
     * size of zero alone marks null.
     */
    public static Parcelable readParcelable(Parcel parcel, int size, Parcelable.Creator creator) {
        int read = readSize(parcel, size);
        int start = parcel.dataPosition();
        if (read == 0) {
            return null;
        }
        Parcelable parcelable = (Parcelable) creator.createFromParcel(parcel);
        parcel.setDataPosition(start + read);
        return parcelable;
    }

    /**
     * Same pattern; the typed array format inside the payload is the one Parcel.createTypedArray
     * reads.
     */
    public static Object[] readTypedArray(Parcel parcel, int size, Parcelable.Creator creator) {
        int read = readSize(parcel, size);
        int start = parcel.dataPosition();
        if (read == 0) {
            return null;
        }
        Object[] createTypedArray = parcel.createTypedArray(creator);
        parcel.setDataPosition(start + read);
        return createTypedArray;
    }

    /**
     * Same pattern, producing an ArrayList instead of an array.
     */
    public static ArrayList readTypedArrayList(Parcel parcel, int size, Parcelable.Creator creator) {
        int read = readSize(parcel, size);
        int start = parcel.dataPosition();
        if (read == 0) {
            return null;
        }
        ArrayList createTypedArrayList = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(start + read);
        return createTypedArrayList;
    }

    /**
     * Same pattern around Parcel.readBundle.
     */
    public static Bundle readBundle(Parcel parcel, int size) {
        int read = readSize(parcel, size);
        int start = parcel.dataPosition();
        if (read == 0) {
            return null;
        }
        Bundle readBundle = parcel.readBundle();
        parcel.setDataPosition(start + read);
        return readBundle;
    }

    /**
     * Same pattern around Parcel.createIntArray.
     */
    public static int[] readIntArray(Parcel parcel, int size) {
        int read = readSize(parcel, size);
        int start = parcel.dataPosition();
        if (read == 0) {
            return null;
        }
        int[] createIntArray = parcel.createIntArray();
        parcel.setDataPosition(start + read);
        return createIntArray;
    }

    /**
     * Same pattern around Parcel.createStringArrayList.
     */
    public static ArrayList readStringArrayList(Parcel parcel, int size) {
        int read = readSize(parcel, size);
        int start = parcel.dataPosition();
        if (read == 0) {
            return null;
        }
        ArrayList createStringArrayList = parcel.createStringArrayList();
        parcel.setDataPosition(start + read);
        return createStringArrayList;
    }

    /**
     * Builds or reuses the SavedStateHandle for one view-model key, which is the String stored
     * under PurchaseManager.FOUR in the extras. Handles live in the SavedStateHandlesVM of the
     * store owner, so a second call with the same key returns the cached handle.
     * enableSavedStateHandles must already have registered its provider on the registry owner.
     */
    public static final SavedStateHandle createSavedStateHandle(MutableCreationExtras extras) {
        LinkedHashMap linkedHashMap = extras.map;
        // Each missing required entry is passed to Preconditions.illegalArgument, and the method
        // then returns null.
        SavedStateRegistryOwner registryOwner = (SavedStateRegistryOwner) linkedHashMap.get(SAVED_STATE_REGISTRY_OWNER_KEY);
        if (registryOwner == null) {
            Preconditions.illegalArgument("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`");
            return null;
        }
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) linkedHashMap.get(VIEW_MODEL_STORE_OWNER_KEY);
        if (viewModelStoreOwner == null) {
            Preconditions.illegalArgument("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`");
            return null;
        }
        // The default-args Bundle is optional and may be null.
        Bundle bundle = (Bundle) linkedHashMap.get(DEFAULT_ARGS_KEY);
        String str = (String) linkedHashMap.get(PurchaseManager.FOUR);
        if (str == null) {
            Preconditions.illegalArgument("CreationExtras must have a value by `VIEW_MODEL_KEY`");
            return null;
        }
        StateProvider savedStateProvider = registryOwner.getSavedStateRegistry().getSavedStateProvider();
        SavedStateHandlesProvider savedStateHandlesProvider = null;
        if (savedStateProvider != null) {
            // Only a provider of this type is used. Any other provider, like no provider at all,
            // ends at the illegalState call below.
            if (savedStateProvider instanceof SavedStateHandlesProvider) {
                savedStateHandlesProvider = (SavedStateHandlesProvider) savedStateProvider;
            }
            if (savedStateHandlesProvider != null) {
                SavedStateHandlesVM handlesVM = obtainSavedStateHandlesVM(viewModelStoreOwner);
                LinkedHashMap handles = handlesVM.handles;
                SavedStateHandle handle = (SavedStateHandle) handles.get(str);
                if (handle == null) {
                    Class[] clsArr = SavedStateHandle.ACCEPTABLE_CLASSES;
                    // restoreState runs before restoredState is read, so the Bundle saved for this
                    // key can be found.
                    savedStateHandlesProvider.restoreState();
                    Bundle bundle2 = savedStateHandlesProvider.restoredState;
                    // The key's Bundle is removed once it is taken, so restored values seed only
                    // the first handle made for this key, and later calls find that handle cached.
                    Bundle bundle3 = bundle2 != null ? bundle2.getBundle(str) : null;
                    Bundle bundle4 = savedStateHandlesProvider.restoredState;
                    if (bundle4 != null) {
                        bundle4.remove(str);
                    }
                    Bundle bundle5 = savedStateHandlesProvider.restoredState;
                    // Once every key has been taken, the empty Bundle is dropped.
                    if (bundle5 != null && bundle5.isEmpty()) {
                        savedStateHandlesProvider.restoredState = null;
                    }
                    // The handle is built from the restored Bundle, which is null if nothing was
                    // saved, and from the default args.
                    handle = SavedStateHandleFactory.createHandle(bundle3, bundle);
                    handles.put(str, handle);
                }
                return handle;
            }
        }
        Logger2.illegalState("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call");
        return null;
    }

    /**
     * Gets the SavedStateHandlesVM from the owner's store under a fixed key, with
     * HandlesViewModelFactory as the factory. The owner's default creation extras are passed when
     * it has them, and EmptyCreationExtras.INSTANCE otherwise.
     */
    public static final SavedStateHandlesVM obtainSavedStateHandlesVM(ViewModelStoreOwner viewModelStoreOwner) {
        HandlesViewModelFactory factory = new HandlesViewModelFactory();
        SnapshotCache viewModelStore = viewModelStoreOwner.getViewModelStore();
        return (SavedStateHandlesVM) new MultiTypeHolder4(viewModelStore, factory, viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : EmptyCreationExtras.INSTANCE).getViewModel(SavedStateHandlesVM.class, "androidx.lifecycle.internal.SavedStateHandlesVM");
    }

    /**
     * Must run while the lifecycle is INITIALIZED or CREATED; any later state goes to
     * Preconditions.illegalArgument. The owner must also be a ViewModelStoreOwner, since it is
     * cast to one.
     */
    public static final void enableSavedStateHandles(SavedStateRegistryOwner owner) {
        // The cast requires the owner's lifecycle to be a LifecycleRegistry.
        LifecycleState currentState = ((LifecycleRegistry) owner.getLifecycle()).state;
        if (currentState != LifecycleState.INITIALIZED && currentState != LifecycleState.CREATED) {
            Preconditions.illegalArgument("Failed requirement.");
            return;
        }
        // The provider and its observer are added only while getSavedStateProvider() returns null,
        // so repeat calls add neither a second time.
        if (owner.getSavedStateRegistry().getSavedStateProvider() == null) {
            SavedStateHandlesProvider savedStateHandlesProvider = new SavedStateHandlesProvider(owner.getSavedStateRegistry(), (ViewModelStoreOwner) owner);
            owner.getSavedStateRegistry().registerSavedStateProvider("androidx.lifecycle.internal.SavedStateHandlesProvider", savedStateHandlesProvider);
            owner.getLifecycle().addObserver(new ProviderObserver(savedStateHandlesProvider, (byte) 5));
        }
    }
}
