/*
 * Three constructors pass a message, a cause or both, plus a byte code, straight to
 * RegexException.
 */
package unnamed;

public final class CodedException2 extends RegexException {
   public CodedException2(String message, byte code) {
      super(message, code);
   }

   public CodedException2(String message, Throwable cause, byte code) {
      super(message, cause, code);
   }

   public CodedException2(Throwable cause, byte code) {
      super(cause, code);
   }
}
