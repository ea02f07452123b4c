/*
 * Full-screen dialog that renders a share card for either a daily goal (shareType 33) or an
 * achievement (35). The layout is picked from shareType and the card container starts invisible. A
 * deferred step then runs: a global-layout listener for the daily goal, or a runnable delayed by
 * 150 ms after the achievement icon and title are bound.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

public class ShareDialogFragment extends BaseDialogFragment {

    public byte shareType;
    public AchievementData shareContent;

    public ConstraintLayout shareContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Any shareType other than 33 inflates the achievement layout, so shareType must be set
        // before the view is created.
        View view = inflater.inflate(shareType == 33 ? R.layout.shared_daily_goal_layout : R.layout.shared_achievement_layout, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getContext() == null)
            return;

        shareContainer = view.findViewById(R.id.shareContainer);
        // The container is kept invisible here. For types other than 33 and 35, nothing else is
        // scheduled.
        shareContainer.setVisibility(View.INVISIBLE);

        switch (shareType) {
            case 33 /*daily goal*/: {
                ViewTreeObserver observer = shareContainer.getViewTreeObserver();
                observer.addOnGlobalLayoutListener(new LayoutListener2(this, (byte) 3));
                break;
            }
            case 35 /*achievement*/: {
                if (getContext() != null && shareContent != null) {
                    ImageView image = view.findViewById(R.id.image);
                    TextViewCustom title = view.findViewById(R.id.titleTxt);

                    Bitmap bitmap = shareContent.getIcon(getContext());
                    // When getIcon returns null, a fixed drawable resource is shown instead.
                    if (bitmap != null) image.setImageBitmap(bitmap);
                    else image.setImageResource(2131230846);

                    title.setText(shareContent.title);
                }
                new Handler().postDelayed(new ActionRunnable4(this, (byte) 19), 150);
                break;
            }
        }
    }

    @Override
    public int getDialogTheme() {
        return R.style.FullScreenDialog;
    }
}
