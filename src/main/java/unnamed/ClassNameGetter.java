/*
 * Zero-argument Kotlin property reference whose invocation yields the simple class name of the
 * bound receiver object.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference0Impl;

public final class ClassNameGetter extends PropertyReference0Impl implements Function0 {
    public ClassNameGetter(Object obj, Class owner, String name, String signature, int i) {
        super(obj, owner, name, signature, i);
    }

    @Override
    public final Object invoke() {
        return this.receiver.getClass().getSimpleName();
    }
}
