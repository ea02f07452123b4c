package unnamed;


/** Receives a loaded group of list data. */
public interface DataCallback {
    void onData(ParcelableBundleGroup group);
}
