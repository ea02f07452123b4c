/*
 * Runs one of several jobs, chosen by kind, when called. Kinds 0 and 2 apply a tagged merge or
 * overwrite to a SyncTree. Kind 1 removes an event registration from a query and updates the
 * listen provider and the tag maps. Any other kind, including the 3 set by the billing
 * constructor, hands a purchase bundle to the billing service. For the tree kinds, owner holds the
 * SyncTree and key, argument and extra hold the tag or query, path and data. The tree kinds return
 * event lists, and the billing path always returns null.
 */
package unnamed;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.norvotix.activities.MainActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class TaskCallable implements Callable
{
    public final byte kind;
    public final Object owner;
    public final Object key;
    public final Object argument;
    public final Object extra;

    /**
     * Always sets kind 3, so call falls through the switch into the billing code.
     */
    public TaskCallable(BillingConnection billingConnection, Bundle bundle, MainActivity mainActivity, PurchaseResultReceiver resultReceiver)
    {
        kind = 3;
        key = billingConnection;
        argument = bundle;
        extra = mainActivity;
        owner = resultReceiver;
    }

    /**
     * k selects the SyncTree job. Values other than 0, 1 and 2 send call into the billing code,
     * which casts these fields to the billing constructor's types.
     */
    public TaskCallable(SyncTree syncTree, Object keyObject, Object argumentObject, Object extraObject, byte k)
    {
        kind = k;
        owner = syncTree;
        key = keyObject;
        argument = argumentObject;
        extra = extraObject;
    }

    @Override
    public final Object call()
    {
        switch (kind)
        {
            case 0: {
                ChildKey path = (ChildKey) argument;
                SyncTree syncTree = (SyncTree) this.owner;
                SyncPointHandle tag = (SyncPointHandle) this.key;
                // The tag is looked up in queryMap, and an unknown tag yields an empty event list
                // with nothing applied.
                QuerySpec query = (QuerySpec) syncTree.queryMap.get(tag);
                List events;
                if (query != null)
                {
                    // The write path is made relative to the query's path before the merge is
                    // built from the extra map and applied for this query.
                    ChildKey relativePath = ChildKey.getRelative(query.path, path);
                    CompoundWrite merge = CompoundWrite.fromMap((HashMap) this.extra);
                    QueryParams params = query.params;
                    AddressCursor source = new AddressCursor(2, params, true);
                    events = syncTree.calcCompleteEvents(query, new BatchUpdate(source, relativePath, merge));
                }
                else events = Collections.EMPTY_LIST;
                return events;
            }
            case 1: {
                SyncError error = (SyncError) this.extra;
                QuerySpec query = (QuerySpec) this.key;
                ChildKey path = query.path;
                SyncTree syncTree = (SyncTree) this.owner;
                PathTree root = syncTree.root;
                ItemCallback listenProvider = syncTree.listenProvider;
                // With no sync point at the query's path, or a non-default query without a
                // matching view, nothing changes and an empty list is returned.
                SyncPoint syncNode = (SyncPoint) root.get(path);
                ArrayList events = new ArrayList();
                if (syncNode != null)
                {
                    HashMap views = syncNode.views;
                    if (query.isDefault() || syncNode.viewForQuery(query) != null)
                    {
                        EventRegistration write = (EventRegistration) argument;
                        ArrayList removed = new ArrayList();
                        events = new ArrayList();
                        // hadCompleteView is taken before any removal, so the loss of the last
                        // complete view can be detected afterwards.
                        boolean hadCompleteView = syncNode.hasCompleteView();
                        boolean loadsAll = query.isDefault();
                        QueryParams params = query.params;
                        // A default query removes the registration from every view at the path,
                        // while any other query touches only the view keyed by its own params.
                        if (loadsAll)
                        {
                            Iterator iterator = views.entrySet().iterator();
                            while (iterator.hasNext())
                            {
                                ListenTarget view = (ListenTarget) ((Map.Entry) iterator.next()).getValue();
                                List viewEvents = view.removeEventRegistration(write, error);
                                QuerySpec viewQuery = view.query;
                                events.addAll(viewEvents);
                                if (view.registrations.isEmpty())
                                {
                                    // Removing through the iterator keeps the walk over views
                                    // valid. A view left without registrations is dropped, and
                                    // only views that do not load all data are queued in removed.
                                    iterator.remove();
                                    if (!viewQuery.params.loadsAllData())
                                    {
                                        removed.add(viewQuery);
                                    }
                                }
                            }
                        }
                        else
                        {
                            ListenTarget view = (ListenTarget) views.get(params);
                            if (view != null)
                            {
                                QuerySpec viewQuery = view.query;
                                events.addAll(view.removeEventRegistration(write, error));
                                if (view.registrations.isEmpty())
                                {
                                    views.remove(params);
                                    if (!viewQuery.params.loadsAllData())
                                    {
                                        removed.add(viewQuery);
                                    }
                                }
                            }
                        }
                        // If this removal took away the last complete view, the default query at
                        // the path is also queued as removed.
                        if (hadCompleteView && !syncNode.hasCompleteView())
                        {
                            removed.add(QuerySpec.defaultAt(path));
                        }
                        if (views.isEmpty())
                        {
                            // A path with no views left is taken out of the root tree.
                            syncTree.root = syncTree.root.remove(path);
                        }

                        // removingDefaultQuery becomes true if any removed query loads all data,
                        // such as the default query added just above.
                        boolean removingDefaultQuery = false;
                        for (int i = 0, len = removed.size(); i < len; i++)
                        {
                            QuerySpec removedQuery = (QuerySpec) removed.get(i);
                            removingDefaultQuery = removingDefaultQuery || removedQuery.params.loadsAllData();
                        }

                        // walks down the path until an ancestor node with f() set is found
                        PathTree node = syncTree.root;
                        // The root counts too, so a complete view there covers every path. The
                        // walk stops at the first covering node or where the tree is empty along
                        // the path.
                        Object nodeValue = node.value;
                        boolean coveredByAncestor = nodeValue != null && ((SyncPoint) nodeValue).hasCompleteView();
                        Iterator segments = path.iterator();
                        while (segments.hasNext())
                        {
                            node = node.getChild((Codec) segments.next());
                            if (!coveredByAncestor)
                            {
                                Object childValue = node.value;
                                coveredByAncestor = childValue != null && ((SyncPoint) childValue).hasCompleteView();
                            }
                            if (coveredByAncestor || node.isEmpty())
                            {
                                break;
                            }
                        }

                        // When a query that loads all data is removed and no ancestor covers the
                        // path, each view found below the path is passed to onResolve with its
                        // normalized query and a TypedHandler made for it.
                        if (removingDefaultQuery && !coveredByAncestor)
                        {
                            PathTree subtree = syncTree.root.subtree(path);
                            if (!subtree.isEmpty())
                            {
                                ArrayList subtreeViews = new ArrayList();
                                SyncTree.collectNodes(subtree, subtreeViews);
                                for (int i = 0, len = subtreeViews.size(); i < len; i++)
                                {
                                    ListenTarget view = (ListenTarget) subtreeViews.get(i);
                                    TypedHandler handler = new TypedHandler(syncTree, view);
                                    listenProvider.onResolve(SyncTree.normalize(view.query), (SyncPointHandle) handler.secondary, handler, handler);
                                }
                            }
                        }
                        // Nothing is reported when an error is present. Otherwise, if the path is
                        // uncovered and something was removed, onAttach gets the query once for a
                        // default removal, or each removed query separately.
                        if (!coveredByAncestor && !removed.isEmpty() && error == null)
                        {
                            if (removingDefaultQuery)
                            {
                                listenProvider.onAttach(SyncTree.normalize(query));
                            }
                            else
                            {
                                for (int i = 0, len = removed.size(); i < len; i++)
                                {
                                    QuerySpec removedQuery = (QuerySpec) removed.get(i);
                                    syncTree.getSyncPoint(removedQuery);
                                    listenProvider.onAttach(SyncTree.normalize(removedQuery));
                                }
                            }
                        }
                        // For each removed query that does not load all data, its tag is read
                        // before the tagMap entry is removed, so the matching queryMap entry can
                        // be deleted too.
                        for (int i = 0, len = removed.size(); i < len; i++)
                        {
                            QuerySpec removedQuery = (QuerySpec) removed.get(i);
                            if (!removedQuery.params.loadsAllData())
                            {
                                SyncPointHandle removedTag = syncTree.getSyncPoint(removedQuery);
                                syncTree.tagMap.remove(removedQuery);
                                syncTree.queryMap.remove(removedTag);
                            }
                        }
                        return events;
                    }
                }
                return events;
            }
            case 2: {
                Entry value = (Entry) this.extra;
                ChildKey path = (ChildKey) argument;
                SyncTree syncTree = (SyncTree) this.owner;
                SyncPointHandle tag = (SyncPointHandle) this.key;
                QuerySpec query = (QuerySpec) syncTree.queryMap.get(tag);
                List events;
                if (query != null)
                {
                    ChildKey relativePath = ChildKey.getRelative(query.path, path);
                    if (!relativePath.isEmpty())
                    {
                        QuerySpec.defaultAt(path);
                    }
                    QueryParams params = query.params;
                    AddressCursor source = new AddressCursor(2, params, true);
                    // Uses the same lookup as kind 0, but applies an OverwriteOperation with the
                    // single value from extra instead of a merge.
                    events = syncTree.calcCompleteEvents(query, new OverwriteOperation(source, relativePath, value));
                }
                else events = Collections.EMPTY_LIST;
                return events;
            }
        }
        // Reached for kind 3 and for any kind outside 0 to 2.
        final BillingConnection billingConnection = (BillingConnection) this.key;
        Bundle localBundle = (Bundle) this.argument;
        MainActivity mainActivity = (MainActivity) this.extra;
        final PurchaseResultReceiver resultReceiver = (PurchaseResultReceiver) this.owner;
        try
        {
            BillingService service;
            // The service is read under billingConnection.lock, then used after the lock is released.
            synchronized (billingConnection.lock)
            {
                service = billingConnection.service;
            }
            // With no bound service, y is called with -1 and 107 and nothing is sent.
            if (service == null) {
                billingConnection.y(-1, 107, null);
            }
            else {
                String packageName = billingConnection.context.getPackageName();
                // The activity is held only weakly, so the pending callback does not keep the
                // MainActivity reachable.
                WeakReference activityReference = new WeakReference(mainActivity);
                try
                {
                    ((BillingServiceProxy) service).registerBundleCallback(packageName, localBundle, new WeakResultCallback(activityReference, resultReceiver));
                }
                catch (DeadObjectException deadObjectException)
                {
                    // A dead service is reported with -1 and 106. Any other exception, including
                    // one from the registration call, goes to the outer catch and is reported with
                    // 6 and 106.
                    billingConnection.y(-1, 106, deadObjectException);
                }
            }
        }
        catch (Exception exception)
        {
            billingConnection.y(6, 106, exception);
        }

        // Results reach the caller only through y or the callback, and the return value is always
        // null.
        return null;
    }
}
