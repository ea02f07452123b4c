// Stand-in for the JSON library's renamed engine (Gson) as its factories use it: the adapter of a type is the first
// that one of its factories gives.
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class JsonMapper {
    public final List<AdapterFactory> factories = new ArrayList<>();

    public JsonMapper(List<AdapterFactory> factories) {
        this.factories.addAll(factories);
    }

    public TypeAdapterBase adapterFor(Class type) {
        TypeToken token = TypeToken.get(type);
        for (AdapterFactory factory : factories) {
            TypeAdapterBase adapter = factory.create(this, token);
            if (adapter != null) {
                return adapter;
            }
        }
        throw new IllegalArgumentException("JSON cannot handle " + token);
    }
}
