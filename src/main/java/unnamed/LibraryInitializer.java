/*
 * When the class loads, a keyed factory wrapped in an adapter is registered in the shared service
 * registry under the current registry key.
 */
package unnamed;

public abstract class LibraryInitializer {
   public static volatile RegistryHolder extensionRegistry;

   static {
      ServiceRegistry registry = ServiceRegistry.INSTANCE;
      RegistryKey key = RegistryKey.get();
      KeyedFactory factory = new KeyedFactory((byte)1);
      registry.entries.register(key, new FactoryAdapter(factory, (byte)1));
   }
}
