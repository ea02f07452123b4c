/*
 * Keeps a reference count per name in mReferences and, optionally, a parked thread per name in
 * threads. acquire creates or reuses a counter and increments it. release decrements it, and at
 * zero unparks any thread registered for the name and removes the counter. encode looks up its
 * encoder in the same mReferences map, keyed by Class, so that map can hold AtomicInteger counters
 * under string keys and EventListener2 encoders under class keys.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

public final class RefCountedRegistry {
    public final HashMap mReferences;
    public final HashMap threads;

    public RefCountedRegistry() {
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        this.mReferences = hashMap;
        this.threads = hashMap2;
    }

    public RefCountedRegistry(HashMap hashMap, HashMap hashMap2) {
        this.mReferences = hashMap;
        this.threads = hashMap2;
    }

    public final void acquire(String str) {
        AtomicInteger atomicInteger;
        HashMap map = this.mReferences;
        // The lookup holds the map lock only briefly, and the increment happens outside it, which
        // AtomicInteger allows.
        synchronized (map) {
            atomicInteger = (AtomicInteger) map.get(str);
        }
        if (atomicInteger == null) {
            // The new counter starts at 0 and is incremented below like an existing one, so the
            // first acquire leaves it at 1.
            AtomicInteger atomicInteger2 = new AtomicInteger(0);
            HashMap map2 = this.mReferences;
            synchronized (map2) {
                // Another thread may have put its counter since the lookup above; that one is kept.
                AtomicInteger existing = (AtomicInteger) map2.get(str);
                if (existing == null) {
                    map2.put(str, atomicInteger2);
                } else {
                    atomicInteger2 = existing;
                }
            }
            atomicInteger = atomicInteger2;
        }
        atomicInteger.incrementAndGet();
    }

    public final void encode(Object obj, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        Object marker = EncodingWriter.marker;
        EncodingWriter encodingWriter = new EncodingWriter(byteArrayOutputStream, this.mReferences, this.threads);
        // A null object writes nothing, though the writer has already been constructed.
        if (obj == null) {
            return;
        }
        // Encoders are found by exact runtime class, so a subclass without its own entry fails
        // with EncodingException.
        EventListener2 nullValue = (EventListener2) this.mReferences.get(obj.getClass());
        if (nullValue != null) {
            nullValue.accept(obj, encodingWriter);
        } else {
            throw new EncodingException("No encoder for " + String.valueOf(obj.getClass()));
        }
    }

    public final void release(String str) {
        AtomicInteger atomicInteger;
        synchronized (this.mReferences) {
            atomicInteger = (AtomicInteger) this.mReferences.get(str);
        }
        // Only the call that takes the count to 0 does the cleanup, and releasing a name with no
        // counter does nothing.
        if (atomicInteger != null && atomicInteger.decrementAndGet() == 0) {
            Thread thread;
            // The thread is looked up and removed under one lock, so only one release can obtain
            // it to unpark.
            synchronized (this.threads) {
                thread = (Thread) this.threads.get(str);
                if (thread != null) {
                    this.threads.remove(str);
                }
            }
            if (thread != null) {
                atomicInteger.toString();
                LockSupport.unpark(thread);
            }
            // Once the counter is removed, a later acquire of the same name starts a fresh counter
            // at 0.
            synchronized (this.mReferences) {
                this.mReferences.remove(str);
            }
            return;
        }
    }
}
