/*
 * Lazy factory whose kind byte picks what invoke returns. Kind 0 builds a StorageConnection for
 * the file given by the storage options, after registering the file's canonical path in a
 * process-wide set so that a second active store for the same file fails. Any other kind returns
 * the dataStore of the StorageConnection held in the holder's storeProvider. Throwables from
 * either path reach the caller without being wrapped.
 */
package unnamed;

import java.io.File;
import java.util.Set;

public final class DataStoreProvider implements Function0 {
    /**
     * 0 selects building a new connection; every other value selects reading the existing one.
     */
    public final byte kind;
    public final DataStoreImpl holder;

    public DataStoreProvider(DataStoreImpl holder, byte kind) {
        this.kind = kind;
        this.holder = holder;
    }

    /**
     * Both branches read this.holder, so the holder decides which storage objects are used.
     */
    @Override
    public final Object invoke() {
        try {
            byte kind = this.kind;
            DataStoreImpl holder = this.holder;
            switch (kind) {
                case 0: {
                    ListenerRegistry2 listenerRegistry2 = holder.storage;
                    // The canonical form makes different spellings of one path, such as ones with
                    // "." or "..", give the same registry key.
                    File file = ((File) listenerRegistry2.options.invoke()).getCanonicalFile();
                    // The lock covers both the check and the add, so two threads cannot both
                    // register the same path.
                    synchronized (ListenerRegistry2.lock) {
                        String path = file.getAbsolutePath();
                        Set<String> pendingKeys = ListenerRegistry2.pendingKeys;
                        // A path that is already registered fails at once with
                        // IllegalStateException, before any connection is built.
                        if (pendingKeys.contains(path)) {
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append("There are multiple DataStores active for the same file: ");
                            sb2.append(path);
                            sb2.append(". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).");
                            String sb3 = sb2.toString();
                            throw new IllegalStateException(sb3.toString());
                        }
                        path.getClass();
                        pendingKeys.add(path);
                    }
                    // The listener function is called with the file to get the Deferred passed to
                    // the connection, together with a FileSerializer for the same file.
                    return new StorageConnection(file, listenerRegistry2.client, (Deferred) listenerRegistry2.listener.invoke(file), new FileSerializer(file, (byte) 11));
                }
                default: {
                    return ((StorageConnection) holder.storeProvider.getValue()).dataStore;
                }
            }
        } catch (Throwable thrown) {
            // getCanonicalFile can throw IOException, which invoke cannot declare.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged from invoke()
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
