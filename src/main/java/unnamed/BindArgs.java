package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * Arguments of one dashboard row bind (source, position, index, item, depth), or, with a kind,
 * the receiver of a signed download URL: kinds 0, 2 and 3 queue the level's sound archive into
 * the content type's sounds folder of the course code.
 */
public final class BindArgs implements StringConsumer {
    public final Object source;
    public final int position;
    public final int index;
    public final Object item;
    public final int depth;
    public final byte kind;
    public final ArrayList tasks;

    public BindArgs(Object source, int position, int index, Object item, int depth) {
        this.source = source;
        this.position = position;
        this.index = index;
        this.item = item;
        this.depth = depth;
        this.kind = -1;
        this.tasks = null;
    }

    // source is the resource table, position the course code, index the level, depth the content type
    // (2 words, 3 phrases).
    public BindArgs(ResourceTable table, int course, int level, int type, ArrayList tasks, byte kind) {
        this.source = table;
        this.position = course;
        this.index = level;
        this.depth = type;
        this.item = null;
        this.tasks = tasks;
        this.kind = kind;
    }

    @Override
    public final void accept(String url) {
        ResourceTable table = (ResourceTable) source;
        if (tasks == null || table.contextRef == null || table.contextRef.get() == null) return;
        // Kind 0 is the course's own sounds, 2 the native language's and 3 the course key's; each goes where the
        // players read it, the type's folder of that course code (e.g. SoundsDirectory/Words/16/).
        String target = ((Context) table.contextRef.get()).getFilesDir().getAbsolutePath() + "/SoundsDirectory/"
                + FolderNames.prefix(depth) + position + "/";
        DownloadRequestBuilder request = new DownloadRequestBuilder(url, target);
        request.start();
        tasks.add(request.build());
    }
}
