/*
 * Inverts a map of handler-method info to event type into lists of methods grouped per event type.
 * dispatchEvent then calls every method in such a list reflectively on a target. Each method is
 * invoked with zero, one or two arguments according to its callType. The first failing call stops
 * the rest of the list.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ObserverRegistry {
    public final HashMap eventTypes;
    public final HashMap listenersByType;

    public ObserverRegistry(HashMap types) {
        eventTypes = types;
        listenersByType = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) eventTypes.entrySet()) {
            ObserverEvent type = (ObserverEvent) entry.getValue();
            List list = (List) listenersByType.get(type);
            if (list == null) {
                list = new ArrayList();
                listenersByType.put(type, list);
            }
            list.add((ObserverMethodInfo) entry.getKey());
        }
    }

    /**
     * A null list means no methods for this event type. A callType other than 0, 1 or 2 is skipped
     * without error.
     */
    public static void dispatchEvent(List methods, EventSource observer, ObserverEvent eventType, ObserverTarget desc) {
        if (methods == null) {
            return;
        }
        for (int i = methods.size() - 1; i >= 0; i--) {
            ObserverMethodInfo info = (ObserverMethodInfo) methods.get(i);
            Method method = info.method;
            try {
                switch (info.callType) {
                    case 0:
                        method.invoke(desc, (Object[]) null);
                        break;
                    case 1:
                        method.invoke(desc, observer);
                        break;
                    case 2:
                        method.invoke(desc, observer, eventType);
                        break;
                }
            } catch (InvocationTargetException e) {
                // The exception thrown by the handler is logged rather than the reflective
                // wrapper. The methods at lower indices are then not called.
                Logger2.error("Failed to call observer method", e.getCause());
                return;
            } catch (IllegalAccessException e2) {
                ExceptionHandler.handle(e2);
                return;
            }
        }
    }
}
