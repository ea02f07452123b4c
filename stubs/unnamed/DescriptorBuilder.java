// Stand-in for the renamed serial descriptor builder of the serialization library: a class name and its elements.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DescriptorBuilder {
    public final String serialName;
    public final Object generatedSerializer;
    public final int elementsCount;
    public final List<String> names = new ArrayList<>();
    public final List<Boolean> optional = new ArrayList<>();

    public DescriptorBuilder(String serialName, Object generatedSerializer, int elementsCount) {
        this.serialName = serialName;
        this.generatedSerializer = generatedSerializer;
        this.elementsCount = elementsCount;
    }

    public void addElement(String name, boolean isOptional) {
        names.add(name);
        optional.add(isOptional);
    }
}
