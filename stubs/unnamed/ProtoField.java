// Stand-in for a third copy of the encoders library's protobuf field annotation: the field number a property is
// written under.
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ProtoField {
    int tag();
}
