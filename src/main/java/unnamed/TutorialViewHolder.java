/*
 * RecyclerView holder that looks up the tutorial row's views by id once, at construction. Later
 * code then reads these fields instead of searching the view tree.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

public final class TutorialViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextViewCustom titleView;

    public final TextViewCustom messageView;

    public final TextViewCustom questionView;
    public final RelativeLayout buttonsContainer;
    public final TextViewCustom yesButton;
    public final View tutorialButton;
    public final LinearLayout dontShowButton;
    public final CheckBox checkBox;

    /**
     * An id missing from the layout leaves its field null. A view of another type throws
     * ClassCastException here.
     */
    public TutorialViewHolder(View view) {
        super(view);
        this.titleView = (TextViewCustom) view.findViewById(R.id.titleTxt);
        this.messageView = (TextViewCustom) view.findViewById(R.id.messageTxt);
        this.questionView = (TextViewCustom) view.findViewById(R.id.questionTxt);
        this.buttonsContainer = (RelativeLayout) view.findViewById(R.id.buttonsContainer);
        this.yesButton = (TextViewCustom) view.findViewById(R.id.yesBtn);
        // Kept as a plain View, so any view type works for this id.
        this.tutorialButton = view.findViewById(R.id.tutorialBtn);
        this.dontShowButton = (LinearLayout) view.findViewById(R.id.dontShowBtn);
        this.checkBox = (CheckBox) view.findViewById(R.id.checkBox);
    }
}
