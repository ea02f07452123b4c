/*
 * RecyclerView adapter whose mode byte selects the item kind. Mode 0 shows streak reward rows with
 * a title, subtitle, status and lock image. Mode 1 shows option items that name their own layout
 * and view class, and mode 2 is set by the no-argument constructor. Items live in a
 * SubscriptionRegistry that computes list differences on a background executor and reports them
 * through a callback. getItemCount and binding read its currentList.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class OptionsAdapter2 extends RecyclerView.Adapter
{
    public static final BundleValueStore DIFF_CONFIG = new BundleValueStore((byte) 2);
    /**
     * Stays 0 with the single-argument constructor, while the other two constructors set it.
     */
    public byte mode;

    public final SubscriptionRegistry differ;
    
    public OptionsAdapter2() {
        this(new BundleValueStore((byte) 1));
        this.mode = 2;
    }
    
    public OptionsAdapter2(final BundleValueStore ns, final byte b) {
        this(ns);
        this.mode = b;
    }
    
    /**
     * Wires the differ with three parts: a ChallengeWords callback tied to this adapter, an
     * ApiClient holding the executor and the given store, and a ListChangeCallback added as a
     * listener. The executor is a two-thread pool created lazily under ExecutorProvider.lock, so
     * later adapters reuse the one already stored.
     */
    public OptionsAdapter2(final BundleValueStore ns) {
        final ListChangeCallback listChangeCallback = new ListChangeCallback(this);
        final Object h = SubscriptionRegistry.EMPTY_HOLDER;
        final ChallengeWords t = new ChallengeWords(this, (byte)13);
        ExecutorService executorService;
        synchronized (ExecutorProvider.lock) {
            executorService = ExecutorProvider.executor;
            if (executorService == null) {
                executorService = Executors.newFixedThreadPool(2);
                ExecutorProvider.executor = executorService;
            }
        }
        final ApiClient rm = new ApiClient((byte)8, executorService, ns, false);
        this.differ = new SubscriptionRegistry(t, rm);
        this.differ.listeners.add(listChangeCallback);
    }
    
    /**
     * Outside mode 2, the differ's generation is bumped on every call, even when nothing changes,
     * and that number goes to any ListDiffTask started. Passing the same list reference does
     * nothing more. A null list clears the items with one removal of the old size, and a first
     * list is inserted whole and wrapped as unmodifiable. Only replacing one non-null list with
     * another is diffed on the executor.
     */
    public final void submitList(final List e) {
        switch (this.mode) {
            case 2: {
                throw null;
            }

            default: {
                final SubscriptionRegistry differ = this.differ;
                final ChallengeWords callback = differ.callback;
                final int g = ++differ.generation;
                final List e2 = differ.list;
                if (e == e2) {
                    return;
                }
                if (e == null) {
                    final int size = e2.size();
                    differ.list = null;
                    differ.currentList = Collections.EMPTY_LIST;
                    callback.onRemoved(0, size);
                    differ.onListChanged();
                    return;
                }
                if (e2 == null) {
                    differ.list = e;
                    differ.currentList = Collections.unmodifiableList((List<?>)e);
                    callback.onInserted(0, e.size());
                    differ.onListChanged();
                    return;
                }
                ((ExecutorService)differ.config.executor).execute(new ListDiffTask((byte)0, g, differ, e2, e));
            }
        }
    }
    
    @Override
    public final int getItemCount() {
        return this.differ.currentList.size();
    }
    
    /**
     * In mode 1 the view type is the item's layout resource, which onCreateViewHolder inflates
     * directly. Mode 2 accepts only null items and maps them to the selected-option layout. Any
     * other item calls unexpectedItem and returns 0.
     */
    @Override
    public final int getItemViewType(final int n) {
        switch (this.mode) {
            case 2: {
                if (this.differ.currentList.get(n) == null) {
                    return R.layout.zui_response_options_selected_option;
                }
                AvatarResynchronizeMessage.unexpectedItem();
                return 0;
            }
            case 1: {
                return ((OptionItem)this.differ.currentList.get(n)).viewType;
            }
            default: {
                return super.getItemViewType(n);
            }
        }
    }
    
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int n) {
        switch (this.mode) {
            // A null title or status hides its view rather than leaving it blank, and the status
            // is set as HTML.
            case 0: {
                final RewardViewHolder rewardViewHolder = (RewardViewHolder)holder;
                final RewardItem rewardItem = (RewardItem)this.differ.currentList.get(n);
                final String d = rewardItem.title;
                if (d != null) {
                    rewardViewHolder.titleText.setText((CharSequence)d);
                    rewardViewHolder.titleText.setVisibility(View.VISIBLE);
                }
                else {
                    rewardViewHolder.titleText.setVisibility(View.GONE);
                }
                // A null subtitle clears any text the recycled view already shows.
                final String e = rewardItem.subtitle;
                if (e != null) {
                    rewardViewHolder.subtitleText.setText((CharSequence)e);
                }
                else {
                    rewardViewHolder.subtitleText.setText((CharSequence)null);
                }
                final String f = rewardItem.status;
                if (f != null) {
                    rewardViewHolder.statusText.setTextHtml(f);
                    rewardViewHolder.statusText.setVisibility(View.VISIBLE);
                }
                else {
                    rewardViewHolder.statusText.setVisibility(View.GONE);
                }
                // The layout may lack the lock image. State 3 picks one drawable, and every other
                // state picks the other.
                final ImageView a = rewardViewHolder.lockImage;
                if (a != null) {
                    int imageResource;
                    if (rewardItem.state == 3) {
                        imageResource = 2131232190;
                    }
                    else {
                        imageResource = 2131232189;
                    }
                    a.setImageResource(imageResource);
                    return;
                }
                break;
            }
            case 1: {
                final OptionItem optionItem = (OptionItem)this.differ.currentList.get(n);
                final View itemView = holder.itemView;
                // The view is updated only when it is an instance of the item's view class.
                // Otherwise it keeps what it showed before.
                if (optionItem.viewClass.isInstance(itemView)) {
                    ((OptionView)itemView).update(optionItem.state);
                    return;
                }
                break;
            }
            default: {
                final TextView view = (TextView)holder.itemView.findViewById(R.id.zui_response_option_text);
                this.differ.currentList.get(n).getClass();
                throw new ClassCastException();
            }
        }
    }
    
    /**
     * In mode 0 the view type is ignored and the streak reward layout is inflated, with its four
     * child views looked up once into the holder. The other modes inflate the view type itself as
     * a layout resource, which getItemViewType supplies.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        switch (this.mode) {
            case 1: {
                return new GenericViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(n, viewGroup, false));
            }
            case 0: {
                final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_streak_reward, viewGroup, false);
                final RewardViewHolder rewardViewHolder = new RewardViewHolder(inflate);
                rewardViewHolder.lockImage = (ImageView)inflate.findViewById(R.id.imgLock);
                rewardViewHolder.titleText = (TextView)inflate.findViewById(R.id.txtTitle);
                rewardViewHolder.subtitleText = (TextView)inflate.findViewById(R.id.txtSubtitle);
                rewardViewHolder.statusText = (TextViewCustom)inflate.findViewById(R.id.txtStatus);
                return rewardViewHolder;
            }
            default: {
                return new GenericViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(n, viewGroup, false));
            }
        }
    }
}
