package unnamed;

import android.view.View;

/**
 * A video's row in the tutorials list (MultiTypeAdapter2 kind 9, kind 10 here): plays the video
 * (MultiTypeHolder3 kind 0 starts the player with its category, its id, its title and its url).
 */
public class SubitemClickAction implements OnOptionClickListener {
    public final MultiTypeAdapter2 adapter;
    public final int position;
    public final int index;

    public SubitemClickAction(MultiTypeAdapter2 adapter, int position, int index, byte kind) {
        this.adapter = adapter;
        this.position = position;
        this.index = index;
    }

    @Override
    public boolean onOptionClick(View view) {
        VideoTutorialItem category = (VideoTutorialItem) ((java.util.ArrayList) adapter.items).get(position);
        VideoTutorialItem video = (VideoTutorialItem) category.subItems.get(index);
        VideoInfo info = new VideoInfo(String.valueOf(category.id), String.valueOf(video.id), video.title, video.url);
        return new MultiTypeHolder3((byte) 0, info, adapter, false).onItemClick(view);
    }
}
