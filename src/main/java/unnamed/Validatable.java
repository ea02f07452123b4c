/*
 * Contract for objects that check themselves, either returning a result or throwing
 * ValidationException.
 */
package unnamed;

public interface Validatable {
  boolean validate()
      throws ValidationException;
}
