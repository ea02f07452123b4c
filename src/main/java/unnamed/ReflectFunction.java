/*
 * Describes a reflected function that can be invoked with positional arguments or a parameter map,
 * and that exposes its name, signature, visibility and modifier flags.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface ReflectFunction extends ReflectCallable
{
    Object call(final Object... p0);
    
    Object callBy(final Map p0);
    
    String getName();
    
    List getParameters();
    
    ReflectType getReturnType();
    
    List getTypeParameters();
    
    AccessLevel getVisibility();
    
    boolean isAbstract();
    
    boolean isFinal();
    
    boolean isOpen();
}
