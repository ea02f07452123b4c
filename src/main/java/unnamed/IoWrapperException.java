package unnamed;

import java.io.IOException;

public final class IoWrapperException extends tj3 {

  public IoWrapperException(int type, IOException cause, String message) {
    super(type, cause, message);
  }
}
