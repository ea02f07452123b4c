// Stand-in for the JSON library's lazy builder of a descriptor's alternative element names (kind 22):
// name -> element index. The names come from the elements' AlternativeNames annotations.
package unnamed;

import java.lang.annotation.Annotation;
import java.util.HashMap;

public final class AlternativeNamesBuilder {
    public final Descriptor2 descriptor;
    public final DecodeContext json;
    public final byte kind;

    public AlternativeNamesBuilder(Descriptor2 descriptor, DecodeContext json, byte kind) {
        this.descriptor = descriptor;
        this.json = json;
        this.kind = kind;
    }

    public Object invoke() {
        HashMap<String, Integer> names = new HashMap<>();
        for (int i = 0; i < descriptor.getElementsCount(); i++) {
            for (Object annotation : descriptor.getElementAnnotations(i)) {
                if (annotation instanceof AlternativeNames) {
                    for (String name : ((AlternativeNames) annotation).names()) {
                        names.put(name, i);
                    }
                }
            }
        }
        return names;
    }

    // The annotation that gives an element other names to be read under.
    public @interface AlternativeNames {
        String[] names();
    }
}
