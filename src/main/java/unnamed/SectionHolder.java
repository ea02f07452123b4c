package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class SectionHolder {
    public Object titleText;

    public RecyclerView recyclerView;

    public SectionHolder(View p0) {
    }
}
