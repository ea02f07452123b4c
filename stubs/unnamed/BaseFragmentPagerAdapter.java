// Stand-in for the support library's FragmentStateAdapter: a ViewPager2 adapter whose pages are fragments,
// made by createFragment, kept by item id and put by the fragment manager into each page's container.
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class BaseFragmentPagerAdapter extends RecyclerView.Adapter<BaseFragmentPagerAdapter.PageHolder> {
    public static final class PageHolder extends RecyclerView.ViewHolder {
        public long pageId = RecyclerView.NO_ID;

        public PageHolder(FrameLayout container) {
            super(container);
        }
    }

    public final FragmentManager fragmentManager;
    public final LongKeyedArray fragments = new LongKeyedArray();
    public final BackStackHelper backStackHelper = new BackStackHelper();
    public boolean updatePending;

    public BaseFragmentPagerAdapter(HostActivity activity) {
        this(activity.getSupportFragmentManager(), activity.getLifecycle());
    }

    // lifecycle: the host's lifecycle; when it ends, the pages go with it.
    public BaseFragmentPagerAdapter(SupportFragmentManager manager, Object lifecycle) {
        this.fragmentManager = (FragmentManager) manager;
        setHasStableIds(true);
        if (lifecycle instanceof Lifecycle) {
            ((Lifecycle) lifecycle).addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    fragments.clear();
                }
            });
        }
    }

    // Pages make their fragment in createFragment, or (in older adapters) in getItem.
    public HostFragment createFragment(int position) {
        return getItem(position);
    }

    public HostFragment getItem(int position) {
        throw new IllegalStateException(getClass().getName() + " makes no fragment for page " + position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public boolean containsItemId(long itemId) {
        return itemId >= 0 && itemId < getItemCount();
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.setId(View.generateViewId());
        container.setSaveEnabled(false);
        return new PageHolder(container);
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        long itemId = getItemId(position);
        holder.pageId = itemId;
        if (fragments.get(itemId) == null) {
            fragments.put(itemId, createFragment(position));
        }
        if (holder.itemView.isAttachedToWindow()) {
            placeFragment(holder);
        }
        update();
    }

    @Override
    public void onViewAttachedToWindow(PageHolder holder) {
        placeFragment(holder);
    }

    // As FragmentStateAdapter: the page on screen (the pager's current item) is the one fragment whose menu is
    // visible; pages fill or refresh themselves when told so in setMenuVisibility.
    public long primaryItemId = RecyclerView.NO_ID;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView.getParent() instanceof ViewPager2) {
            ((ViewPager2) recyclerView.getParent()).registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    primaryItemId = getItemId(position);
                    for (int i = 0; i < fragments.size(); i++) {
                        HostFragment fragment = (HostFragment) fragments.valueAt(i);
                        if (fragment.isAdded()) {
                            fragment.setMenuVisibility(fragments.keyAt(i) == primaryItemId);
                        }
                    }
                }
            });
        }
    }

    @Override
    public boolean onFailedToRecycleView(PageHolder holder) {
        return true;
    }

    // Puts the page's fragment into the holder's container: added by the manager the first time, its view
    // moved over when it is already added.
    public void placeFragment(PageHolder holder) {
        HostFragment fragment = (HostFragment) fragments.get(holder.pageId);
        if (fragment == null) {
            return;
        }
        FrameLayout container = (FrameLayout) holder.itemView;
        if (!fragment.isAdded() && !fragmentManager.destroyed) {
            FragmentTransaction transaction = new BackStackRecord(fragmentManager);
            boolean primary = holder.pageId == primaryItemId;
            if (!primary) {
                fragment.setMenuVisibility(false);
            }
            transaction.add(container.getId(), fragment, "f" + holder.pageId);
            transaction.commitNowAllowingStateLoss();
            if (primary) {
                fragment.setMenuVisibility(true);
            }
        } else if (fragment.view != null && fragment.view.getParent() != container) {
            if (fragment.view.getParent() instanceof ViewGroup) {
                ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
            }
            container.removeAllViews();
            container.addView(fragment.view);
        }
    }

    // Removes the fragments of pages that are no longer in the adapter.
    public void update() {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            long itemId = fragments.keyAt(i);
            if (!containsItemId(itemId)) {
                HostFragment fragment = (HostFragment) fragments.valueAt(i);
                fragments.removeAt(i);
                if (fragment.isAdded() && !fragmentManager.destroyed) {
                    FragmentTransaction transaction = new BackStackRecord(fragmentManager);
                    transaction.remove(fragment);
                    transaction.commitNowAllowingStateLoss();
                }
            }
        }
    }
}
