/*
 * Tracks the parent's background color on each configuration change and copies it into the owning
 * ViewGroupOverlay. Only a ColorDrawable background yields a color; any other background, or none,
 * counts as 0. When the color differs from owner.backgroundColor, the field is updated and
 * pendingInsets is walked from its last group to its first.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 *  View that watches the background color of a parent group
 *  and stores it in its owner when it has changed
 */
public final class BackgroundColorWatcherView extends View {
    public final ViewGroup parent;
    public final ViewGroupOverlay owner;

    public BackgroundColorWatcherView(ViewGroupOverlay host, Context context, ViewGroup parent) {
        super(context);
        this.owner = host;
        this.parent = parent;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        ViewGroupOverlay owner = this.owner;
        ArrayList activeFlowTokens = owner.pendingInsets;

        int newColor = 0;
        Drawable background = this.parent.getBackground();

        if (background instanceof ColorDrawable) {
            newColor = ((ColorDrawable) background).getColor();
        }

        // The first group reached that holds any tokens ends the call with the exception
        // Helpers.errorAt builds from that group's last index and list, so earlier groups are not
        // visited.
        if (owner.backgroundColor != newColor) {
            owner.backgroundColor = newColor;
            for (int i = activeFlowTokens.size() - 1; i >= 0; i--) {
                ArrayList nextTokens = ((TokenGroup) activeFlowTokens.get(i)).tokens;
                int lastIndex = nextTokens.size() - 1;
                if (lastIndex >= 0) {
                    throw Helpers.errorAt(lastIndex, nextTokens);
                }
            }
        }
    }
}
