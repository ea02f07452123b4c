package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.widgets.textview.TextViewCustom;

/**
 * A row of the mistake report list. The text layout fills the category, value, correction and
 * comment views; the sound layout fills the audio button and its correction field.
 */
public final class ReportItemHolder extends RecyclerView.ViewHolder {
    public TextViewCustom categoryNameText;
    public TextViewCustom categoryText;
    public AppCompatEditText variantEdit;
    public View addCommentButton;
    public AppCompatEditText commentEdit;
    public View audioButton;

    public ReportItemHolder(View itemView) {
        super(itemView);
    }
}
