/*
 * Holds the registered primitive constructors and wrappers in an immutable RegistryState behind an
 * AtomicReference. The synchronized register methods copy the current state, add to the copy and
 * publish a new state. getPrimitive reads a single snapshot without locking, so a lookup never
 * sees a half-applied registration.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class PrimitiveRegistry {
    public static final PrimitiveRegistry INSTANCE = new PrimitiveRegistry();
    public final AtomicReference<RegistryState> state;

    public PrimitiveRegistry() {
        PurchaseCallback purchaseCallback = new PurchaseCallback((byte) 10);
        // Starts from an empty state built from a fresh PurchaseCallback.
        this.state = new AtomicReference<>(new RegistryState(purchaseCallback));
    }

    public final synchronized void registerConstructor(PrimitiveConstructor constructor) throws GeneralSecurityException {
        AtomicReference<RegistryState> atomicReference = this.state;
        // The builder is seeded from the current snapshot, so earlier registrations carry over
        // into the new state.
        PurchaseCallback builder = new PurchaseCallback(atomicReference.get());
        builder.register(constructor);
        atomicReference.set(new RegistryState(builder));
    }

    public final synchronized void registerWrapper(PrimitiveWrapper wrapper) throws GeneralSecurityException {
        AtomicReference<RegistryState> atomicReference = this.state;
        PurchaseCallback builder = new PurchaseCallback(atomicReference.get());
        HashMap hashMap = builder.wrappers;
        Class inputClass;
        // the wrapper kind selects the primitive class it wraps
        switch (wrapper.a) {
            case 0:
                inputClass = AeadPrimitive.class;
                break;
            case 1:
                inputClass = DeterministicAeadPrimitive.class;
                break;
            case 2:
                inputClass = MacPrimitive.class;
                break;
            case 3:
                inputClass = HybridEncryptPrimitive.class;
                break;
            case 4:
                inputClass = HybridDecryptPrimitive.class;
                break;
            default:
                inputClass = StreamingAeadPrimitive.class;
                break;
        }
        if (hashMap.containsKey(inputClass)) {
            PrimitiveWrapper existing = (PrimitiveWrapper) hashMap.get(inputClass);
            // Re-registering is allowed only when the new wrapper and the existing one are equal
            // in both directions. Otherwise the stored wrapper stays and an exception is thrown
            // before anything is published.
            if (!existing.equals(wrapper) || !wrapper.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type".concat(inputClass.toString()));
            }
        } else {
            hashMap.put(inputClass, wrapper);
        }
        atomicReference.set(new RegistryState(builder));
    }

    public final Object getPrimitive(Primitive primitive, Class primitiveClass) throws GeneralSecurityException {
        RegistryState registryState = this.state.get();
        // Constructors are keyed by the pair (runtime class of the given primitive, requested
        // class), so the same input can yield different primitive types.
        PrimitiveKey key = new PrimitiveKey(primitive.getClass(), primitiveClass);
        HashMap hashMap = registryState.constructors;
        if (hashMap.containsKey(key)) {
            return ((PrimitiveConstructor) hashMap.get(key)).c.create(primitive);
        }
        // A missing pair is an error, never a null result.
        throw new GeneralSecurityException(AnalyticsLogger.join("No PrimitiveConstructor for ", key.toString(), " available, see https://developers.google.com/tink/faq/registration_errors"));
    }
}
