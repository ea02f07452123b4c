/*
 * One class serving three roles, chosen by the constructor and kept in kind, with its Object
 * fields reused differently by each role. Kind 1 describes an RPC method: its type, its full name,
 * the service name derived from it, and its request and response marshallers, which parseStream
 * and toString use. Kind 2 is a registry recording which declaring class owns a method for each
 * method name and class. Kind 3 links a SignOutHelper with a client and a key. In that role,
 * onComplete posts a BindingResultTask to the helper's handler, and notifyListener delivers a
 * result to the callback manager registered under the key.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class MethodDescriptor implements ServiceBindingCallback {
    /**
     * Field meanings depend on kind. fullMethodName is the name string for kind 1, a HashMap for
     * kind 2 and the RemoteServiceClient for kind 3. serviceName is the derived prefix, the owner
     * map or the CacheKey2. items is the response marshaller, an ArrayList or the SignOutHelper.
     * type is the MethodType, a reusable StringBuilder or null.
     */
    public Object fullMethodName;
    public Object serviceName;
    public Object requestMarshaller;
    public boolean sampledToLocalTracing;
    public Object type;
    public Object items;

    public MethodDescriptor(byte kind) {
        this.kind = kind;
        // Only kind 2 allocates state here; any other byte leaves every Object field null.
        switch (kind) {
            case 2:
                this.items = new ArrayList();
                this.fullMethodName = new HashMap();
                this.serviceName = new HashMap();
                // recordMethodOwner reuses this builder to form its keys instead of making a new
                // one on each call.
                this.type = new StringBuilder(128);
                break;
        }
    }

    public final byte kind;

    public MethodDescriptor(MethodType type, String fullMethodName, ProtoHolder requestMarshaller, ProtoHolder responseMarshaller, boolean sampledToLocalTracing) {
        kind = 1;
        new AtomicReferenceArray(2);
        Checks2.checkNotNull(type, "type");
        this.type = type;
        Checks2.checkNotNull(fullMethodName, "fullMethodName");
        this.fullMethodName = fullMethodName;
        // 47 is the character code of '/', so the service name is everything before the last
        // slash. For example, "pkg.Svc/Call" gives "pkg.Svc", and a name with no slash gets a null
        // service name.
        int slashIndex = fullMethodName.lastIndexOf(47);
        this.serviceName = slashIndex == -1 ? null : fullMethodName.substring(0, slashIndex);
        Checks2.checkNotNull(requestMarshaller, "requestMarshaller");
        this.requestMarshaller = requestMarshaller;
        Checks2.checkNotNull(responseMarshaller, "responseMarshaller");
        this.items = responseMarshaller;
        this.sampledToLocalTracing = sampledToLocalTracing;
    }

    public MethodDescriptor(SignOutHelper manager, RemoteServiceClient client, CacheKey2 key) {
        kind = 3;
        this.items = Objects.requireNonNull(manager);
        this.type = null;
        this.requestMarshaller = null;
        this.sampledToLocalTracing = false;
        this.fullMethodName = client;
        this.serviceName = key;
    }

    /**
     * Joins the service and method names with a slash, which is the form the kind 1 constructor
     * splits again at its last slash. For example, ("pkg.Svc", "Call") gives "pkg.Svc/Call".
     */
    public static String generateFullMethodName(String fullServiceName, String methodName) {
        Checks2.checkNotNull(fullServiceName, "fullServiceName");
        StringBuilder builder = new StringBuilder(fullServiceName).append("/");
        Checks2.checkNotNull(methodName, "methodName");
        return builder.append(methodName).toString();
    }

    /**
     * Kind 2 only. Records the method's declaring class under a name-and-class key and returns
     * whether that record stands. A first entry always succeeds. If the key already maps to Base
     * and the new declaring class is a Sub extending Base, Sub replaces it and the result is true.
     * If the old class is not a supertype of the new one, the old entry is put back and the result
     * is false.
     */
    public final boolean recordMethodOwner(Method method, Class cls) {
        ((StringBuilder) this.type).setLength(0);
        // Key example: method foo checked for class a.B gives "foo>a.B".
        String key = ((StringBuilder) this.type).append(method.getName()).append('>').append(cls.getName()).toString();
        Class returnType = method.getDeclaringClass();
        Class old = (Class)((HashMap)serviceName).put(key, returnType);
        if (old != null && !old.isAssignableFrom(returnType)) {
            ((HashMap)serviceName).put(key, old);
            return false;
        }
        return true;
    }

    /**
     * Kind 1 only. Turns a stream into a message for the response marshaller held in items, trying
     * three paths in order. First it reuses a message carried by a MessageInputStream built from
     * the same prototype. Next it reads a known-length stream fully into a per-thread buffer.
     * Otherwise it falls back to reading the stream incrementally.
     */
    public final MessageLite parseStream(final InputStream inputStream) {
        final ProtoHolder fullParser = (ProtoHolder)this.items;
        if (inputStream instanceof MessageInputStream) {
            if (((MessageInputStream)inputStream).prototype == fullParser.builder) {
                try {
                    final MessageBase b = ((MessageInputStream)inputStream).message;
                    // A missing message throws, the exception is caught just below, and control
                    // falls through to byte parsing instead of failing.
                    if (b == null) {
                        throw new IllegalStateException("message not available");
                    }
                    return b;
                }
                catch (IllegalStateException ex) {}
            }
        }
        CodedReader g = null;
        try {
            if (inputStream instanceof KnownLengthStream) {
                final int available = inputStream.available();
                // Only lengths from 1 to 4194304 bytes are buffered. A larger known length uses
                // the streaming reader, and a length of zero returns the default instance without
                // reading.
                if (available > 0 && available <= 4194304) {
                    final ThreadLocal threadCache = ProtoHolder.threadCache;
                    Reference reference = (Reference)threadCache.get();
                    byte[] array;
                    // The per-thread buffer sits behind a WeakReference and is replaced when it is
                    // missing or smaller than needed. It may be longer than available, which is
                    // why the reader is bounded to 0 through available.
                    if (reference == null || (array = (byte[])reference.get()) == null || array.length < available) {
                        array = new byte[available];
                        threadCache.set(new WeakReference<Object>(array));
                    }
                    int n = available;
                    // read may return fewer bytes than asked for, so the loop runs until the count
                    // is met or the stream ends. For example, available 10 with reads of 6 and
                    // then 4 leaves n at 0.
                    while (n > 0) {
                        final int read = inputStream.read(array, available - n, n);
                        if (read == -1) {
                            break;
                        }
                        n -= read;
                    }
                    // Ending early means available overstated the length. For example, 10
                    // announced but 7 read reports "10 != 7".
                    if (n != 0) {
                        throw new RuntimeException("size inaccurate: " + available + " != " + (available - n));
                    }
                    g = CodedReader.newInstance(array, 0, available, false);
                }
                else if (available == 0) {
                    return fullParser.defaultInstance;
                }
            }
        }
        catch (IOException ex2) {
            ErrorUtils.propagate(ex2);
            return null;
        }
        if (g == null) {
            g = new StreamCodedReader(inputStream);
        }
        g.sizeLimit = Integer.MAX_VALUE;
        try {
            // A DecodeException thrown while parsing or checking becomes an INTERNAL status
            // runtime exception with the cause attached.
            final MessageBase message = ProtoMessage.parsePartialFrom(((SessionVerifier)fullParser.builder).session, g, ProtoDefaults.extensions);
            SessionVerifier.verifySession(message);
            g.checkLastTagWas(0);
            return message;
        }
        catch (DecodeException cause) {
            throw OperationStatus.INTERNAL.withDescription("Invalid protobuf byte sequence").withCause(cause).asRuntimeException();
        }
    }

    public final void notifyListener(final ConnectionResult connectionResult) {
        // Kind 3 only. Looks up the callback manager registered under this key in the helper's
        // map. If none is registered, the result is dropped.
        final ApiCallbackManager callbackManager = (ApiCallbackManager)(((SignOutHelper)items).callbacksByKey.get((CacheKey2)serviceName));
        if (callbackManager != null) callbackManager.deliverResult(connectionResult);
    }

    @Override
    public final String toString() {
        // Only kind 1 prints its fields, and it always reports idempotent and safe as false and
        // schemaDescriptor as null.
        switch (this.kind) {
            case 1: {
                final StateHolder3 a = ToStringHelpers.of(this);
                a.addNode((String)this.fullMethodName, "fullMethodName");
                a.addNode((MethodType)this.type, "type");
                a.putBoolean("idempotent", false);
                a.putBoolean("safe", false);
                a.putBoolean("sampledToLocalTracing", this.sampledToLocalTracing);
                a.addNode((ProtoHolder)this.requestMarshaller, "requestMarshaller");
                a.addNode((ProtoHolder)this.items, "responseMarshaller");
                a.addNode(null, "schemaDescriptor");
                a.enabled = true;
                return a.toString();
            }
            default: {
                return super.toString();
            }
        }
    }

    @Override // unnamed.ServiceBindingCallback
    public final void onComplete(final ConnectionResult connectionResult) {
        // The result is posted to the helper's handler as BindingResultTask variant 4 instead of
        // being handled on the calling thread.
        final BindingResultTask task = new BindingResultTask(this, connectionResult, (byte)4);
        ((SignOutHelper)(this.items)).handler.post((Runnable)task);
    }
}
