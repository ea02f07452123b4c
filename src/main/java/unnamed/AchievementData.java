package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import java.io.Serializable;

// One achievement step: its type (0 = empty placeholder slot, 1 words, 2 sentences, 3 streak, 4 time),
// its level in the row, the value that reaches it and the rewards it gives
// (amounts: level exp, coins, smart hints, easy hints).
public class AchievementData implements Serializable {
    public byte type;
    public int level;
    public String title;
    public String lockedDescription;
    public String unlockedDescription;
    public int value;
    public int[] amounts;
    public boolean unlocked;

    public AchievementData() {
        this.amounts = new int[4];
        this.title = "";
        this.lockedDescription = "";
        this.unlockedDescription = "";
    }

    public AchievementData(int type, int level, String title, String lockedDescription, String unlockedDescription, int value, int[] amounts) {
        this.type = (byte) type;
        this.level = level;
        this.title = title;
        this.lockedDescription = lockedDescription;
        this.unlockedDescription = unlockedDescription;
        this.value = value;
        this.amounts = amounts != null && amounts.length >= 4 ? amounts : java.util.Arrays.copyOf(amounts == null ? new int[0] : amounts, 4);
    }

    // The badge: a disc in the colour of the type with the value written on it; null for a placeholder.
    public Bitmap getIcon(Context context) {
        if (type == 0) {
            return null;
        }
        int size = (int) (96 * context.getResources().getDisplayMetrics().density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int[] colors = {Color.GRAY, 0xFF3F8EFC, 0xFF7B61FF, 0xFFFF8A00, 0xFF2BB673};
        paint.setColor(unlocked ? colors[Math.min(type, colors.length - 1)] : Color.LTGRAY);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 3f);
        canvas.drawText(String.valueOf(value), size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2f, paint);
        return bitmap;
    }
}
