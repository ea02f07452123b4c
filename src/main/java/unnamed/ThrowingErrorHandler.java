/*
 * A singleton ErrorHandler. handle converts the error with ErrorFactory.asThrowable and throws the
 * result, ignoring the second argument. A static block also builds a formatter chain over
 * EventType2 indices 1 to 4.
 */
package unnamed;

/** An error handler that throws the error being handled. */
public final class ThrowingErrorHandler implements ErrorHandler {
  public static final ThrowingErrorHandler INSTANCE = new ThrowingErrorHandler();

  static {
      StringFormatter.build(StringFormatter.withType(EventType2.class, StringFormatter.withIndex(4, StringFormatter.withType(EventType2.class, StringFormatter.withIndex(3, StringFormatter.withType(EventType2.class, StringFormatter.withIndex(2, StringFormatter.withType(EventType2.class, new EventTypeFactory(1)))))))));
  }

  @Override
  public void handle(Object error, Object htmlParser) {
    throw ErrorFactory.asThrowable(error);
  }
}
