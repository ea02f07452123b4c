// Stand-in for the JSON library's record accessor: records are read through their accessor methods.
package unnamed;

import java.lang.reflect.Method;

public class ReflectionAccessor {
    public boolean isRecord(Class type) {
        return type.isRecord();
    }

    public Method getAccessor(Class type, String componentName) throws NoSuchMethodException {
        return type.getMethod(componentName);
    }
}
