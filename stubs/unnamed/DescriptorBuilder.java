// Stand-in for the renamed serial descriptor builder of the serialization library: a class name and its elements; it
// is the class's descriptor (Descriptor2).
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DescriptorBuilder implements Descriptor2 {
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

    @Override
    public Object getKind() {
        return ValueKind.CLASS;
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    /**
     * In this stub the class and element annotation lists are always empty, unlike the
     * serialization library's generated descriptor, which returns the annotations pushed for the
     * class and each element.
     */
    @Override
    public List getAnnotations() {
        return Collections.emptyList();
    }

    @Override
    public int getElementsCount() {
        return elementsCount;
    }

    @Override
    public String getElementName(int index) {
        return names.get(index);
    }

    @Override
    public int indexOf(String name) {
        int index = names.indexOf(name);
        return index >= 0 ? index : -3;
    }

    @Override
    public List getElementAnnotations(int index) {
        return Collections.emptyList();
    }
}
