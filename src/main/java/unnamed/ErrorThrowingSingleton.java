/*
 * Stateless singleton listener whose accept always throws the exception that ExceptionFactory
 * builds from the value, ignoring the target.
 */
package unnamed;

public final class ErrorThrowingSingleton implements EventListener2 {
   public static final ErrorThrowingSingleton INSTANCE;

   static {
      INSTANCE = new ErrorThrowingSingleton();
      // Runs once at class load, after INSTANCE is assigned, nesting four RegisteredType bindings
      // with tags 4, 3 and 2 around a ConfigFactory.
      TypeBindings.finish(TypeBindings.bind(RegisteredType.class, TypeBindings.tagged(4, TypeBindings.bind(RegisteredType.class, TypeBindings.tagged(3, TypeBindings.bind(RegisteredType.class, TypeBindings.tagged(2, TypeBindings.bind(RegisteredType.class, new ConfigFactory(1)))))))));
   }

   @Override
   public final void accept(Object value, Object target) {
      throw ExceptionFactory.create(value);
   }
}
