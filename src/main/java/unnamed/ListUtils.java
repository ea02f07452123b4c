package unnamed;

import java.util.ArrayList;

public abstract class ListUtils {

    @SuppressWarnings("unchecked")
    public static final Object appendToList(Object list, Object element) {
        Object result = list;
        if (result == null) {
            result = element;
        } else if (result instanceof ArrayList) {
            ((ArrayList) result).add(element);
        } else {
            ArrayList newList = new ArrayList(4);
            newList.add(result);
            newList.add(element);
            result = newList;
        }
        return result;
    }
}
