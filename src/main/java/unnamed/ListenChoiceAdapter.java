package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.widgets.linearLayout.imageView.ImageViewer;
import com.norvotix.widgets.textview.TextViewCustom;

/**
 * The listen-and-choose game's four pictures (ListenAndChooseFragment.gameData), each cell sized to
 * a quarter of the picture area. The texts stay empty until a picture is tapped: the fragment's
 * bindItem then reveals it and judges the choice.
 */
public final class ListenChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ListenAndChooseFragment fragment;
    public final int itemWidth;
    public final int itemHeight;

    public ListenChoiceAdapter(ListenAndChooseFragment fragment, int itemWidth, int itemHeight) {
        this.fragment = fragment;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }

    @Override
    public int getItemCount() {
        return fragment.gameData == null ? 0 : fragment.gameData.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listen_and_choose_item_layout, parent, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = itemWidth;
        params.height = itemHeight;
        view.setLayoutParams(params);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListenItem item = fragment.gameData.get(position);
        ImageViewer image = holder.itemView.findViewById(R.id.imageImg);
        TextViewCustom text = holder.itemView.findViewById(R.id.textTxt);
        text.setText("");
        image.setImage(fragment.contentType, fragment.gameKind, item.animationId, true);
        // The picture's tap-to-animate background would take the tap: the card answers it.
        image.__backgroundView.setClickable(false);
        new PressFeedbackListener(holder.itemView, true).setClickHandler(v -> {
            int index = holder.getBindingAdapterPosition();
            if (fragment.clickable && index != RecyclerView.NO_POSITION) {
                fragment.bindItem(image, text, index);
            }
        });
    }
}
