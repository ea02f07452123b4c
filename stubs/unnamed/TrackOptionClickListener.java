// Stand-in for Media3 UI's click on a track row of the track list (renamed): the row's track becomes the one chosen in
// its group, and the settings popup closes.
package unnamed;

import android.view.View;

public final class TrackOptionClickListener implements View.OnClickListener {
    public final TrackSelectionAdapter adapter;
    public final PlayerHandle player;
    public final MediaGroup group;
    public final TrackSelection selection;

    public TrackOptionClickListener(TrackSelectionAdapter adapter, PlayerHandle player, MediaGroup group, TrackSelection selection) {
        this.adapter = adapter;
        this.player = player;
        this.group = group;
        this.selection = selection;
    }

    @Override
    public void onClick(View v) {
        ((PlaybackController) player).getTrackParams().overrides.put(group, selection.index);
        adapter.notifyDataSetChanged();
        adapter.fragment.dialog.dismiss();
    }
}
