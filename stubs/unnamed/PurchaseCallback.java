// Stand-in for a merged renamed class chosen by kind: the builder of the crypto primitive registry (constructors and
// wrappers), a purchase-done callback, and the callback of a progress read for a key.
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;

public class PurchaseCallback {
    public final HashMap constructors;
    public final HashMap wrappers;
    public final Object owner;
    public final String key;
    public final int kind;
    public boolean purchased;

    public PurchaseCallback(byte kind) {
        this.kind = kind;
        this.constructors = new HashMap();
        this.wrappers = new HashMap();
        this.owner = null;
        this.key = null;
    }

    public PurchaseCallback(RegistryState state) {
        this.kind = 10;
        this.constructors = new HashMap(state.constructors);
        this.wrappers = new HashMap(state.wrappers);
        this.owner = null;
        this.key = null;
    }

    public PurchaseCallback(Object owner, String key, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
        this.constructors = new HashMap();
        this.wrappers = new HashMap();
    }

    // Adds a constructor; one already there for the same key and primitive classes must be the same.
    public void register(PrimitiveConstructor constructor) throws GeneralSecurityException {
        PrimitiveKey k = new PrimitiveKey(constructor.keyClass, constructor.primitiveClass);
        Object existing = constructors.get(k);
        if (existing != null && !existing.equals(constructor)) {
            throw new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: " + k);
        }
        constructors.put(k, constructor);
    }

    public void onPurchased() {
        purchased = true;
    }
}
