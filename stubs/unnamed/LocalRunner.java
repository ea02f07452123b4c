// Stand-in for the Firestore client's local documents view (its shrunk name): reads documents from the remote
// document cache with the pending mutations of the mutation queue laid over them. Built by LocalStore and by the
// overlay migration (MultiActionRunnable).
package unnamed;

public class LocalRunner {
    public final Object documentCache;
    public final Object mutationQueue;
    public final Object overlayCache;
    public final Object indexManager;
    public final byte kind;

    public LocalRunner(Object documentCache, Object mutationQueue, Object overlayCache, Object indexManager, byte kind, boolean unused) {
        this.documentCache = documentCache;
        this.mutationQueue = mutationQueue;
        this.overlayCache = overlayCache;
        this.indexManager = indexManager;
        this.kind = kind;
    }

    // The local view of the documents of the keys: the documents its document cache keeps (none here).
    public java.util.Map getDocuments(KeySet keys) {
        return new java.util.HashMap();
    }

    // The local view of the documents of the keys (read again after a user change): as getDocuments, none are kept.
    public java.util.Map lookupDocuments(DocumentKeySet keys) {
        return new java.util.HashMap();
    }

    // The documents that match the query after the offset: none are kept here, so the result holds none.
    public DocumentResult getDocumentsMatchingQuery(Query query, Offset offset, RangeSpec context) {
        return new DocumentResult();
    }

    // Reads the overlays of the given documents that are not in overlays yet; this stand-in's overlay cache holds
    // none beyond those the caller already read.
    public void populateOverlays(java.util.Map overlays, java.util.Set keys) {
    }

    // Recalculates and saves the overlays of the given documents (the overlay migration): no pending write is queued in
    // this build, so there is no overlay to save.
    public void execute(java.util.Map documents) {
    }

    // The local view of the given documents: here the documents as read (the stand-in applies no overlay mutation).
    public java.util.Map computeViews(java.util.Map documents, java.util.Map overlays, java.util.Set existenceStateChanged) {
        return new java.util.HashMap(documents);
    }
}
