/*
 * Shows a message dialog built from a list: show inflates the info layout, hides its title row,
 * joins the chosen list's rows into one HTML text and makes the OK button dismiss. The mode, plans
 * and items fields are read only inside show, so they must be set before it is called.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.ArrayList;

/**
 * The plans dialog of DispatchTask5 kinds 5 and 6 (the name InfoDialog was taken by the message dialog):
 * mode 1 sets two price plans side by side, mode 2 lists the items it is given.
 */
public final class PlansDialog extends BaseDialog {
    public final Context context;
    public int mode;
    public ArrayList plans;
    public ArrayList items;

    public PlansDialog(Context context) {
        this.context = context;
    }

    public final void show(boolean animated) {
        // No dialog is built when there is no context or the activity is already finishing.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) return;
        createDialog(R.layout.dialog_info_layout, context, 0);
        LinearLayout titleContainer = dialog.findViewById(R.id.titleContainer);
        TextViewCustom messageTxt = dialog.findViewById(R.id.message_txt);
        TextViewCustom okBtnTxt = dialog.findViewById(R.id.okBtn_txt);
        titleContainer.setVisibility(View.GONE);
        StringBuilder text = new StringBuilder();
        // Mode 1 reads plans and every other mode reads items; a null list leaves the message
        // empty.
        ArrayList rows = mode == 1 ? plans : items;
        if (rows != null) {
            for (Object row : rows) {
                // A <br> goes before every row but the first, so rows "A" and "B" give "A<br>B".
                if (text.length() > 0) text.append("<br>");
                // A PricePlan row shows its formattedPrice, and any other row its String.valueOf
                // text.
                text.append(row instanceof PricePlan ? ((PricePlan) row).formattedPrice : String.valueOf(row));
            }
        }
        // The text is set as HTML, so each <br> starts a new line.
        messageTxt.setTextHtml(text.toString());
        okBtnTxt.setText(context.getResources().getString(R.string.dialog_button_ok_text));
        dialog.findViewById(R.id.ok_btn).setOnClickListener(v -> dialog.dismiss());
        display(animated);
    }
}
