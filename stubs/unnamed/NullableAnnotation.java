// Stand-in for the Nullable annotation that the serialization library looks for on a descriptor.
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NullableAnnotation {
}
