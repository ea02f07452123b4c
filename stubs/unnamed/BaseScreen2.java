// Stand-in for the renamed instance creator of the JSON library.
package unnamed;

import java.lang.reflect.InvocationTargetException;

public abstract class BaseScreen2 {
    // Creates an instance through the class's no-argument constructor.
    public Object newInstance(Class cls) throws IllegalAccessException, InvocationTargetException {
        try {
            java.lang.reflect.Constructor c = cls.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (NoSuchMethodException | InstantiationException e) {
            throw new InvocationTargetException(e);
        }
    }
}
