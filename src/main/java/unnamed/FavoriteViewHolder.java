/*
 * RecyclerView view holder for a favorites row. The constructor looks up each child view by id
 * once and keeps typed references, plus the adapter passed in. Binding code can then reach the
 * row's name, units count, progress bars and buttons without searching the view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

public final class FavoriteViewHolder extends RecyclerView.ViewHolder {

    /**
     * The adapter given to the constructor, kept so code holding this row can reach it.
     */
    public final FavoriteMainAdapter owner;
    public final ConstraintLayout containerLayout;
    public final TextView nameText;
    public final LinearLayout optionsButton;
    public final ImageView optionsIcon;
    public final LinearLayout unitsButton;
    public final TextView unitsCountText;
    public final ProgressBar learnedProgress;
    public final ProgressBar activeProgress;
    public final View seeVocabularyButton;
    public final View learnButton;
    public final TextView learnText;
    public final TextView parentText;

    public FavoriteViewHolder(FavoriteMainAdapter ak, View view) {
        super(view);

        this.owner = ak;

        // Each lookup is cast to its field's type. A view of another type under that id throws
        // ClassCastException here. An id missing from the row layout leaves the field null, which
        // shows up only when the field is used.
        View findViewById = view.findViewById(R.id.containerLayout);

        this.containerLayout = (ConstraintLayout) findViewById;

        View findViewById2 = view.findViewById(R.id.favoriteNameTxt);

        this.nameText = (TextView) findViewById2;

        View findViewById3 = view.findViewById(R.id.optionsBtn);

        this.optionsButton = (LinearLayout) findViewById3;

        View findViewById4 = view.findViewById(R.id.optionsIcon);

        this.optionsIcon = (ImageView) findViewById4;

        View findViewById5 = view.findViewById(R.id.unitsBtn);

        this.unitsButton = (LinearLayout) findViewById5;

        View findViewById6 = view.findViewById(R.id.unitsCountTxt);

        this.unitsCountText = (TextView) findViewById6;

        View findViewById7 = view.findViewById(R.id.openIcon);

        ImageView imageview = (ImageView) findViewById7;

        View findViewById8 = view.findViewById(R.id.learnedProgress);

        this.learnedProgress = (ProgressBar) findViewById8;

        View findViewById9 = view.findViewById(R.id.activeProgress);

        this.activeProgress = (ProgressBar) findViewById9;

        View findViewById10 = view.findViewById(R.id.seeVocabularyBtn);

        // The vocabulary and learn buttons are stored as plain Views, so any view type works under
        // those ids.
        this.seeVocabularyButton = findViewById10;

        View findViewById11 = view.findViewById(R.id.learnBtn);

        this.learnButton = findViewById11;

        View findViewById12 = view.findViewById(R.id.learnTxt);

        // learnText and parentText are TextViews and must match the layout's views under learnTxt
        // and parentTxt.
        this.learnText = (TextView) findViewById12;

        View findViewById13 = view.findViewById(R.id.parentTxt);

        this.parentText = (TextView) findViewById13;
    }

}
