package unnamed;

import android.view.View;


/**
 * Kind 20: the featured family plan's add-members button opens the family screen (SectionsFragment: the members and
 * the invite button) over the store, as the store tab opens it for the plan's document.
 */
public class ActionBridge implements OnOptionClickListener {
    public final MultiTypeAdapter2 adapter;
    public final ResourceRequest request;
    public final byte kind;

    public ActionBridge(MultiTypeAdapter2 adapter, ResourceRequest request, byte kind) {
        this.adapter = adapter;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public boolean onOptionClick(View view) {
        CallbackDelegate3 delegate = (CallbackDelegate3) adapter.context;
        if (delegate == null || !(delegate.target instanceof StoreUpdateRunnable)) {
            return false;
        }
        StoreCoursesTab tab = ((StoreUpdateRunnable) delegate.target).storeFragment;
        if (tab.getActivity() == null || tab.getContext() == null) {
            return false;
        }
        SectionsFragment familyFragment = new SectionsFragment();
        FragmentManager fm = tab.getActivity().getSupportFragmentManager();
        BackStackRecord ft = new BackStackRecord(fm);
        ft.setCustomAnimations(AppUtils.getBackAnimation(tab.getContext()), AppUtils.getCloseAnimation(tab.getContext()), 0, 0);
        ft.doAddOp(com.norvotix.languages.R.id.SectionsFrameContainer, familyFragment, null, 1);
        ft.commitInternal(false);
        return true;
    }
}
