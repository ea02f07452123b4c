// The app's You tab listener under its shrunk name (ReadCompleteListener). Kind 0 is the You tab's invite button: the
// refer-a-friend screen opens over the tab.
package unnamed;

import android.content.Context;
import android.view.View;

import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;

public class ReadCompleteListener implements OnOptionClickListener {
    public YouProfileFragment owner;
    public byte kind;

    public ReadCompleteListener(YouProfileFragment owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onOptionClick(View view) {
        Context context = owner.getContext();
        if (kind != 0 || !(context instanceof MainActivity)) {
            return false;
        }
        FragmentHost fragmentManager = ((MainActivity) context).getSupportFragmentManager();
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        transaction.k(AppUtils.getBackAnimation(context), AppUtils.getCloseAnimation(context), 0, 0);
        transaction.f(R.id.popup_menu_container, new ReferFragment(), "ReferFragment", 1);
        transaction.e(false);
        return false;
    }
}
