/*
 * Single shared listener whose accept throws the exception that ExceptionFactory builds from the
 * event. Loading the class also registers a chain of Annotated bindings with QueryBuilder.
 */
package unnamed;

public final class FailingConsumer4 implements EventListener2 {
   public static final FailingConsumer4 INSTANCE = new FailingConsumer4();

   static {
       QueryBuilder.register(QueryBuilder.bind(Annotated.class, QueryBuilder.wrap(3, QueryBuilder.bind(Annotated.class, QueryBuilder.wrap(2, QueryBuilder.bind(Annotated.class, new ArgumentFactory(1)
   )))))) ;
   }

   @Override
   public final void accept(Object event, Object ioSubscription) {

       // The second argument is ignored; nothing is returned, only the exception thrown.
       throw ExceptionFactory.create(event);
   }
}
