// Stand-in for the JSON library's renamed type adapter factory (TypeAdapterFactory): an adapter for the types it serves, else null.
package unnamed;

import com.google.gson.reflect.TypeToken;

public interface AdapterFactory {
    TypeAdapterBase create(JsonMapper mapper, TypeToken typeToken);
}
