package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime annotation carrying a string value.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SerializedValue {

    /** The value carried by this annotation. */
    String value();

    /** Whether non-ASCII characters are allowed in the value. */
    boolean allowUnsafeNonAsciiValues() default false;
}
