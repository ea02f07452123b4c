package unnamed;

import android.app.Activity;

import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.io.FileOutputStream;

/**
 * A family member's picture has been downloaded (its bytes): it is kept as files/family/<member>.png and the
 * member's row of the list is drawn again with it.
 */
public final class MemberImageSuccessListener implements OnSuccessListener {
    public final MultiTypeAdapter2 adapter;
    public final int position;
    public final Activity activity;
    public final String memberId;

    public MemberImageSuccessListener(MultiTypeAdapter2 adapter, int position, Activity activity, String memberId) {
        this.adapter = adapter;
        this.position = position;
        this.activity = activity;
        this.memberId = memberId;
    }

    @Override
    public void onSuccess(Object bytes) {
        File folder = new File(activity.getFilesDir(), "family");
        if (!folder.exists() && !folder.mkdirs()) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(new File(folder, memberId + ".png"))) {
            out.write((byte[]) bytes);
        } catch (Exception e) {
            return;
        }
        activity.runOnUiThread(() -> adapter.notifyItemChanged(position));
    }
}
