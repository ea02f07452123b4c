/*
 * A stateless ValueHandler whose handle always throws the exception ExceptionFactory builds for
 * the given value, ignoring the extra argument.
 */
package unnamed;

public final class ErrorRaisingHandler implements ValueHandler {
   public static final ErrorRaisingHandler INSTANCE = new ErrorRaisingHandler();

   static {
      DescriptorUtils.register(DescriptorUtils.annotate(ProtoField.class, DescriptorUtils.withIndex(3, DescriptorUtils.annotate(ProtoField.class, DescriptorUtils.withIndex(2, DescriptorUtils.annotate(ProtoField.class, new ArgumentFactory(1)))))));
   }

   @Override
   public final void handle(Object value, Object extra) {
      throw ExceptionFactory.createFor(value);
   }
}
