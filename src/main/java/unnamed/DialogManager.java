package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.ArrayList;

/**
 * The result-notification dialog: tells the results that came in (purchases, synced progress) one
 * message at a time; closing it shows the next queued one. handler/listener is the dispatcher told
 * when it closes. (The streak goal screen's channel dialog is StreakChannelDialog.)
 */
public final class DialogManager extends BaseDialog {
    public Object activity;
    public Object items;
    public Object handler;
    public Object listener;
    // A premium purchase that had flowers before it: the message adds that the flowers are kept.
    public boolean showFlowersInfo;
    public boolean open;

    public final void init(Context context, ArrayList results) {
        this.activity = context;
        this.items = results;
    }

    public final void show(Context context, ArrayList results) {
        init(context, results);
        show(false);
    }

    public final void show(boolean animated) {
        ArrayList results = (ArrayList) items;
        Context context = (Context) activity;
        if (context == null || results == null || results.isEmpty()) return;
        createDialog(R.layout.dialog_info_layout, context, 0);
        LinearLayout titleContainer = dialog.findViewById(R.id.titleContainer);
        TextViewCustom messageTxt = dialog.findViewById(R.id.message_txt);
        TextViewCustom okBtnTxt = dialog.findViewById(R.id.okBtn_txt);
        titleContainer.setVisibility(View.GONE);
        String message = String.valueOf(results.remove(0));
        if (showFlowersInfo) {
            message = message + "<br>" + context.getString(R.string.store_hints_by_dialog_success_title);
            showFlowersInfo = false;
        }
        messageTxt.setTextHtml(message);
        okBtnTxt.setText(context.getString(R.string.dialog_button_ok_text));
        // Any ViewActionHandler kind without a click of its own closes the dialog (its default).
        new PressFeedbackListener(dialog.findViewById(R.id.ok_btn), true).setReleaseHandler(new ViewActionHandler(this, (byte) 127));
        open = true;
        display(animated);
    }

    public final void setOpen(boolean open) {
        if (!open) {
            dismiss(false);
        }
        this.open = open;
    }

    public final void dismiss(boolean animated) {
        open = false;
        close(animated);
    }

    // What is still queued comes up after the current message is closed.
    public final void showQueued(ArrayList results) {
        if (results != null && !results.isEmpty()) {
            this.items = results;
            show(false);
        }
    }
}
