/*
 * Listener whose accept always throws the exception ExceptionFactory builds from its first
 * argument; loading the class also registers a QueryBuilder binding.
 */
package unnamed;

public final class FailingConsumer implements EventListener2 {
   public static final FailingConsumer INSTANCE = new FailingConsumer();

   @Override
   public final void accept(Object first, Object second) {
      throw ExceptionFactory.create(first);
   }

   static {
      Class type = RegisteredType.class;
      QueryBuilder.register(QueryBuilder.bind(RegisteredType.class, QueryBuilder.repeat(2, QueryBuilder.bind(type, new ConfigFactory(1)))));
   }
}
