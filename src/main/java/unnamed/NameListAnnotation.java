package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Lists names for the annotated element.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface NameListAnnotation {

  /**
   * Runtime retention lets reflection read these names.
   */
  String[] names();
}
