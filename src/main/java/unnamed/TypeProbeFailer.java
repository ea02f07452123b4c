/*
 * Singleton two-argument listener whose accept ignores arg and ends in a throw of what
 * ExceptionFactory.create builds from data. Loading the class first builds a descriptor that nests
 * ErrorModel four times, with tags 4, 3 and 2.
 */
package unnamed;

public final class TypeProbeFailer implements EventListener2 {
   public static final TypeProbeFailer INSTANCE = new TypeProbeFailer();

   // Builds a nested descriptor for ErrorModel; the result is not kept.
   static{
      QueryBuilder.build(QueryBuilder.withClass(ErrorModel.class, QueryBuilder.withTag(4, QueryBuilder.withClass(ErrorModel.class, QueryBuilder.withTag(3, QueryBuilder.withClass(ErrorModel.class, QueryBuilder.withTag(2, QueryBuilder.withClass(ErrorModel.class, new ArgumentFactory(1)))))))));
   }

   @Override
   public void accept(Object data, Object arg) {
      throw ExceptionFactory.create(data);
   }
}
