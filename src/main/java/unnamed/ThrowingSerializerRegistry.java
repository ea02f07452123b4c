/*
 * accept never returns normally: it throws the exception that ExceptionFactory creates for each
 * value. Loading the class also builds a nested QueryBuilder entry chain over Annotated with the
 * numbers 1 to 4.
 */
package unnamed;

public final class ThrowingSerializerRegistry implements EventListener2 {
   public static final ThrowingSerializerRegistry INSTANCE = new ThrowingSerializerRegistry();

   static {
      Class<Annotated> first = Annotated.class;
      Class<Annotated> second = Annotated.class;
      Class<Annotated> third = Annotated.class;
      QueryBuilder.build(QueryBuilder.entry(Annotated.class, QueryBuilder.wrap(4, QueryBuilder.entry(third, QueryBuilder.wrap(3, QueryBuilder.entry(second, QueryBuilder.wrap(2, QueryBuilder.entry(first, new ArgumentFactory(1)))))))));
   }

   @Override
   public final void accept(Object value, Object context) {
      throw ExceptionFactory.create(value);
   }
}
