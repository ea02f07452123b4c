/*
 * Static helpers for nullability and descriptor checks: warning when a provider returns null,
 * scanning a descriptor's annotations for a nullable marker, rejecting a missing descriptor, and
 * requiring a descriptor of the required kind.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Iterator;
import java.util.List;

public abstract class NullabilityChecks {
    public static final TypeTag checker = new TypeTag((byte) 9);
    // The schema cache's key of a descriptor's alternative element names.
    public static final DescriptorKey nameMapKey = new DescriptorKey();

    public static final void checkNotNullReturn(Object result) {
        if (result == null) {
            Logger2.warn("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Returns true at the first annotation that is a NullableAnnotation; a list with no such
     * annotation gives false.
     */
    public static final boolean hasNullableAnnotation(ValidationContext ctx, Descriptor2 desc) {
        // Dereferencing desc here makes a null descriptor throw NullPointerException.
        desc.getClass();
        List ctx2 = desc.getAnnotations();
        if (ctx2 == null || !ctx2.isEmpty()) {
            Iterator annotations = ctx2.iterator();

            while (annotations.hasNext()) {
                Annotation annotation = (Annotation) annotations.next();
                if (annotation instanceof NullableAnnotation) {
                    return true;
                }
            }
        }

        return false;
    }

    // An object's keys are looked up in a descriptor that must be there.
    public static final void validateDescriptor(ValidationContext ctx, Descriptor2 desc) {
        if (desc == null) {
            throw new IllegalArgumentException("No descriptor for the JSON object");
        }
    }

    /**
     * Passes only when the descriptor's kind equals REQUIRED_KIND, as checked by
     * ObjectEquality.requireEqual.
     */
    public static final void reportInvalid(ValidationContext ctx, Descriptor2 desc) {
        desc.getClass();
        ObjectEquality.requireEqual(desc.getKind(), DescriptorKinds.REQUIRED_KIND);
    }
}
