/*
 * A single shared listener whose accept always throws, using the exception ExceptionFactory builds
 * from the result. Its static block builds a descriptor once, when the class loads.
 */
package unnamed;

public final class ErrorThrowingHandler implements EventListener2 {
  public static final ErrorThrowingHandler INSTANCE = new ErrorThrowingHandler();

  static {
    // The property value 1 is wrapped in field properties tagged 2 to 5, innermost first. The
    // built descriptor is not stored.
    DescriptorUtils.build(DescriptorUtils.withProperty(FieldProperty.class,
        DescriptorUtils.withTag(5, DescriptorUtils.withProperty(FieldProperty.class,
            DescriptorUtils.withTag(4, DescriptorUtils.withProperty(FieldProperty.class,
                DescriptorUtils.withTag(3, DescriptorUtils.withProperty(FieldProperty.class,
                    DescriptorUtils.withTag(2, DescriptorUtils.withProperty(FieldProperty.class,
                        new PropertyValue(1)))))))))));
  }

  @Override
  public void accept(final Object result, final Object target) {
    throw ExceptionFactory.create(result);
  }
}
