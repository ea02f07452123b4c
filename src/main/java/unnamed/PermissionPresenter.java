package unnamed;

import android.view.View;

public class PermissionPresenter {
    public Object text1;

    public Object text2;

    public Object topText;

    public Object text3;

    public Object itemView;

    public View mainContainer;

    public Object adapter;

    public PermissionPresenter(MultiTypeAdapter2 p0, View p1) {
    }
}
