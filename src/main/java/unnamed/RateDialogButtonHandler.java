package unnamed;

import android.view.View;

public class RateDialogButtonHandler implements OnOptionClickListener {
    public RateDialogButtonHandler(RateImageDialog p0, byte p1) {
    }

    @Override
    public boolean onOptionClick(View view) {
        return false;
    }
}
