/*
 * Acts as a transform that writes each incoming value, cast to SessionState, into the held
 * AtomicReference and returns KotlinUnit.INSTANCE without using the continuation. equals builds an
 * xc from each setter's target with identical remaining arguments and compares the two. hashCode
 * combines the target's hash, with a null target contributing 0, with fixed constants.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceSetter implements Transformer3 {
    public final AtomicReference target;

    public ReferenceSetter(AtomicReference target) {
        this.target = target;
    }

    @Override
    public final Object transform(Object o, Continuation gb) {
        this.target.set((SessionState) o);
        return KotlinUnit.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Transformer3) || !(obj instanceof ReferenceSetter)) {
            return false;
        }
        xc reference = new xc(this.target, AtomicReference.class, "set", "set(Ljava/lang/Object;)V", 4);
        xc functionReference = new xc(((ReferenceSetter) obj).target, AtomicReference.class, "set", "set(Ljava/lang/Object;)V", 4);
        return reference.equals(functionReference);
    }

    @Override
    public final int hashCode() {
        int flags = 4 >> 1;
        AtomicReference reference = this.target;
        int result = (reference != null ? reference.hashCode() : 0) * 31;
        return (((((AtomicReference.class.hashCode() + result) * 31 + 113762) * 31 - 869290769) * 31 + 1237) * 31 + 2) * 31
                + flags;
    }
}
