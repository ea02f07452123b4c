/*
 * Shows ClubItem cards in a RecyclerView: ListAdapter diffs each submitted list with the callback
 * given to the constructor (DIFF_CALLBACK fits), then onBindViewHolder fills each recycled
 * ClubViewHolder. The holder looks up its four text views once, and binding only sets their text
 * and visibility.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

// The streak club cards of the streak calendar: the days of the card in large digits, then its
// title, description and subtitle (each hidden when the card has none).
public final class DefaultListAdapter extends ListAdapter<ClubItem, DefaultListAdapter.ClubViewHolder> {
    /**
     * Items are the same card when their ids match. Contents also compare order, which binding
     * does not show, so a change in order alone still rebinds the card.
     */
    public static final DiffUtil.ItemCallback<ClubItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<ClubItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull ClubItem a, @NonNull ClubItem b) {
            return a.id == b.id;
        }

        @Override
        public boolean areContentsTheSame(@NonNull ClubItem a, @NonNull ClubItem b) {
            return a.order == b.order && a.value == b.value && java.util.Objects.equals(a.title, b.title)
                    && java.util.Objects.equals(a.description, b.description) && java.util.Objects.equals(a.subtitle, b.subtitle);
        }
    };

    /**
     * Kept from the constructor; binding does not read it.
     */
    public final byte kind;

    public DefaultListAdapter(DiffUtil.ItemCallback<ClubItem> diffCallback, byte kind) {
        super(diffCallback);
        this.kind = kind;
    }

    @NonNull
    @Override
    public ClubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ClubViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.streak_club_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ClubViewHolder holder, int position) {
        ClubItem item = getItem(position);
        // The days go through AppUtils.formatNumber with true, the same call the progress circle
        // uses for its counts.
        holder.valueTxt.setText(AppUtils.formatNumber(item.value, true));
        show(holder.titleTxt, item.title);
        show(holder.descriptionTxt, item.description);
        show(holder.subtitleTxt, item.subtitle);
    }

    /**
     * Visibility is set on every bind because holders are reused: one that hid a null subtitle
     * must show it again for the next card. An empty string is not null, so it leaves an empty but
     * visible line. Text is parsed as legacy-mode HTML, so tags such as bold are rendered rather
     * than printed.
     */
    private static void show(TextView view, String text) {
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
        if (text != null) view.setText(android.text.Html.fromHtml(text, android.text.Html.FROM_HTML_MODE_LEGACY));
    }

    public static final class ClubViewHolder extends RecyclerView.ViewHolder {
        public final TextView valueTxt;
        public final TextView titleTxt;
        public final TextView descriptionTxt;
        public final TextView subtitleTxt;

        public ClubViewHolder(View view) {
            super(view);
            valueTxt = view.findViewById(R.id.clubValueTxt);
            titleTxt = view.findViewById(R.id.clubTitleTxt);
            descriptionTxt = view.findViewById(R.id.clubDescriptionTxt);
            subtitleTxt = view.findViewById(R.id.clubSubtitleTxt);
        }
    }
}
