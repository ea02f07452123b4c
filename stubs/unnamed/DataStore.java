// Stand-in for the data store library's store interface (a typed key-value file store) that DeviceIdentity and ProviderSupplier hold.
package unnamed;

public interface DataStore {
}
