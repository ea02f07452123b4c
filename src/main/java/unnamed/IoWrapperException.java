/*
 * A DataSourceException subtype that passes its type code, IOException cause and message straight
 * to the parent constructor.
 */
package unnamed;

import java.io.IOException;

public final class IoWrapperException extends DataSourceException {

  public IoWrapperException(int type, IOException cause, String message) {
    super(type, cause, message);
  }
}
