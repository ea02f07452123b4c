package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.ImageView;

import com.norvotix.widgets.linearLayout.imageView.ImageViewer;
import com.norvotix.widgets.textview.TextViewCustom;

/**
 * The image gallery as its grid's long press (TaggedDelegate's default kind) reaches it: while the screen is resumed
 * (isActive), a long-pressed cell opens large in a dialog titled with its label. No caller opens this screen yet.
 */
public class GalleryFragment extends BaseFragment3 {
    public boolean isActive;

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
    }

    @Override
    public void onPause() {
        isActive = false;
        super.onPause();
    }

    public final void openPreview(ImageViewer image, TextViewCustom label, int position) {
        Context context = getContext();
        if (context == null || image.getWidth() == 0 || image.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        image.draw(new Canvas(bitmap));
        ImageView preview = new ImageView(context);
        preview.setImageBitmap(bitmap);
        preview.setAdjustViewBounds(true);
        Dialog dialog = new Dialog(context);
        dialog.setTitle(label.getText());
        dialog.setContentView(preview);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
