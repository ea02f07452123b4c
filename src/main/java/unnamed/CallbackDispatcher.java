/*
 * One class serves many callback interfaces. Each instance plays a single role, chosen by its type
 * byte and by what its target object holds. Most methods cast target to the type their role needs,
 * so calling a method meant for another role fails with ClassCastException. The roles include
 * realtime-database snapshot change tracking (put, diff and removeKey report events coded 1 for
 * removed, 2 for added and 4 for changed), option clicks and purchases, media-browser messages
 * sent through a Messenger, product-list checks, and opening instrumented HTTP connections.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.View;

import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public class CallbackDispatcher implements ValueProvider, IndexProvider, StringConsumer, Dismissable, ClickListener3, OnOptionClickListener, FutureResolver, MapRemover, ErrorListener, EmptyVerifier, MapMutator, ErrorCallback, Runnable {
    /**
     * Fixed at construction; run, onOptionClick and onSuccess4 branch on it.
     */
    public final byte type;
    /**
     * Holds whatever the role needs, such as a fragment, a TaskCompletionSource, a Messenger, an
     * Executor or a product list; setProducts replaces it.
     */
    public Object target;
    // Kind 16: how a realtime database transaction ended, posted to its handler (DispatchTask5 kind 19, which
    // nothing constructs): the handler's error and the snapshot of the value it started from.
    public ProcessResult transactionError;
    public MultiTypeHolder2 transactionSnapshot;

    /**
     * Builds the kind-16 transaction-result dispatcher that run() uses.
     */
    public CallbackDispatcher(ExamListener handler, ProcessResult error, MultiTypeHolder2 snapshot, byte type) {
        this.type = type;
        this.target = handler;
        this.transactionError = error;
        this.transactionSnapshot = snapshot;
    }

    // Kind 16: the aborted transaction's handler is told it did not commit.
    @Override
    public void run() {
        if (type == 16) {
            ((ExamListener) target).onComplete(transactionError, false, transactionSnapshot);
        }
    }
    // As a media browser client's service callbacks: the client's messenger (its binder identifies the client).
    public Object messenger;

    public final CallbackDispatcher asSelf() {
        return this;
    }

    /**
     * target must be a ServiceContainer; each call builds a new ServiceBundle from its seven
     * slots, cast to providers, factories and an inflater.
     */
    public final Object get() {
        ServiceContainer container = (ServiceContainer) this.target;
        return new ServiceBundle((ComponentProvider) container.primary, (ComponentProvider) container.secondary,
                (ComponentProvider) container.tertiary, (ComponentProvider) container.quaternary,
                (ComponentFactory) container.factoryA, (ComponentFactory) container.factoryB,
                (AsyncInflater) container.inflater);
    }

    @Override
    public final KeyedComparator getIndex() {
        return (KeyedComparator) this.target;
    }

    /**
     * target is a FlowCollector2 whose owner is a FavoriteGroupFragment; nothing happens while
     * that fragment has no adapter. str is saved under the adapter's mode and the group label in
     * the store for the current course.
     */
    public final void addItem(String str) {
        FavoriteGroupFragment favoriteGroupFragment = (FavoriteGroupFragment) ((FlowCollector2) this.target).owner;
        FavoriteGroupAdapter favoriteGroupAdapter = favoriteGroupFragment.adapter;
        if (favoriteGroupAdapter != null) {
            String groupKey = favoriteGroupFragment.favoriteData.label;
            int mode = favoriteGroupAdapter.mode;
            Context context = favoriteGroupAdapter.context;
            CourseProgressStore favoriteState = new CourseProgressStore(context, AppUtils.getCurrentCourseCode(context));
            ArrayList sections = favoriteGroupAdapter.sections;
            // For an empty list, only the saved item is shown and reported as inserted at position
            // 0.
            if (sections.isEmpty()) {
                sections.add(favoriteState.addItem(mode, groupKey, str));
                favoriteGroupAdapter.notifyItemInserted(0);
            } else {
                // Otherwise the list is reloaded from the store and every row except the last is
                // reported as changed, while the last is reported as inserted; with three rows
                // after reload, positions 0 and 1 change and 2 is inserted.
                favoriteState.addItem(mode, groupKey, str);
                sections.clear();
                sections.addAll(favoriteState.loadCategories(mode, groupKey));
                for (int i = 0; i < sections.size(); i++) {
                    if (i < sections.size() - 1) {
                        favoriteGroupAdapter.notifyItemChanged(i);
                    } else {
                        favoriteGroupAdapter.notifyItemInserted(i);
                    }
                }
            }
            // Runs after every successful add, whether the list was empty or not.
            favoriteGroupFragment.updateAddButton();
        }
    }

    public final boolean isSupported() {
        return false;
    }

    /**
     * target is a TaskCompleteCallback. A null or empty message leads to no visible action;
     * otherwise the owning SectionsFragment is replaced and an InfoDialog shows the message on the
     * payload activity.
     */
    public final void onError(ResultException error) {
        String message = error.getMessage();
        TaskCompleteCallback callback = (TaskCompleteCallback) this.target;
        if (message != null && !message.isEmpty()) {
            HostFragment sectionsFragment = (SectionsFragment) callback.owner;
            AppUtils.replaceFragmentSafely(sectionsFragment.getActivity(), sectionsFragment);
        }
        error.getMessage();
        Objects.toString(error.getCause() != null ? error.getCause() : "");
        if (message != null && !message.isEmpty()) {
            InfoDialog infoDialog = new InfoDialog();
            Context context = (BaseActivity) callback.payload;
            infoDialog.show(context, context.getResources().getString(R.string.dialog_wrong_title), message);
        }
    }

    public final void onTapped(View view) {
        ((ShieldFoundFragment) this.target).continueFlow();
    }

    /**
     * Runs only while the ProfileFragment is attached to an activity. An open edit-profile
     * fragment first gets a kind-16 DispatchTask4 callback, then the three photo fragments are
     * refreshed by tag, and only the edit-photo one is passed true.
     */
    public final void refreshPhotoFragments() {
        HostFragment profileFragment = (ProfileFragment) this.target;
        if (profileFragment.getActivity() != null) {
            HostFragment foundFragment = profileFragment.getActivity().getSupportFragmentManager().findFragmentByTag("performance_edit_profile_fragment_tag");
            if (foundFragment != null) {
                EditProfileFragment editProfileFragment = (EditProfileFragment) foundFragment;
                FragmentHelper.registerCallback(editProfileFragment, new DispatchTask4(editProfileFragment, (byte) 16));
            }
            AppUtils.refreshFragmentByTag(profileFragment.getActivity(), "performance_take_photo_fragment_tag", false);
            AppUtils.refreshFragmentByTag(profileFragment.getActivity(), "performance_show_photo_fragment_tag", false);
            AppUtils.refreshFragmentByTag(profileFragment.getActivity(), "performance_edit_photo_fragment_tag", true);
        }
    }

    /**
     * Every branch returns false; type picks the action, and any type other than 8, 14 and 19 is
     * treated as a purchase click.
     */
    @Override
    public final boolean onOptionClick(View view) {
        switch (this.type) {
            case 8: {
                WpGameFragment gameFragment = (WpGameFragment) this.target;
                wpActivity activity = (wpActivity) gameFragment.activityRef.get();
                int gameId = gameFragment.gameId;
                int position = gameFragment.progress.position;
                activity.openGame(gameId, position, 0L, null, true);
                return false;
            }
            case 14:
                ((HandsFreeSettingsFragment) this.target).openSettings(53, new HandsFreeRepeatSettingsFragment());
                return false;
            case 19: {
                StateController controller = (StateController) this.target;
                // Acts only when pending and active, and clears pending so a repeated click does
                // nothing; a non-zero mode becomes 2 and zero stays 0, so mode 1 turns into 2.
                if (controller.pending && controller.isActive()) {
                    controller.pending = false;
                    int mode = controller.mode;
                    controller.mode = mode != 0 ? 2 : mode;
                    controller.update();
                }
                return false;
            }
            default: {
                PurchaseFragment purchaseFragment = (PurchaseFragment) this.target;
                // The tapped view is dimmed to half opacity, and the ViewActionTask listener
                // registered below keeps a reference to that view.
                view.setAlpha(0.5F);
                PurchaseManager2 purchaseManager = PurchaseManager2.getInstance(purchaseFragment.getContext());
                purchaseManager.launchPurchase(purchaseFragment.getActivity(), purchaseFragment.productId);
                purchaseManager.setPurchaseListener(new ViewActionTask(this, view, (byte) 5));
                return false;
            }
        }
    }

    /**
     * Fails the target TaskCompletionSource with a plain Exception that carries the message.
     */
    @Override
    public final void onError(String str) {
        ((TaskCompletionSource) this.target).setException(new Exception(str));
    }

    /**
     * Type 23: target becomes an immutable copy of the list, which the two verify methods then
     * require to be empty.
     */
    public CallbackDispatcher(ArrayList arrayList, MultiHandler multiHandler) {
        this.type = (byte) 23;
        this.target = ImmutableList3.copyOf(arrayList);
    }

    public CallbackDispatcher(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Requires setProducts to have stored a list; a null target is reported through Failures.fail
     * and returns null if that call returns.
     */
    public final ProductDetailsQuery toFlowCollector() {
        if (((ImmutableList2) this.target) == null) {
            Failures.fail("Product list must be set to a non empty list.");
            return null;
        }
        return new ProductDetailsQuery(this);
    }

    public CallbackDispatcher(byte type) {
        this.type = type;
    }

    /**
     * Type 28, with a fresh RefCountedRegistry as target.
     */
    public CallbackDispatcher() {
        this.type = (byte) 28;
        this.target = new RefCountedRegistry();
    }

    public final void noop() {
    }

    /**
     * The interface's default check runs first; then any element in the type-23 list throws, and
     * the iterator positioned at that element is passed on to build the error.
     */
    @Override
    public final void verifyEmpty(VerifyContext context, ImmutableArray first, ImmutableArray second) {
        EmptyVerifier.super.verifyEmpty(context, first, second);
        Iterator it = ((ImmutableList3) this.target).iterator();
        if (it.hasNext()) {
            throw IteratorErrors.unexpectedElement(it);
        }
    }

    /**
     * Same order as verifyEmpty, for the positioned variant.
     */
    @Override
    public final void verifyEmptyAt(VerifyContext context, long j, ImmutableArray first, ImmutableArray second) {
        EmptyVerifier.super.verifyEmptyAt(context, j, first, second);
        Iterator it = ((ImmutableList3) this.target).iterator();
        if (it.hasNext()) {
            throw IteratorErrors.unexpectedElement(it);
        }
    }

    /**
     * The URL connection is wrapped by Firebase Performance monitoring and cast to
     * HttpURLConnection, so str must use http or https. A malformed URL throws, while any other
     * I/O failure is logged and returns null; target supplies the Executor.
     */
    public final HttpStream openConnection2(String str, String str2, LanguageAliasTable aliasTable, RandomAccessSource source) {
        HttpURLConnection httpURLConnection;
        try {
            httpURLConnection = (HttpURLConnection) (URLConnection) FirebasePerfUrlConnection.instrument(new URL(str).openConnection());
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Url is malformed.", e);
        } catch (IOException e2) {
            Logger2.warn("Http connection could not be created.", e2);
            httpURLConnection = null;
        }
        if (httpURLConnection == null) {
            return null;
        }
        return new HttpStream(httpURLConnection, str2, aliasTable, source, new ComponentKind((byte) 12), (Executor) this.target);
    }

    /**
     * Only event code 0 resets the lifetime purchase state held in the target request.
     */
    public final void onResult(StateEvent event) {
        if (event.code == 0) {
            LifetimeResetRequest inflater = (LifetimeResetRequest) this.target;
            ((PurchaseManager2) inflater.owner).resetLifetimeState((PurchaseData) inflater.purchaseData);
        }
    }

    /**
     * Updates one child. The snapshot is returned unchanged when the child at childKey and the
     * emptiness of the old and new nodes both match. The callback gets 1 with the old value for a
     * removal of an existing key, 2 for an addition to an empty slot, and 4 with new and old
     * values for a change.
     */
    @Override
    public final SnapshotMapper put(SnapshotMapper snapshot, Codec key, Entry node, ChildKey childKey, RangeFilter filter, RangeCallback callback) {
        // Throws NullPointerException for a null snapshot before any work.
        snapshot.getClass();
        Entry root = snapshot.node;
        Entry current = root.get(key);
        if (!current.child(childKey).equals(node.child(childKey)) || current.isEmpty() != node.isEmpty()) {
            if (callback != null) {
                if (node.isEmpty()) {
                    if (root.containsKey(key)) {
                        SnapshotMapper removed = SnapshotMapper.of(current);
                        callback.onChange(new ChangeEvent(1, removed, key, null));
                    }
                } else if (current.isEmpty()) {
                    SnapshotMapper added = SnapshotMapper.of(node);
                    callback.onChange(new ChangeEvent(2, added, key, null));
                } else {
                    SnapshotMapper changed = SnapshotMapper.of(node);
                    SnapshotMapper previous = SnapshotMapper.of(current);
                    callback.onChange(new ChangeEvent(4, changed, key, previous));
                }
            }
            // An empty node is written only when root.hasChildren() is false; otherwise the
            // snapshot comes back unchanged.
            if (!root.hasChildren() || !node.isEmpty()) {
                return snapshot.withValue(key, node);
            }
        }
        return snapshot;
    }

    /**
     * Always returns next unchanged; it only reports differences to the callback, and does nothing
     * when the callback is null.
     */
    @Override
    public final SnapshotMapper diff(SnapshotMapper previous, SnapshotMapper next, RangeCallback callback) {
        next.getClass();
        Entry nextRoot = next.node;
        if (callback != null) {
            Entry previousRoot = previous.node;
            // Keys present before but missing from next are reported as removals (1).
            for (ResponseEntry responseEntry : (Iterable<ResponseEntry>) previousRoot) {
                if (!nextRoot.containsKey(responseEntry.key)) {
                    Codec removedKey = responseEntry.key;
                    SnapshotMapper removed = SnapshotMapper.of(responseEntry.node);
                    callback.onChange(new ChangeEvent(1, removed, removedKey, null));
                }
            }
            // Additions (2) and changes (4) are reported only when nextRoot.hasChildren() is
            // false; equal entries produce no event.
            if (!nextRoot.hasChildren()) {
                for (ResponseEntry responseEntry2 : (Iterable<ResponseEntry>) nextRoot) {
                    Codec codec = responseEntry2.key;
                    Entry entry = responseEntry2.node;
                    if (previousRoot.containsKey(codec)) {
                        Entry previousEntry = previousRoot.get(codec);
                        if (!previousEntry.equals(entry)) {
                            SnapshotMapper changed = SnapshotMapper.of(entry);
                            SnapshotMapper old = SnapshotMapper.of(previousEntry);
                            callback.onChange(new ChangeEvent(4, changed, codec, old));
                        }
                        continue;
                    }
                    SnapshotMapper added = SnapshotMapper.of(entry);
                    callback.onChange(new ChangeEvent(2, added, codec, null));
                }
            }
        }
        return next;
    }

    @Override
    public final SnapshotMapper removeKey(SnapshotMapper snapshot, Entry key) {
        // An empty node returns the same instance; otherwise a new mapper is built without the
        // key, keeping the index settings.
        if (snapshot.node.isEmpty()) {
            return snapshot;
        }
        return new SnapshotMapper(snapshot.node.remove(key), snapshot.index, snapshot.indexed);
    }

    // The resolver of a callback-to-future adapter: keeps the completer on the future.
    @Override
    public final Object attachCompleter(FutureCompleter completer) {
        ResolverFuture future = (ResolverFuture) this.target;
        // A second call on the same future fails this state check, so each future accepts one
        // completer only.
        Preconditions2.checkState("The result can only set once!", future.completer == null);
        future.completer = completer;
        // The returned string only labels the future for debugging.
        return "FutureChain[" + future + "]";
    }

    @Override
    public final void onSuccess4(String str) {
        // Type 7 stores the string in the UrlPair's first slot; any other type completes the
        // TaskCompletionSource with it.
        switch (this.type) {
            case 7:
                ((UrlPair) this.target).first = str;
                return;
            default:
                ((TaskCompletionSource) this.target).setResult(str);
                return;
        }
    }

    public DownloadClient createClient(DownloadTask task, DownloadInfo downloadInfo, DownloadStore store) {
        return new DownloadClient(task, downloadInfo, store);
    }

    /**
     * Packs the media id and options, with notify-options explicitly null, and sends them as
     * message 3. A null list leaves out the item-list key.
     */
    public final void notifyChildrenChanged(String str, List list, Bundle bundle) throws RemoteException {
        Bundle bundle2 = new Bundle();
        bundle2.putString("data_media_item_id", str);
        bundle2.putBundle("data_options", bundle);
        bundle2.putBundle("data_notify_children_changed_options", null);
        // putParcelableArrayList accepts only an ArrayList, so other List types are copied into
        // one first.
        if (list != null) {
            ArrayList parcelableList;
            if (list instanceof ArrayList) {
                parcelableList = (ArrayList) list;
            } else {
                parcelableList = new ArrayList(list);
            }
            bundle2.putParcelableArrayList("data_media_item_list", parcelableList);
        }
        sendMessage(3, bundle2);
    }

    /**
     * target must be a Messenger; a RemoteException from send reaches the caller.
     */
    public final void sendMessage(int i, Bundle bundle) throws RemoteException {
        Message obtain = Message.obtain();
        obtain.what = i;
        obtain.arg1 = 2;
        obtain.setData(bundle);
        ((Messenger) this.target).send(obtain);
    }

    /**
     * A null or empty list fails. Types other than play_pass_subs are collected, and more than one
     * distinct type fails. For example, two entries of one type plus a play_pass_subs entry pass,
     * while two different other types are rejected; only an accepted list replaces target.
     */
    public final void setProducts(List list) {
        if (list == null || list.isEmpty()) {
            Failures.fail("Product list cannot be empty.");
            return;
        }
        HashSet hashSet = new HashSet();
        for (ProductEntry productEntry : (List<ProductEntry>) list) {
            if (!"play_pass_subs".equals(productEntry.productType)) {
                hashSet.add(productEntry.productType);
            }
        }
        if (hashSet.size() > 1) {
            Failures.fail("All products should be of the same product type.");
        } else {
            this.target = ImmutableList2.copyOf((AbstractCollection) list);
        }
    }
}
