// Stand-in for the handler that ConfirmClickListener's dialog confirms to: the title, listener, message and the start and end dates.
package unnamed;

import java.util.Date;

public interface ConfirmHandler {
    void confirm(String title, AsyncInflater listener, String message, Date startDate, Date endDate);
}
