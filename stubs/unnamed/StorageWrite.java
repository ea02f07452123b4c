// Stand-in for Firebase In-App Messaging's storage write callable: writes the impression list to its storage.
package unnamed;

public class StorageWrite extends CheckedCallable {
    public final ProtoStorage storage;
    public final ImpressionList list;
    public final byte kind;

    public StorageWrite(ProtoStorage storage, ImpressionList list, byte kind) {
        this.storage = storage;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void call() {
        storage.write(list);
    }
}
