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

/**
 * Callable that dispatches on kind. Kinds 0 and 2 apply a server update to a tagged query, and 1
 * removes a query's views and listeners. Any other kind runs the billing request after the switch.
 */
public final class TaskCallable implements Callable
{
    public final byte kind;
    public final Object owner;
    public final Object key;
    public final Object argument;
    public final Object extra;

    /**
     * The billing constructor fixes kind 3. That matches no case, so call falls through to the
     * code after the switch.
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
     * k selects the branch. The fields are untyped, so each branch casts them to what it expects
     * and a mismatch throws.
     */
    public TaskCallable(j97 syncTree, Object keyObject, Object argumentObject, Object extraObject, byte k)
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
                pd5 path = (pd5) argument;
                j97 syncTree = (j97) this.owner;
                QueryTag tag = (QueryTag) this.key;
                QueryDescriptor query = (QueryDescriptor) syncTree.c.get(tag);
                List events;
                // A tag no longer in the map yields an empty list, not an error.
                if (query != null)
                {
                    // The path is made relative to the query's own location before the merge is
                    // applied.
                    pd5 relativePath = pd5.w(query.a, path);
                    q51 merge = q51.t((HashMap) this.extra);
                    nt5 params = query.b;
                    UpdateSource source = new UpdateSource(2, params, true);
                    events = syncTree.f(query, new BatchUpdate(source, relativePath, merge));
                }
                else events = Collections.EMPTY_LIST;
                return events;
            }
            case 1: {
                SyncError error = (SyncError) this.extra;
                QueryDescriptor query = (QueryDescriptor) this.key;
                pd5 path = query.a;
                j97 syncTree = (j97) this.owner;
                PathTree root = syncTree.a;
                ItemCallback listenProvider = syncTree.e;
                SyncNode syncNode = (SyncNode) root.i(path);
                ArrayList events = new ArrayList();
                if (syncNode != null)
                {
                    HashMap views = syncNode.a;
                    // Work is done only when the query loads all data or the node has a view for
                    // it. Otherwise an empty list is returned.
                    if (query.b() || syncNode.g(query) != null)
                    {
                        qu7 write = (qu7) argument;
                        ArrayList removed = new ArrayList();
                        events = new ArrayList();
                        boolean hadCompleteView = syncNode.f();
                        boolean loadsAll = query.b();
                        nt5 params = query.b;
                        // When loadsAll is set, every view at the node gets the removal. Otherwise
                        // only the view keyed by params does.
                        if (loadsAll)
                        {
                            Iterator iterator = views.entrySet().iterator();
                            while (iterator.hasNext())
                            {
                                QueryView view = (QueryView) ((Map.Entry) iterator.next()).getValue();
                                List viewEvents = view.b(write, error);
                                QueryDescriptor viewQuery = view.a;
                                events.addAll(viewEvents);
                                if (view.d.isEmpty())
                                {
                                    // Removing through the iterator drops the view during the loop
                                    // without a ConcurrentModificationException.
                                    iterator.remove();
                                    // An emptied view is collected for cleanup only when g() is
                                    // false for its params.
                                    if (!viewQuery.b.g())
                                    {
                                        removed.add(viewQuery);
                                    }
                                }
                            }
                        }
                        else
                        {
                            QueryView view = (QueryView) views.get(params);
                            if (view != null)
                            {
                                QueryDescriptor viewQuery = view.a;
                                events.addAll(view.b(write, error));
                                if (view.d.isEmpty())
                                {
                                    views.remove(params);
                                    if (!viewQuery.b.g())
                                    {
                                        removed.add(viewQuery);
                                    }
                                }
                            }
                        }
                        // If the node just lost its complete view, the default query at this path
                        // also counts as removed.
                        if (hadCompleteView && !syncNode.f())
                        {
                            removed.add(QueryDescriptor.a(path));
                        }
                        if (views.isEmpty())
                        {
                            // A node with no views left is pruned from the tree.
                            syncTree.a = syncTree.a.p(path);
                        }

                        boolean removingDefaultQuery = false;
                        for (int i = 0, len = removed.size(); i < len; i++)
                        {
                            QueryDescriptor removedQuery = (QueryDescriptor) removed.get(i);
                            // True when any removed query has g() set.
                            removingDefaultQuery = removingDefaultQuery || removedQuery.b.g();
                        }

                        // walks down the path until an ancestor node with f() set is found
                        PathTree node = syncTree.a;
                        Object nodeValue = node.a;
                        boolean coveredByAncestor = nodeValue != null && ((SyncNode) nodeValue).f();
                        PathIterator segments = new PathIterator(path);
                        while (segments.hasNext())
                        {
                            node = node.k((Codec) segments.next());
                            if (!coveredByAncestor)
                            {
                                Object childValue = node.a;
                                coveredByAncestor = childValue != null && ((SyncNode) childValue).f();
                            }
                            // The walk stops at the first covering node, or where the tree has
                            // nothing further below.
                            if (coveredByAncestor || node.isEmpty())
                            {
                                break;
                            }
                        }

                        // Once the default query is gone and nothing above covers the path, views
                        // in the subtree are registered again through onResolve.
                        if (removingDefaultQuery && !coveredByAncestor)
                        {
                            PathTree subtree = syncTree.a.v(path);
                            if (!subtree.isEmpty())
                            {
                                ArrayList subtreeViews = new ArrayList();
                                j97.i(subtree, subtreeViews);
                                for (int i = 0, len = subtreeViews.size(); i < len; i++)
                                {
                                    QueryView view = (QueryView) subtreeViews.get(i);
                                    TypedHandler handler = new TypedHandler(syncTree, view);
                                    listenProvider.onResolve(j97.j(view.a), (QueryTag) handler.c, handler, handler);
                                }
                            }
                        }
                        // An error skips these onAttach calls. They run only when something was
                        // removed and nothing above covers the path.
                        if (!coveredByAncestor && !removed.isEmpty() && error == null)
                        {
                            // Removing the default query needs one onAttach for the query itself.
                            // Otherwise each removed query gets its own.
                            if (removingDefaultQuery)
                            {
                                listenProvider.onAttach(j97.j(query));
                            }
                            else
                            {
                                for (int i = 0, len = removed.size(); i < len; i++)
                                {
                                    QueryDescriptor removedQuery = (QueryDescriptor) removed.get(i);
                                    syncTree.l(removedQuery);
                                    listenProvider.onAttach(j97.j(removedQuery));
                                }
                            }
                        }
                        // The two tag maps are cleaned together for every removed query without
                        // g(), so d and c stay in step.
                        for (int i = 0, len = removed.size(); i < len; i++)
                        {
                            QueryDescriptor removedQuery = (QueryDescriptor) removed.get(i);
                            if (!removedQuery.b.g())
                            {
                                QueryTag removedTag = syncTree.l(removedQuery);
                                syncTree.d.remove(removedQuery);
                                syncTree.c.remove(removedTag);
                            }
                        }
                        return events;
                    }
                }
                return events;
            }
            case 2: {
                e35 value = (e35) this.extra;
                pd5 path = (pd5) argument;
                j97 syncTree = (j97) this.owner;
                QueryTag tag = (QueryTag) this.key;
                QueryDescriptor query = (QueryDescriptor) syncTree.c.get(tag);
                List events;
                if (query != null)
                {
                    pd5 relativePath = pd5.w(query.a, path);
                    if (!relativePath.isEmpty())
                    {
                        QueryDescriptor.a(path);
                    }
                    nt5 params = query.b;
                    UpdateSource source = new UpdateSource(2, params, true);
                    // Same as kind 0, but it applies a single value instead of a merge map.
                    events = syncTree.f(query, new vb5(source, relativePath, value));
                }
                else events = Collections.EMPTY_LIST;
                return events;
            }
        }
        final BillingConnection billingConnection = (BillingConnection) this.key;
        Bundle localBundle = (Bundle) this.argument;
        MainActivity mainActivity = (MainActivity) this.extra;
        final PurchaseResultReceiver resultReceiver = (PurchaseResultReceiver) this.owner;
        try
        {
            BillingService service;
            // The service is read under billingConnection.a, then used after the lock is released.
            synchronized (billingConnection.a)
            {
                service = billingConnection.i;
            }
            // With no bound service, the result is reported through y and nothing is sent.
            if (service == null) {
                billingConnection.y(-1, 107, null);
            }
            else {
                String packageName = billingConnection.g.getPackageName();
                // The activity is held weakly so that a pending callback does not keep it alive.
                WeakReference activityReference = new WeakReference(mainActivity);
                try
                {
                    ((BillingServiceProxy) service).registerBundleCallback(packageName, localBundle, new WeakResultCallback(activityReference, resultReceiver));
                }
                catch (DeadObjectException deadObjectException)
                {
                    // A dead binder is reported with -1. Any other exception is caught below and
                    // reported with 6.
                    billingConnection.y(-1, 106, deadObjectException);
                }
            }
        }
        catch (Exception exception)
        {
            billingConnection.y(6, 106, exception);
        }

        // The billing branch always returns null. Its outcome arrives through resultReceiver.
        return null;
    }
}
