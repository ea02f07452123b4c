// Stand-in for the second copy of the encoders library's protobuf field annotation.
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodingProperty {
    int tag();
}
