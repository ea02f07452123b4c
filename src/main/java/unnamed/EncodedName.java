/*
 * Annotation kept at runtime that carries a name string and an encoded flag, false by default.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedName {
  String value();
  boolean encoded() default false;
}
