package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

import java.util.ArrayList;

/**
 * The games circle's cards (ChooseGamesCircleFragment; LayoutCallbackListener builds the CircleCards): view type 0 is
 * an empty spacer of the card's size, 1 an open game (icon, title, progress), 2 a locked game. A press on a game card
 * goes to clickHandler with the card's game id as the view's tag.
 */
public class CircleAdapter extends androidx.recyclerview.widget.c {
    public final int colorRes;
    public final Context context;
    public ArrayList items;
    public OnOptionClickListener clickHandler;

    public CircleAdapter(int colorRes, Context context, ArrayList items) {
        this.colorRes = colorRes;
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ((CircleCard) items.get(position)).viewType;
    }

    @Override
    public androidx.recyclerview.widget.g onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.circle_game_card, parent, false);
        return new androidx.recyclerview.widget.g(view) {
        };
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.g holder, int position) {
        CircleCard card = (CircleCard) items.get(position);
        View view = holder.itemView;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = card.width;
        params.height = card.height;
        view.setLayoutParams(params);
        ImageView icon = view.findViewById(R.id.circleGameIcon);
        TextView title = view.findViewById(R.id.circleGameTitle);
        TextView progress = view.findViewById(R.id.circleGameProgress);
        if (card.viewType == 0) {
            // A spacer keeps the grid's rows; it shows and does nothing.
            view.setVisibility(View.INVISIBLE);
            view.setOnTouchListener(null);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setTag(card.gameId);
        view.setBackgroundColor(context.getColor(colorRes));
        if (card.iconRes != 0) {
            icon.setImageResource(card.iconRes);
        }
        title.setText(card.title);
        progress.setText(card.progress + "%");
        // Locked games are shown faded and take no press.
        if (card.viewType == 2) {
            view.setAlpha(0.4f);
            view.setOnTouchListener(null);
        } else {
            view.setAlpha(1.0f);
            if (clickHandler != null) {
                new PressFeedbackListener(view, true).setReleaseHandler(clickHandler);
            }
        }
    }
}
