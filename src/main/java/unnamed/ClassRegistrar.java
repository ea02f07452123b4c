/*
 * Singleton listener whose static block builds a chained configuration of RegisteredType entries
 * tagged 4, 3 and 2 over a ConfigFactory(1); accept throws, for every call, the exception
 * ExceptionFactory creates from its first argument.
 */
package unnamed;

public final class ClassRegistrar implements EventListener2 {
  public static final ClassRegistrar INSTANCE = new ClassRegistrar();

  public ClassRegistrar() {
  }

  static {
    SharedUtils.build(SharedUtils.withType(RegisteredType.class, SharedUtils.withTag(4, SharedUtils.withType(RegisteredType.class, SharedUtils.withTag(3, SharedUtils.withType(RegisteredType.class, SharedUtils.withTag(2, SharedUtils.withType(RegisteredType.class, new ConfigFactory(1)))))))));
  }

  @Override
  public final void accept(Object object, Object object2) {
    throw ExceptionFactory.create(object);
  }

}
