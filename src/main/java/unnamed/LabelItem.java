/*
 * Builds a slide's view in code rather than from a layout: a centered vertical column with the
 * picture over one centered line of text. The text and picture come from the label and image
 * fields, which are written to the saved state bundle and read back when the view is created
 * again, so a recreated slide keeps both.
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An onboarding slide of the new-user pager (LearnPagerAdapter mode 1): a picture above one line
 * of text.
 */
public class LabelItem extends BaseFragment3 {
    public final int kind;
    public String label;
    public int image;

    // Fragments are recreated through the no-argument constructor.
    public LabelItem() {
        this(0);
    }

    public LabelItem(int kind) {
        this.kind = kind;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored values replace the fields; when a key is missing, the current field value is kept
        // as the default.
        if (savedInstanceState != null) {
            label = savedInstanceState.getString("label", label);
            image = savedInstanceState.getInt("image", image);
        }
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        ImageView picture = new ImageView(inflater.getContext());
        // An id of 0 means no picture, but the empty ImageView is still added above the text.
        if (image != 0) picture.setImageResource(image);
        root.addView(picture, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        text.setText(label);
        root.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("label", label);
        outState.putInt("image", image);
    }
}
