package unnamed;

import android.view.View;

public class TutorialExpandHolder {
    public int getBindingAdapterPosition() {
        return 0;
    }

    public View expandIcon;

    public Object titleText;

    public Object itemView;

    public TutorialExpandHolder(View p0) {
    }
}
