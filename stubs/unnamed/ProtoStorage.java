// Stand-in for Firebase In-App Messaging's proto file storage: the last message written is kept (no file here).
package unnamed;

public class ProtoStorage {
    public Object stored;

    public Object write(Object message) {
        stored = message;
        return message;
    }

    public Object read() {
        return stored;
    }
}
