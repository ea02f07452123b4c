package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.norvotix.languages.R;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class OnboardingSelectedHolder extends RecyclerView.ViewHolder {
    public MultiTypeAdapter2 adapter;

    public View mainContainer;

    public ImageView iconView;

    public TextView titleText;

    public TextView subtitleText;

    public View dividerView;

    public OnboardingSelectedHolder(MultiTypeAdapter2 adapter, View view) {
        super(view);
        this.adapter = adapter;
        mainContainer = view.findViewById(R.id.cardContainer);
        iconView = view.findViewById(R.id.iconImg);
        titleText = view.findViewById(R.id.titleTxt);
        subtitleText = view.findViewById(R.id.descriptionTxt);
        dividerView = view.findViewById(R.id.bottomContainer);
    }
}
