/*
 * CancellationException carrying a TimeoutTask; the task field is transient, so it is not
 * serialized with the exception.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ResultCancellationException extends CancellationException {
    public final transient TimeoutTask state;

    public ResultCancellationException(String message, TimeoutTask state) {
        super(message);
        this.state = state;
    }
}
