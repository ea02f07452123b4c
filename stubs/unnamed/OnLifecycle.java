// Stand-in for the lifecycle library's annotation of an observer method by the lifecycle event it runs on (renamed
// OnLifecycle).
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnLifecycle {
    LifecycleStage value();
}
