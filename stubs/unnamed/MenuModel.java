// Stand-in for the support library's menu (another name of MenuBuilder with nothing of its own).
package unnamed;

import android.content.Context;

public class MenuModel extends MenuBuilder {
    public MenuModel(Context context) {
        super(context);
    }
}
