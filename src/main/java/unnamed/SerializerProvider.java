/*
 * Returns the shared TimeSerializer instance as the ValueConverter on every call.
 */
package unnamed;

public final class SerializerProvider {
  public final ValueConverter serializer() {
    return TimeSerializer.INSTANCE;
  }
}
