package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * A type adapter factory that creates an ObjectTypeAdapter when the requested type is Object.
 */
public final class ObjectAdapterFactory implements TypeAdapterFactory {

  public final int depth;
  public ObjectAdapterFactory(int depth) {
    this.depth = depth;
  }

  @Override
  public final TypeAdapter create(Gson gson, TypeToken typeToken) {
    // Matches only Object itself, not its subclasses. Returning null lets Gson try the next
    // factory.
    if (typeToken.getRawType() == Object.class) {
      return new ObjectTypeAdapter(gson, this.depth);
    }
    return null;
  }
}
