/*
 * List adapter for a track choice menu: row 0 is a special entry and each later row is one track.
 * With type 0 the special row is the automatic option, checked when no track group has an
 * override; otherwise it is the none option, checked when no track is enabled. Track rows are
 * checked only when their group has an override and the track is enabled, and type 1 then
 * re-checks them by enabled state alone. setTracks also updates the subtitle button's icon and
 * description.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;

import java.util.ArrayList;
import java.util.List;

public final class TrackSelectionAdapter extends RecyclerView.Adapter {
    /**
     * Both fields are set to the same provider.
     */
    public final ContextProvider fragment;
    public final ContextProvider host;

    public List tracks = new ArrayList();

    public final byte type;

    public TrackSelectionAdapter(ContextProvider provider, byte type) {
        super();
        this.type = type;
        fragment = provider;
        host = provider;
    }

    private final void logMessage(String text) {
    }

    /**
     * True as soon as any listed track's group appears in the override map; an empty list gives
     * false.
     */
    public final boolean hasSelectedTrack(TrackParams returnParams) {
        for (int i = 0; i < tracks.size(); i++) {
            MediaGroup group = ((TrackSelection) tracks.get(i)).trackFormat.group;
            if (returnParams.overrides.containsKey(group)) {
                return true;
            }
        }
        return false;
    }

    public final void setTracks(List tracks) {
        ContextProvider provider = fragment;
        ImageView imageView = provider.subtitleButton;
        int i = 0;
        // tracks must be an ImmutableArray here or the cast throws; the loop stops at the first
        // enabled track.
        for (int i2 = 0; i2 < ((ImmutableArray) tracks).length; i2++) {
            TrackSelection selection = (TrackSelection) ((ImmutableArray) tracks).get(i2);
            SelectionState format = selection.trackFormat;
            int index = selection.index;
            boolean[] enabled = format.enabled;
            if (enabled[index]) {
                i = 1;
                break;
            }
        }
        if (imageView != null) {
            imageView.setImageDrawable(i != 0 ? provider.subtitleOnDrawable : provider.subtitleOffDrawable);
            imageView.setContentDescription(i != 0 ? provider.subtitleOnDescription : provider.subtitleOffDescription);
        }
        this.tracks = tracks;
    }

    public final void bindItem(SettingsViewHolder holder, int position) {
        final PlayerHandle fragment = this.host.player;
        // Without a player the row is left as it was, keeping whatever a recycled holder last
        // showed.
        if (fragment == null) {
            return;
        }

        boolean wasActive = true;
        // An invisible check mark still keeps its space in the row.
        int uncheckedVisibility = View.INVISIBLE;
        if (position == 0) {
            switch (this.type) {
                case 0: {
                    holder.textView.setText(R.string.exo_track_selection_auto);

                    PlayerHandle controller = this.fragment.player;
                    boolean isActive = this.hasSelectedTrack(((PlaybackController) controller).getTrackParams());

                    holder.checkView.setVisibility(!isActive ? View.VISIBLE : uncheckedVisibility);

                    // The action byte tells the automatic row (11) apart from the none row (13).
                    holder.itemView.setOnClickListener(new ClickCloseAction(this, (byte) 11));
                }
                break;
                default: {
                    holder.textView.setText(R.string.exo_track_selection_none);

                    wasActive = true;
                    for (int i2 = 0; i2 < tracks.size(); i2++) {
                        TrackSelection exoTrackSelection = (TrackSelection) tracks.get(i2);
                        SelectionState sel = exoTrackSelection.trackFormat;
                        if (sel.enabled[exoTrackSelection.index]) {
                            wasActive = false;
                            break;
                        }
                    }
                    holder.checkView.setVisibility(wasActive ? View.VISIBLE : uncheckedVisibility);
                    holder.itemView.setOnClickListener(new ClickCloseAction(this, (byte) 13));
                }
            }

            return;

        }

        // Track rows are offset by one for the special row, so position 3 reads track 2.
        TrackSelection selection = (TrackSelection) this.tracks.get(position - 1);
        MediaGroup mediaTrackGroup = selection.trackFormat.group;
        TrackParams defaultTracks = ((PlaybackController) fragment).getTrackParams();
        if (defaultTracks.overrides.get(mediaTrackGroup) == null || !selection.trackFormat.enabled[selection.index]) {
            wasActive = false;
        }

        holder.textView.setText(selection.label);
        holder.checkView.setVisibility(wasActive ? View.VISIBLE : uncheckedVisibility);
        holder.itemView.setOnClickListener(new TrackOptionClickListener(this, fragment, mediaTrackGroup, selection));

    }

    @Override
    public final int getItemCount() {
        // An empty list shows no rows at all, not even the special row; otherwise one extra row is
        // added, so three tracks give four items.
        return this.tracks.isEmpty() ? 0 : this.tracks.size() + 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SettingsViewHolder(LayoutInflater.from(host.getContext()).inflate(R.layout.exo_styled_sub_settings_list_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Type 0 binds directly; any other type goes through onBindItem, whose type 1 case adds
        // one more step.
        switch (this.type) {
            case 0:
                this.bindItem((SettingsViewHolder) holder, position);
                break;
            default:
                this.onBindItem((SettingsViewHolder) holder, position);
                break;
        }

    }

    public final void onBindItem(SettingsViewHolder holder, int position) {
        switch (this.type) {
            default:
                this.bindItem(holder, position);
                break;
            case 1:
                this.bindItem(holder, position);
                // Row 0 is skipped because it has no track; for track rows the check mark is
                // recomputed from the enabled flag alone, replacing the override-based result.
                if (position > 0) {
                    TrackSelection exoTrackSelection = (TrackSelection) this.tracks.get(position - 1);
                    SelectionState format = exoTrackSelection.trackFormat;
                    int index = exoTrackSelection.index;
                    holder.checkView.setVisibility(format.enabled[index] ? View.VISIBLE : View.INVISIBLE);
                }

                break;
        }

    }
}
