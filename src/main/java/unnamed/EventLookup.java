/*
 * Runs one of two reads against an SQLite event store, chosen by a byte tag. Tag 0 answers whether
 * any event row exists for the given context. Any other tag loads one batch of event records,
 * starting with the context's own priority and filling the rest from other priorities. It then
 * attaches each record's rows from the event_metadata table and returns the list.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Set;

public final class EventLookup implements DbFunction {
    public final byte kind;
    public final EventStore store;
    public final EventContext context;

    public EventLookup(final EventStore eventStore, final EventContext eventContext, final byte kind) {
        this.kind = kind;
        this.store = eventStore;
        this.context = eventContext;
    }

    @Override
    public final Object apply(final Object object) {
        switch (this.kind) {
            case 0:
                final SQLiteDatabase database = (SQLiteDatabase) object;
                // The getClass call throws a NullPointerException when store is null, before the
                // static lookup runs.
                this.store.getClass();
                final Long contextId = EventStore.findContextId(database, this.context);
                // A context with no stored id cannot have events, so the answer is false and no
                // events query runs.
                if (contextId == null) {
                    return Boolean.FALSE;
                }
                try (final Cursor cursor = this.store.getDatabase()
                        .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()})) {
                    // moveToNext is true only when the LIMIT 1 query found a row, so this is the
                    // existence test.
                    return cursor.moveToNext();
                }

            default:
                final SQLiteDatabase db = (SQLiteDatabase) object;
                final EventStore eventStore = this.store;
                final EventContext eventContext = this.context;
                final EventStoreConfig config = eventStore.config;
                final int loadBatchSize = config.loadBatchSize;
                // The context's own priority is loaded first and may take the whole batch by
                // itself.
                final ArrayList<EventRecord> list = eventStore.loadEventRecords(db, eventContext, loadBatchSize);
                // Fill the remaining batch with events of the other priorities
                for (final Priority priority : Priority.values()) {
                    if (priority != eventContext.priority) {
                        // The batch size is a cap across all priorities; with a size of 100 and 60
                        // records already loaded, the next priority gets at most 40, and the loop
                        // stops once nothing is left.
                        final int remaining = config.loadBatchSize - list.size();
                        if (remaining <= 0) {
                            break;
                        }
                        list.addAll(eventStore.loadEventRecords(db, eventContext.withPriority(priority), remaining));
                    }
                }
                final HashMap<Long, Set<MetadataEntry>> hashMap = new HashMap<Long, Set<MetadataEntry>>();
                // Builds a comma-separated id filter, for example ids 3 and 7 give "event_id IN
                // (3,7)".
                final StringBuilder sb = new StringBuilder("event_id IN (");
                for (int i = 0; i < list.size(); ++i) {
                    sb.append(list.get(i).id);
                    if (i < list.size() - 1) {
                        sb.append(',');
                    }
                }
                sb.append(')');
                try (final Cursor query = db.query("event_metadata", new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null)) {
                    while (query.moveToNext()) {
                        final long eventId = query.getLong(0);
                        // Metadata rows are grouped by event id, so each event's entries end up in
                        // one set.
                        Set<MetadataEntry> entries = hashMap.get(eventId);
                        if (entries == null) {
                            entries = new HashSet<MetadataEntry>();
                            hashMap.put(eventId, entries);
                        }
                        entries.add(new MetadataEntry(query.getString(1), query.getString(2)));
                    }
                }
                final ListIterator<EventRecord> recordIterator = list.listIterator();
                while (recordIterator.hasNext()) {
                    final EventRecord eventRecord = recordIterator.next();
                    final long id = eventRecord.id;
                    // Records with no metadata rows stay in the list as they are.
                    if (hashMap.containsKey(id)) {
                        final TransactionContext transactionContext = eventRecord.metadata.beginTransaction();
                        final Iterator entryIterator = hashMap.get(id).iterator();
                        while (entryIterator.hasNext()) {
                            final MetadataEntry metadataEntry = (MetadataEntry) entryIterator.next();
                            transactionContext.putAutoMetadata(metadataEntry.key, metadataEntry.value);
                        }
                        // The record is replaced in place through the iterator, which keeps the
                        // order of the batch, with its id and context unchanged and the built
                        // metadata.
                        recordIterator.set(new EventRecord(id, eventRecord.context, transactionContext.build()));
                    }
                }
                return list;
        }
    }
}
