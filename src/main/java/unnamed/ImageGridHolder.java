/*
 * Holds one gallery grid cell's image viewer and label, handed in by the code that creates the
 * cell, so the cell's views are reached through these fields rather than looked up again.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.widgets.linearLayout.imageView.ImageViewer;
import com.norvotix.widgets.textview.TextViewCustom;

/**
 * One cell of the gallery grid: its image and label.
 */
public class ImageGridHolder extends RecyclerView.ViewHolder {
    public final ImageViewer image;
    public final TextViewCustom label;

    public ImageGridHolder(View itemView, ImageViewer image, TextViewCustom label) {
        super(itemView);
        this.image = image;
        this.label = label;
    }
}
