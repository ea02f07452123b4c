// Stand-in for the JSON library's renamed placeholder factory, which marks a place in the factory list and is never asked.
package unnamed;

import com.google.gson.reflect.TypeToken;

public final class DummyAdapterFactory implements AdapterFactory {
    public final int kind;

    public DummyAdapterFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public TypeAdapterBase create(JsonMapper mapper, TypeToken typeToken) {
        throw new AssertionError("Factory should not be used");
    }
}
