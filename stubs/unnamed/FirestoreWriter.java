// Stand-in for the realtime database's Repo (renamed): the sync trees, the write queue and the connection of one database.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FirestoreWriter {
    public RepoAddress address;
    public RemoteStore store;
    public PersistentConnection connection;
    public Object context;
    public Object clock;
    public HashFunction hashFunction;
    public PrefsHelper stats;
    public TypedHandler keyValues;
    public SyncTree infoTree;
    public SyncTree serverTree;
    public SyncTree syncTree;
    public ChildEntry queueTree;
    public LogWrapper logWrapper;
    public LogWrapper traceLogger;
    public Logger2 logger;
    public long nextOrder;
    public long nextWriteId;
    public final ArrayList<Object> callbacks = new ArrayList<>();
    public final ArrayList<Object> events = new ArrayList<>();
    public final ArrayList<Object> writes = new ArrayList<>();

    public void addCallback(Object callback) {
        callbacks.add(callback);
    }

    public void postEvent(Runnable event) {
        event.run();
    }

    public void postEvents(List events) {
        if (events != null) this.events.addAll(events);
    }

    // No server: writes are kept on this machine.
    public void write(Object request) {
        writes.add(request);
    }

    public void sendTransactions(ChildEntry tree) {
    }

    public void pruneTree(ChildEntry tree) {
    }

    public void onResults(List results) {
        if (results != null) events.addAll(results);
    }

    public void onVisit(TypedHandler node) {
    }

    // The .info values (connected, authenticated, server time offset) by key.
    public final java.util.HashMap<Codec, Object> info = new java.util.HashMap<>();

    public void updateInfo(Codec key, Object value) {
        info.put(key, value);
    }

    // A write's answer from the server. A failure is logged, but stale data and a cancelled write, which the
    // writer handles itself, are not.
    public void logWriteFailure(String operation, ChildKey path, FieldValueWrapper error) {
        if (error != null && error.code != FieldValueWrapper.DATA_STALE && error.code != FieldValueWrapper.WRITE_CANCELED) {
            android.util.Log.w("RepoOperation", operation + " at " + path + " failed: " + error);
        }
    }

    // The write leaves the server tree's pending writes (reverted when it failed) and the events that follow are
    // posted; a cancelled write was already taken out.
    public void ackWrite(long writeId, ChildKey path, FieldValueWrapper error) {
        if (error != null && error.code == FieldValueWrapper.WRITE_CANCELED) {
            return;
        }
        postEvents(serverTree.removeWrite(writeId, error != null, true, (Clock) clock));
    }

    // The write's listener is told on the event thread.
    public void notifyCompletion(final FieldTransformList listener, final FieldValueWrapper error, final ChildKey path) {
        if (listener != null) {
            postEvent(() -> listener.onComplete(error, path));
        }
    }
}
