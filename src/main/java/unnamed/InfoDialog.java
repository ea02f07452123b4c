/*
 * Shows a dialog with an optional title, an HTML message and a single ok button, built on
 * BaseDialog's createDialog and showDialog. showDialog stores its arguments in fields and fills
 * the layout's views. It then wires the dismiss listener and the ok button's release handler
 * through tagged dispatchers that call back into this object. Both listener setters store their
 * listener in a TaggedDelegate5 holder that is created on first use.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

public final class InfoDialog extends BaseDialog {
  public TaggedDelegate5 listenerHolder;
  public Context context;
  public String title;
  public String message;
  public String okText;
  public InfoDialogListener listener;

  /**
   * The holder is created only once; later calls just swap its target.
   */
  public final void setDismissListener(InfoDialogListener listener) {
    if (listenerHolder == null) {
      listenerHolder = new TaggedDelegate5((byte) 26);
    }
    listenerHolder.target = listener;
  }

  // Closes the dialog (the ok button does it without animation).
  public final void hide(boolean animated) {
    close(animated);
  }

  /**
   * show and showMessage behave the same: default ok text and no listener.
   */
  public final void show(Context context, String title, String message) {
    showDialog(context, title, message, null, null);
  }

  public final void showMessage(Context context, String title, String message) {
    showDialog(context, title, message, null, null);
  }

  // The callers' dismiss listeners come in several types; the dispatcher tells the ones it knows.
  public final void setListener(Object listener) {
    if (listenerHolder == null) {
      listenerHolder = new TaggedDelegate5((byte) 26);
    }
    listenerHolder.target = listener;
  }

  public final void showDialog(Context context, String title, String message, String okTitle, InfoDialogListener listener) {
    // Does nothing while the activity is finishing. context must be an Activity, or the cast
    // throws ClassCastException.
    if (((Activity) context).isFinishing()) return;
    this.context = context;
    this.title = title;
    this.message = message;
    this.okText = okTitle;
    this.listener = listener;
    super.createDialog(R.layout.dialog_info_layout, context, 0);

    // These lookups read from dialog, so they must come after createDialog.
    LinearLayout titleContainer = dialog.findViewById(R.id.titleContainer);
    LinearLayout okBtn = dialog.findViewById(R.id.ok_btn);
    TextViewCustom okBtnTxt = dialog.findViewById(R.id.okBtn_txt);
    TextViewCustom messageTxt = dialog.findViewById(R.id.message_txt);
    TextViewCustom titleTxt = dialog.findViewById(R.id.title_txt);

    if (title != null) {
      titleTxt.setText(title);
    } else {
      // Without a title, the whole title row is hidden rather than left empty.
      titleContainer.setVisibility(View.GONE);
    }
    messageTxt.setTextHtml(message);
    if (okTitle != null) {
      okBtnTxt.setText(okTitle);
    } else {
      // A null okTitle falls back to the app's default ok string.
      okBtnTxt.setText(context.getResources().getString(R.string.dialog_button_ok_text));
    }

    dialog.setOnDismissListener(new DialogDismissDispatcher(this, listener, (byte) 1));
    new PressFeedbackListener(okBtn, true).setReleaseHandler(new TaggedDispatcher(this, (byte) 23));
    // BaseDialog's no-argument showDialog displays the dialog once the views and handlers are in
    // place.
    showDialog();
  }
}
