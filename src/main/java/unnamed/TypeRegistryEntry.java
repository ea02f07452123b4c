/*
 * Loading the class builds one nested RegisteredType binding and registers it, and accept never
 * returns normally.
 */
package unnamed;

/**
 * Registers {@link RegisteredType} bindings tagged 2 to 4 when the class is loaded.
 */
public final class TypeRegistryEntry implements EventListener2 {
  public static final TypeRegistryEntry INSTANCE = new TypeRegistryEntry();

  static {
    // Built from the inside out: ConfigFactory(1) is bound first, then tagged 2 and bound again,
    // tagged 3 and bound, and finally tagged 4 and bound, so tag 4 is the outermost.
    QueryBuilder.register(
        QueryBuilder.bindType(
            RegisteredType.class,
            QueryBuilder.tagged(
                4,
                QueryBuilder.bindType(
                    RegisteredType.class,
                    QueryBuilder.tagged(
                        3,
                        QueryBuilder.bindType(
                            RegisteredType.class,
                            QueryBuilder.tagged(
                                2, QueryBuilder.bindType(RegisteredType.class, new ConfigFactory(1)))))))));
  }

  @Override
  public void accept(Object arg, Object error) {
    // Always throws the exception built from arg.
    throw ExceptionFactory.create(arg);
  }
}
