package unnamed;

import android.view.View;

/**
 * A row of the player's playback speed list (MultiModeAdapter's settings mode, kind 0): the click goes to
 * ClickDispatcher's indexed click with the row's position.
 */
public final class ItemClickListener3 implements View.OnClickListener {
    public final MultiModeAdapter adapter;
    public final int position;
    public final byte kind;

    public ItemClickListener3(MultiModeAdapter adapter, int position, byte kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        new ClickDispatcher(adapter, position, kind).onIndexedClick(view);
    }
}
