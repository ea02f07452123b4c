package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class PermissionPresenter extends RecyclerView.ViewHolder {
    public Object text1;

    public Object text2;

    public Object topText;

    public Object text3;

    public View mainContainer;

    public Object adapter;

    public PermissionPresenter(MultiTypeAdapter2 p0, View p1) {
        super(p1);
    }
}
