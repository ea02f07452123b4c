/*
 * Acts as a per-row cursor callback whose mode byte picks one of two jobs, and the four Object
 * fields are cast to different types for each mode. In mode 0 it decodes the row's path and keeps
 * the document if its key is pinned or a document_mutations row names its path. Otherwise it
 * deletes the target_documents entry for target 0 and counts and collects the removed key. Any
 * other mode reads the row's blob, loading it by key when needed, and passes it to
 * MutationCache.processRow.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;

public final class CursorConsumer implements Consumer2 {

    public final byte mode;
    public final Object owner;
    public final Object context;
    public final Object map;
    public final Object entries;

    public CursorConsumer(final Object owner, final Object context, final Object map, final Object entries, final byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.context = context;
        this.map = map;
        this.entries = entries;
    }

    @Override
    public final void accept(final Object value) {
        switch (mode) {
            case 0:
                final TargetCache targetCache = (TargetCache)owner;
                // These one-element arrays are out-parameters the caller reads after iterating: a
                // removal counter and the last decoded path.
                final int[] removedCount = (int[])context;
                final ArrayList removedKeys = (ArrayList) map;
                final SlashPath[] lastPath = (SlashPath[])entries;
                final Cursor row = (Cursor)value;
                final DatabaseHelper3 resourceCache = (DatabaseHelper3)targetCache.database;
                final SlashPath path = ResourcePathCodec.decodePath(row.getString(0));
                final DocumentKeys documentKey = new DocumentKeys(path);
                boolean containedInMutations;
                // A pinned key skips the query, so the lookup against document_mutations runs only
                // for unpinned keys, one SELECT per row.
                if (((ReferenceKeySet) targetCache.pinnedKeys).containsKey(documentKey)) {
                    containedInMutations = true;
                } else {
                    final TypedHandler statement = resourceCache.compileStatement(
                            "SELECT 1 FROM document_mutations WHERE path = ?");
                    statement.setArguments(ResourcePathCodec.encodePath(documentKey.path));
                    final Cursor cursor = statement.queryCursor();

                    // moveToFirst is true exactly when the query returned a row. On failure the
                    // cursor is closed and any close error is attached as suppressed before
                    // rethrowing; on success it is closed right after.
                    try {
                        containedInMutations = cursor.moveToFirst();
                    } catch (final Throwable e) {
                        if (cursor != null) {
                            try {
                                cursor.close();
                            } catch (final Throwable suppressed) {
                                e.addSuppressed(suppressed);
                            }
                        }

                        throw e;
                    }

                    cursor.close();
                }

                if (!containedInMutations) {
                    removedCount[0]++;
                    removedKeys.add(documentKey);
                    resourceCache.execute(
                            "DELETE FROM target_documents WHERE path = ? AND target_id = 0",
                            ResourcePathCodec.encodePath(documentKey.path));
                }

                // This is set for every row, whether or not it was removed, so after the loop it
                // holds the path of the final row processed.
                lastPath[0] = path;
                break;
            default:
                final MutationCache cache = (MutationCache)owner;
                final DocumentKey key = (DocumentKey) context;
                final HashMap ancestorMutations = (HashMap)map;
                final DocumentSnapshot document = (DocumentSnapshot) entries;
                byte[] blobValue = null;
                final Cursor cursor = (Cursor)value;
                blobValue = cursor.getBlob(0);
                final int inlineMutationLength = cursor.getInt(5);
                // A null blob with a positive length in column 5 means the data is loaded through
                // the key in column 4. A null blob with a length of zero or less reaches
                // processRow as null.
                if (blobValue == null) {
                    if (inlineMutationLength > 0) {
                        final String blobKey = cursor.getString(4);
                        blobValue = MutationCache.loadBlob((DatabaseHelper3) cache.database, blobKey, inlineMutationLength);
                    }
                }

                cache.processRow(key, ancestorMutations, cursor, blobValue, document);
        }
    }
}
