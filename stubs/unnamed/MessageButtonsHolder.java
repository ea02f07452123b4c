// Stand-in for the AppCompat alert dialog's button handling (AlertController's button fields): each button and the
// message it sends when clicked, the dialog, and the handler that dismisses it after any button (message 1).
package unnamed;

import android.os.Message;
import android.view.View;

public class MessageButtonsHolder {
    public View positiveButton;
    public Message positiveMessage;
    public View negativeButton;
    public Message negativeMessage;
    public View neutralButton;
    public Message neutralMessage;
    public android.content.DialogInterface dialog;
    public android.os.Handler handler;
}
