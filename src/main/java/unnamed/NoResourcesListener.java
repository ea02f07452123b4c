// Merged shrunk class with a kind switch: the app's answer to the search screen's "no resources" dialog (kinds 8
// phrase, 9 word: OK requests the level's download), and library holders: a byte-array range (2), a byte module
// matrix (3), and the address list position of a connection (no kind).
package unnamed;

import java.util.List;

public class NoResourcesListener implements Runnable {
    public byte kind;
    public Object owner;
    public int itemId;
    public int position;
    // kind 2
    public byte[] array;
    public int offset;
    public int limit;
    // kind 3
    public int width;
    public int height;
    public byte[][] cells;
    // address tracker
    public List addressGroups;
    public int groupIndex;
    public int addressIndex;

    public NoResourcesListener(Object owner, int itemId, int position, byte kind) {
        this.owner = owner;
        this.itemId = itemId;
        this.position = position;
        this.kind = kind;
    }

    public NoResourcesListener(byte[] array, int offset, int limit, byte kind) {
        this.array = array;
        this.offset = offset;
        this.limit = limit;
        this.kind = kind;
    }

    public NoResourcesListener(int width, int height, byte kind) {
        this.width = width;
        this.height = height;
        this.cells = new byte[height][width];
        this.kind = kind;
    }

    public NoResourcesListener(List addressGroups) {
        this.addressGroups = addressGroups;
    }

    @Override
    public void run() {
        if (kind == 8) {
            ((SearchAdapter) owner).requestPhraseDownload(itemId, position);
        } else if (kind == 9) {
            ((SearchAdapter) owner).requestWordDownload(itemId, position);
        }
    }

    public byte get(int x, int y) {
        return cells[y][x];
    }

    public byte getBit(int x, int y) {
        return cells[y][x];
    }

    public void setBit(int x, int y, boolean value) {
        cells[y][x] = (byte) (value ? 1 : 0);
    }

    // Back to the first address of the first group.
    public void reset() {
        groupIndex = 0;
        addressIndex = 0;
    }
}
