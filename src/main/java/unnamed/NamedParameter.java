/*
 * A runtime-retained annotation that gives a parameter's name and whether its value is already
 * encoded, false by default.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NamedParameter {
    String value();

    boolean encoded() default false;
}
