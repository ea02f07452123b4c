/*
 * Implements many unrelated callback, factory and encoder interfaces in one class, where a byte
 * kind picks the branch inside the methods that switch on it, and the nine shared instances carry
 * the kinds used elsewhere. Most of the work is in encode, which turns a string into a Data Matrix
 * symbol. It runs mode encoders over a shared BarcodeEncoderState, pads to the symbol's capacity,
 * adds error-correction codewords, places codeword bits diagonally into a module grid, adds the
 * region borders and scales the result into a ModuleMatrix. Other methods open media from an
 * AssetFileDescriptor, build loaders and components, read flag values, lay out rows and lazily
 * create a SharedManager behind a CrashShield guard. generateId makes short random ids and does
 * not depend on kind.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.graphics.Rect;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Base64;
import android.view.View;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * Behaviour differs by kind only in createLoader, apply, createComponent and getConfigValue; every
 * other instance method ignores it.
 */
public final class ComponentKind implements Mac2, RenderListener, ProviderFactory7,
        Dismissable, ValueMapper, RowStrategy, LoaderFactory, ChainResult, LongClickHandler, LayoutFinishCriteria,
        MatrixWriter, MediaReader, KeysetParser,
        FlagSupplier, EncoderSource {
    /**
     * Each shared instance's kind is the number in its name; KIND_TWO and KIND_TWENTY_NINE only
     * ever reach default branches.
     */
    public static final ComponentKind KIND_ONE;
    public static final ComponentKind KIND_TWO;
    public static final ComponentKind KIND_THREE;
    public static final ComponentKind KIND_TWENTY_TWO;
    public static final ComponentKind KIND_TWENTY_THREE;
    public static final ComponentKind KIND_TWENTY_FOUR;
    public static final ComponentKind KIND_TWENTY_FIVE;
    public static final ComponentKind KIND_TWENTY_SEVEN;
    public static final ComponentKind KIND_TWENTY_NINE;
    /**
     * Only 1, 3, 11, 22, 23, 24, 25 and 27 select a non-default branch; any other value, including
     * negatives, takes the default case of every switch.
     */
    public final byte kind;

    static {
        KIND_ONE = new ComponentKind((byte) 1);
        KIND_TWO = new ComponentKind((byte) 2);
        KIND_THREE = new ComponentKind((byte) 3);
        KIND_TWENTY_TWO = new ComponentKind((byte) 22);
        KIND_TWENTY_THREE = new ComponentKind((byte) 23);
        KIND_TWENTY_FOUR = new ComponentKind((byte) 24);
        KIND_TWENTY_FIVE = new ComponentKind((byte) 25);
        KIND_TWENTY_SEVEN = new ComponentKind((byte) 27);
        KIND_TWENTY_NINE = new ComponentKind((byte) 29);
    }

    public ComponentKind(byte kind) {
        this.kind = kind;
    }

    public static String generateId() {
        UUID uuid = UUID.randomUUID();
        // One byte longer than the UUID's 16, so the last slot can keep a copy of the first byte
        // before that byte's high four bits are overwritten.
        byte[] bytes = new byte[17];
        ByteBuffer buf = ByteBuffer.wrap(bytes);
        buf.putLong(uuid.getMostSignificantBits());
        buf.putLong(uuid.getLeastSignificantBits());
        byte[] raw = buf.array();
        raw[bytes.length - 1] = raw[0];
        // Forces the high nibble to 7, so the first six bits are 0111xx and the first Base64
        // character is always c, d, e or f.
        raw[0] = (byte) ((raw[0] & 0x0F) | 0x70);
        // Flag 11 is NO_PADDING | NO_WRAP | URL_SAFE: 136 bits become one line of 23 characters,
        // using - and _ in place of + and /.
        String encoded = new String(Base64.encode(raw, 11), Charset.defaultCharset());
        // The 22 kept characters carry 132 bits: the 128 UUID-derived bits plus the top four bits
        // of the copied byte, which are the original high nibble replaced above; the 23rd
        // character is dropped.
        return encoded.substring(0, 22);
    }

    @Override
    public final DataLoader createLoader(ScheduledCall registry) {
        // Kind 3 returns the shared no-op loader; every other kind wraps whatever the registry
        // builds for Uri to InputStream in a new UriStreamLoader, so each call allocates.
        switch (this.kind) {
            case 3:
                return NoOpLoader.INSTANCE;
            default:
                return new UriStreamLoader(registry.build(Uri.class, InputStream.class), (byte) 0);
        }
    }

    /**
     * Synchronized on this instance, so calls on one ComponentKind run one at a time but calls on
     * different instances do not; a stored snapshot for the app context wins over the default
     * instance's value.
     */
    public final synchronized ConfigSnapshot getCurrentConfig() {
        SnapshotEntry entry = SnapshotStore.find(AppContextProvider.getContext());
        if (entry == null) {
            return (ConfigSnapshot) ConfigSnapshot.defaultInstance.getValue();
        }
        return entry.snapshot;
    }

    @Override
    public final void readTracks(MediaExtractor extractor, Object source) throws IOException {
        // source must be an AssetFileDescriptor or the cast throws ClassCastException; passing its
        // start offset and length limits the extractor to that byte range of the underlying file.
        AssetFileDescriptor descriptor = (AssetFileDescriptor) source;
        extractor.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
    }

    // Returns the shared instance, creating it once the app context is initialized; null before that.
    public final SharedManager getSharedManager() {
        // While SharedManager is listed in CrashShield.crashingObjects the static field is not
        // read at all, and existing stays null.
        boolean crashing = CrashShield.crashingObjects.contains(SharedManager.class);
        SharedManager created = null;
        SharedManager existing;
        if (!crashing) {
            try {
                // Unlocked fast path: a non-null instance is returned without taking the lock.
                existing = SharedManager.instance;
            } catch (Throwable t) {
                CrashShield.handleThrowable(SharedManager.class, t);
                existing = null;
            }
        } else {
            existing = null;
        }
        if (existing == null) {
            // The lock is this ComponentKind, and the field is read again inside it so two callers
            // on the same object do not both create an instance.
            synchronized (this) {
                if (AppContextProvider.initialized.get()) {
                    if (!CrashShield.crashingObjects.contains(SharedManager.class)) {
                        try {
                            created = SharedManager.instance;
                        } catch (Throwable t) {
                            CrashShield.handleThrowable(SharedManager.class, t);
                        }
                    }
                    // When SharedManager is listed as crashing, the new instance is returned but
                    // not stored, so each such call builds a fresh one.
                    if (created == null) {
                        created = new SharedManager((byte) 0);
                        if (!CrashShield.crashingObjects.contains(SharedManager.class)) {
                            try {
                                SharedManager.instance = created;
                            } catch (Throwable t) {
                                CrashShield.handleThrowable(SharedManager.class, t);
                            }
                        }
                    }
                    return created;
                }
            }
            return null;
        }
        return existing;
    }

    /**
     * onEvent, onStart and onError take no action on their arguments.
     */
    public final void onEvent(int i, Serializable serializable) {
    }

    @Override
    public final void onStart() {
    }

    public final void onResult(int i, RenderSurface hu, Resource2 wj) {
        // getClass throws NullPointerException when hu is null, so this method only checks hu and
        // ignores i and wj.
        hu.getClass();
    }

    public final void onError(RenderSurface hu) {
    }

    @Override
    public final boolean onLongClick(View view) {
        // Posts a new LongClickEvent on the default bus, then returns false.
        AppEventBus.getDefault().post(new LongClickEvent());
        return false;
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 11 returns its argument unchanged; every other kind expects a ValueHolder, so
        // another type throws ClassCastException and null throws NullPointerException.
        switch (this.kind) {
            case 11:
                return obj;
            default:
                return ((ValueHolder) obj).getValue();
        }
    }

    // Spreads the free space of the row evenly between its items.
    @Override
    public final void applyRowStrategy(RowLayouter layouter, LinkedList items) {
        int freeSpace = LayoutMath.freeSpace(layouter);
        LayoutBounds bounds = layouter.bounds;
        // Integer division: 31 free units over a rowSize of 3 give step 10 and leave 1 unused; a
        // rowSize of 0 throws ArithmeticException.
        int step = freeSpace / layouter.rowSize;
        Iterator iterator = items.iterator();
        // offset is the total growth handed out so far plus one step, so the first item moved down
        // shifts by one step.
        int offset = step;
        while (iterator.hasNext()) {
            Rect rect = ((LayoutItem) iterator.next()).rect;
            int top = rect.top;
            // For an item already at the bounds top, shift is 0, so it keeps its top, only its
            // bottom grows by the current offset, and offset is not advanced.
            if (top == bounds.top()) {
                int shift = top - bounds.top();
                rect.top = bounds.top();
                rect.bottom = rect.bottom - shift + offset;
                continue;
            }
            // Other items move down by the current offset and, because offset grows by step before
            // the bottom moves, become step taller; with step 10 and items A at the top, then B
            // and C: A bottom +10, B top +10 and bottom +20, C top +20 and bottom +30.
            rect.top = top + offset;
            offset += step;
            rect.bottom += offset;
        }
    }

    @Override
    public final Object createComponent(ComponentContainer componentLookup) {
        switch (this.kind) {
            case 1:
                // Kind 1 looks up the Executor registered under the ExecutorQualifier key;
                // getClass throws NullPointerException if the lookup gave null, before the
                // executor is wrapped.
                Object executor = componentLookup.getQualified(new QualifiedKey(ExecutorQualifier.class, Executor.class));
                executor.getClass();
                return ExecutorWrappers.wrap((Executor) executor);
            case 22:
                // Kind 22 passes the container to AnalyticsConnectorRegistrar.zza and returns its
                // result; all other kinds get a new FallbackComponent.
                return AnalyticsConnectorRegistrar.zza(componentLookup);
            default:
                return new FallbackComponent();
        }
    }

    @Override
    public final ModuleMatrix encode(String contents, int format, EnumMap hints) {
        // Checks run in order: non-empty contents, format 6, then neither MIN_SIZE nor MAX_SIZE
        // present; each failure goes to Checks.fail or EncoderErrors.rejectSizeHints, and null is
        // returned only if that call returns.
        if (!contents.isEmpty()) {
            if (format == 6) {
                // A missing DATA_MATRIX_SHAPE hint becomes FORCE_NONE, which is the shape later
                // passed to SymbolLayout.lookup.
                ForceMode shape = (ForceMode) hints.get(EncodeHint.DATA_MATRIX_SHAPE);
                if (shape == null) {
                    shape = ForceMode.FORCE_NONE;
                }
                if (hints.get(EncodeHint.MIN_SIZE) == null) {
                    if (hints.get(EncodeHint.MAX_SIZE) == null) {
                        // The array index is the encoding mode; an encoder requests a switch by
                        // setting state.lastMode, and -1 means stay in the current mode.
                        SessionCallback2[] encoders = new SessionCallback2[]{new AppHelper((byte) 4), new AppRatingHelper((byte) 7), new TextEncoder((byte) 0), new TextEncoder((byte) 1), new Callback2((byte) 9), new ImeBackHandler((byte) 6)};
                        BarcodeEncoderState state = new BarcodeEncoderState(contents);
                        state.forceShape = shape;
                        if (contents.startsWith("") && contents.endsWith("")) {
                            state.appendChar('\u00ec');
                            state.skipCount = 2;
                            state.position += 7;
                        } else if (contents.startsWith("") && contents.endsWith("")) {
                            state.appendChar('\u00ed');
                            state.skipCount = 2;
                            state.position += 7;
                        }

                        int mode = 0;

                        // Encoding starts in mode 0; each pass lets the current mode's encoder
                        // consume input, and a non-negative lastMode becomes the next mode and is
                        // reset to -1 so it is applied once.
                        while (state.hasMore()) {
                            encoders[mode].onResult(state);
                            int newMode = state.lastMode;
                            if (newMode >= 0) {
                                state.lastMode = -1;
                                mode = newMode;
                            }
                        }

                        StringBuilder output = state.output;
                        int length = output.length();
                        // Chooses the symbol info for the current codeword count; its dataCapacity
                        // is the length the output is padded up to.
                        state.updateSymbolInfo(output.length());
                        short capacity = state.symbolInfo.dataCapacity;
                        // With room left and the final mode not 0, 4 or 5, codeword 254 is
                        // appended before any padding.
                        if (length < capacity && mode != 0 && mode != 5 && mode != 4) {
                            state.appendChar('\u00fe');
                        }

                        // The first pad is always 129, written as-is; only later pads use the
                        // formula below.
                        if (output.length() < capacity) {
                            output.append('\u0081');
                        }

                        // Fill the remaining capacity with pseudo-random pad codewords
                        while (output.length() < capacity) {
                            // output.length() + 1 is the 1-based position of the new pad; at
                            // position 6, 6 * 149 = 894, 894 % 253 = 135 and 135 + 130 = 265 >
                            // 254, so the pad is 135 - 124 = 11; at position 4 it is 90 + 130 =
                            // 220.
                            int pseudoRandom = (output.length() + 1) * 149 % 253;
                            int padChar = pseudoRandom + 130;
                            if (padChar > 254) {
                                padChar = pseudoRandom - 124;
                            }

                            output.append((char) padChar);
                        }

                        String codewords = output.toString();
                        // A second lookup from the padded length and the shape gives the symbol
                        // whose region sizes and error counts drive every later step.
                        SymbolLayout symbol = SymbolLayout.lookup(codewords.length(), shape);
                        byte regionHeight = symbol.regionHeight;
                        byte regionWidth = symbol.regionWidth;
                        int[] NUM_ERROR_CODEWORDS = EccEncoder.codewordTable;
                        int dataCount = codewords.length();
                        short dataCapacity = symbol.dataCapacity;
                        short errorCount = symbol.errorCodewords;
                        // The padded length must equal this symbol's data capacity; otherwise the
                        // mismatch is reported through Checks.fail.
                        if (dataCount == dataCapacity) {
                            // Its capacity is exactly dataCapacity + errorCount, and appending the
                            // data does not grow it, which the interleaved branch relies on when
                            // it sets the length to the capacity.
                            StringBuilder withEcc = new StringBuilder(dataCapacity + errorCount);
                            withEcc.append(codewords);
                            int blockCount = symbol.interleavedBlockCount();
                            if (blockCount == 1) {
                                withEcc.append(EccEncoder.createCodewords(errorCount, codewords));
                            } else {
                                // Error correction is computed per interleaved block
                                withEcc.setLength(withEcc.capacity());
                                int[] dataSizes = new int[blockCount];
                                int[] errorSizes = new int[blockCount];
                                int[] startPositions = new int[blockCount];

                                // dataLengthForBlock takes 1-based block numbers, hence block + 1.
                                for (int block = 0; block < blockCount; block++) {
                                    dataSizes[block] = symbol.dataLengthForBlock(block + 1);
                                    errorSizes[block] = symbol.blockErrorCodewords;
                                    startPositions[block] = 0;
                                    if (block > 0) {
                                        startPositions[block] = startPositions[block - 1] + dataSizes[block];
                                    }
                                }

                                for (int block = 0; block < blockCount; block++) {
                                    StringBuilder blockData = new StringBuilder(dataSizes[block]);
                                    // Block b takes every blockCount-th data codeword starting at
                                    // b: with 2 blocks and 6 data codewords, block 0 gets
                                    // positions 0, 2, 4 and block 1 gets 1, 3, 5.
                                    for (int d = block; d < dataCapacity; d += blockCount) {
                                        blockData.append(codewords.charAt(d));
                                    }

                                    String ecc = EccEncoder.createCodewords(errorSizes[block], blockData.toString());
                                    int target = block;
                                    int eccIndex = 0;
                                    // Error codewords are spread the same way after the data: the
                                    // k-th one of block b goes to dataCapacity + b + k *
                                    // blockCount.
                                    while (target < errorSizes[block] * blockCount) {
                                        withEcc.setCharAt(dataCapacity + target, ecc.charAt(eccIndex));
                                        target += blockCount;
                                        eccIndex++;
                                    }
                                }
                            }

                            String fullCodewords = withEcc.toString();
                            // numCols and numRows count only the data modules of all regions,
                            // without the border lines each region gets later.
                            int numCols = symbol.horizontalRegions() * regionWidth;
                            int numRows = symbol.verticalRegions() * regionHeight;
                            // A negative value in bits marks a module not placed yet; the sweeps
                            // fill only such cells.
                            ModulePlacement placement = new ModulePlacement(fullCodewords, numCols, numRows);
                            int stride = placement.numColumns;
                            byte[] bits = placement.bits;
                            int col = 0;
                            int pos = 0;
                            // Placement starts at row 4, column 0; pos is the index of the next
                            // codeword to place and only grows.
                            int row = 4;
                            int rowMinusTwo;

                            do {
                                // Corner cases of the module placement
                                if (row == numRows && col == 0) {
                                    int lastRow = numRows - 1;
                                    placement.setModule(lastRow, 0, pos, 1);
                                    placement.setModule(lastRow, 1, pos, 2);
                                    placement.setModule(lastRow, 2, pos, 3);
                                    placement.setModule(0, numCols - 2, pos, 4);
                                    int lastCol = numCols - 1;
                                    placement.setModule(0, lastCol, pos, 5);
                                    placement.setModule(1, lastCol, pos, 6);
                                    placement.setModule(2, lastCol, pos, 7);
                                    placement.setModule(3, lastCol, pos, 8);
                                    pos++;
                                }

                                rowMinusTwo = numRows - 2;
                                // This corner and the next exclude each other, since numCols % 8
                                // == 4 implies numCols % 4 == 0; each corner writes the eight bits
                                // of codeword pos at fixed edge modules, then advances pos.
                                if (row == rowMinusTwo && col == 0 && numCols % 4 != 0) {
                                    placement.setModule(numRows - 3, 0, pos, 1);
                                    placement.setModule(rowMinusTwo, 0, pos, 2);
                                    placement.setModule(numRows - 1, 0, pos, 3);
                                    placement.setModule(0, numCols - 4, pos, 4);
                                    placement.setModule(0, numCols - 3, pos, 5);
                                    placement.setModule(0, numCols - 2, pos, 6);
                                    int lastCol = numCols - 1;
                                    placement.setModule(0, lastCol, pos, 7);
                                    placement.setModule(1, lastCol, pos, 8);
                                    pos++;
                                }

                                if (row == rowMinusTwo && col == 0 && numCols % 8 == 4) {
                                    placement.setModule(numRows - 3, 0, pos, 1);
                                    placement.setModule(rowMinusTwo, 0, pos, 2);
                                    placement.setModule(numRows - 1, 0, pos, 3);
                                    placement.setModule(0, numCols - 2, pos, 4);
                                    int lastCol = numCols - 1;
                                    placement.setModule(0, lastCol, pos, 5);
                                    placement.setModule(1, lastCol, pos, 6);
                                    placement.setModule(2, lastCol, pos, 7);
                                    placement.setModule(3, lastCol, pos, 8);
                                    pos++;
                                }

                                // Reached only at row numRows + 4 and column 2 when numCols is a
                                // multiple of 8.
                                if (row == numRows + 4 && col == 2 && numCols % 8 == 0) {
                                    int nextPos = pos + 1;
                                    int lastRow = numRows - 1;
                                    placement.setModule(lastRow, 0, pos, 1);
                                    int lastCol = numCols - 1;
                                    placement.setModule(lastRow, lastCol, pos, 2);
                                    int colMinusThree = numCols - 3;
                                    placement.setModule(0, colMinusThree, pos, 3);
                                    int colMinusTwo = numCols - 2;
                                    placement.setModule(0, colMinusTwo, pos, 4);
                                    placement.setModule(0, lastCol, pos, 5);
                                    placement.setModule(1, colMinusThree, pos, 6);
                                    placement.setModule(1, colMinusTwo, pos, 7);
                                    placement.setModule(1, lastCol, pos, 8);
                                    pos = nextPos;
                                }

                                // Sweep up and to the right
                                while (true) {
                                    // The cell test is made only inside the grid; diagonal steps
                                    // that fall outside place nothing.
                                    if (row < numRows && col >= 0 && bits[row * stride + col] < 0) {
                                        placement.placeCodeword(row, col, pos);
                                        pos++;
                                    }

                                    int nextRow = row - 2;
                                    int nextCol = col + 2;
                                    // The loop stops before taking a step that leaves the grid, so
                                    // row and col still hold the last visited cell.
                                    if (nextRow < 0 || nextCol >= numCols) {
                                        break;
                                    }

                                    row = nextRow;
                                    col = nextCol;
                                }

                                // From that last cell, row - 1 and col + 5 equal one more step
                                // (row - 2, col + 2) plus the move (row + 1, col + 3) to the start
                                // of the next sweep.
                                row--;
                                col += 5;

                                // Sweep down and to the left
                                while (true) {
                                    if (row >= 0 && col < numCols && bits[row * stride + col] < 0) {
                                        placement.placeCodeword(row, col, pos);
                                        pos++;
                                    }

                                    int nextRow = row + 2;
                                    int nextCol = col - 2;
                                    if (nextRow >= numRows || nextCol < 0) {
                                        break;
                                    }

                                    row = nextRow;
                                    col = nextCol;
                                }

                                // Likewise row + 5 and col - 1 equal a step (row + 2, col - 2)
                                // plus the move (row + 3, col + 1).
                                row += 5;
                                col--;
                            } while (row < numRows || col < numCols);

                            int lastCol = numCols - 1;
                            int lastRow = numRows - 1;
                            // If the bottom-right module is still unset, it and the module at
                            // (numRows - 2, numCols - 2) become dark; rowMinusTwo is assigned on
                            // every pass, so it holds numRows - 2 here, and any other unset cell
                            // is read as light below, since only a value of 1 counts as dark.
                            if (bits[lastRow * stride + lastCol] < 0) {
                                bits[lastRow * stride + lastCol] = 1;
                                bits[rowMinusTwo * stride + numCols - 2] = 1;
                            }

                            int dataCols = symbol.horizontalRegions() * regionWidth;
                            int dataRows = symbol.verticalRegions() * regionHeight;
                            // Each horizontal region adds two columns and each vertical region two
                            // rows for the borders: a single 10 by 10 region gives a 12 by 12
                            // matrix.
                            NoResourcesListener matrix = new NoResourcesListener(symbol.horizontalRegions() * regionWidth + (symbol.horizontalRegions() << 1), symbol.verticalRegions() * regionHeight + (symbol.verticalRegions() << 1), (byte) 3);
                            int matrixY = 0;

                            // Copy the data regions and draw the alignment patterns around them
                            for (int y = 0; y < dataRows; y++) {
                                int regionRow = y % regionHeight;
                                // Before the first data row of each region row, a full-width row
                                // is drawn that is dark at even x.
                                if (regionRow == 0) {
                                    int matrixX = 0;

                                    for (int x = 0; x < symbol.horizontalRegions() * regionWidth + (symbol.horizontalRegions() << 1); x++) {
                                        matrix.setBit(matrixX, matrixY, x % 2 == 0);
                                        matrixX++;
                                    }

                                    matrixY++;
                                }

                                int matrixX = 0;
                                for (int x = 0; x < dataCols; x++) {
                                    int regionCol = x % regionWidth;
                                    // Each region's part of a row starts with a dark module; after
                                    // its last data column comes a module that is dark when the
                                    // data row y is even.
                                    if (regionCol == 0) {
                                        matrix.setBit(matrixX, matrixY, true);
                                        matrixX++;
                                    }

                                    matrix.setBit(matrixX, matrixY, bits[y * stride + x] == 1);
                                    int nextX = matrixX + 1;
                                    if (regionCol == regionWidth - 1) {
                                        matrix.setBit(nextX, matrixY, y % 2 == 0);
                                        matrixX += 2;
                                    } else {
                                        matrixX = nextX;
                                    }
                                }

                                int nextY = matrixY + 1;
                                // After a region's last data row comes a fully dark row, and
                                // matrixY steps past it.
                                if (regionRow == regionHeight - 1) {
                                    int borderX = 0;

                                    for (int x = 0; x < symbol.horizontalRegions() * regionWidth + (symbol.horizontalRegions() << 1); x++) {
                                        matrix.setBit(borderX, nextY, true);
                                        borderX++;
                                    }

                                    matrixY += 2;
                                } else {
                                    matrixY = nextY;
                                }
                            }

                            // Scale the symbol into an output of at least 200x200
                            int inputWidth = matrix.width;
                            int inputHeight = matrix.height;
                            int outputWidth = Math.max(200, inputWidth);
                            int outputHeight = Math.max(200, inputHeight);
                            // With both sides at most 200 the result is 200 by 200: a 24 by 24
                            // symbol gets multiple 8, spans 192 modules and is centred by (200 -
                            // 192) / 2 = 4; if either side exceeds 200, that side's ratio is 1, so
                            // multiple is 1 and the symbol is copied unpadded at its own size.
                            int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
                            int leftPadding = (outputWidth - inputWidth * multiple) / 2;
                            int outputY = (outputHeight - inputHeight * multiple) / 2;
                            ModuleMatrix result;
                            if (200 >= inputHeight && 200 >= inputWidth) {
                                result = new ModuleMatrix(200, 200);
                            } else {
                                result = new ModuleMatrix(inputWidth, inputHeight);
                                leftPadding = 0;
                                outputY = 0;
                            }

                            int[] resultBits = result.bits;
                            int resultLength = resultBits.length;
                            // Every word is cleared, so the result starts all light before dark
                            // modules are drawn.
                            for (int i = 0; i < resultLength; i++) {
                                resultBits[i] = 0;
                            }

                            int inputY = 0;
                            while (inputY < inputHeight) {
                                int outputX = leftPadding;
                                int inputX = 0;
                                while (inputX < inputWidth) {
                                    // Each dark input module becomes a multiple by multiple block
                                    // at its scaled, padded position.
                                    if (matrix.getBit(inputX, inputY) == 1) {
                                        result.setRegion(outputX, outputY, multiple, multiple);
                                    }

                                    inputX++;
                                    outputX += multiple;
                                }

                                inputY++;
                                outputY += multiple;
                            }

                            return result;
                        }

                        Checks.fail("The number of codewords does not match the selected symbol");
                        return null;
                    }

                    EncoderErrors.rejectSizeHints();
                    return null;
                }

                EncoderErrors.rejectSizeHints();
                return null;
            }

            Checks.fail("Can only encode DATA_MATRIX, but got ".concat(Analytics.formatName(format)));
            return null;
        }

        Checks.fail("Found empty contents");
        return null;
    }

    @Override
    public final void readMetadata(MediaMetadataRetriever retriever, Object source) {
        // Same as readTracks but for a metadata retriever: the cast needs an AssetFileDescriptor
        // and only its byte range is passed on.
        AssetFileDescriptor descriptor = (AssetFileDescriptor) source;
        retriever.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
    }

    // The same test for a layouter seen as a request: its far edge is the offset plus the length.
    @Override
    public final boolean matches(SourceRequest request) {
        // edge - offset reduces to length, so the test is length < bounds.start() and offset +
        // length < bounds.end(); offset 5, length 3 and bounds 4 to 10 give 3 < 4 and 8 < 10, so
        // true.
        int edge = request.offset + request.length;
        return edge - request.offset < request.bounds.start() && edge < request.bounds.end();
    }

    @Override
    public final boolean isLayoutFinished(RowLayouter layouter) {
        // True only when the span from offset to edge is below minEdge and edge itself is below
        // maxEdge; equality in either test gives false.
        int distance = layouter.edge - layouter.offset;
        LayoutBounds bounds = layouter.bounds;
        return distance < bounds.minEdge() && layouter.edge < bounds.maxEdge();
    }

    public final Object getConfigValue() {
        // Each case calls the supplier's get first, then reads one flag through the factory with a
        // number, a key and a literal value; kinds 24, 25 and 27 cast the long to int, which keeps
        // only its low 32 bits, and the default branch serves kind 29 and every kind not listed.
        switch (this.kind) {
            case 23: {
                BooleanFlags.supplier.get();
                return new Boolean(((Boolean) BooleanFlags.factory.createBoolean(17, "", true).get()).booleanValue());
            }
            case 24: {
                List entries = FlagDefaults.entries;
                MeasurementFlags.supplier.get();
                return (int) ((Long) MeasurementFlags.factory.createLong(74, "measurement.upload.max_error_events_per_day", 1000L).get()).longValue();
            }
            case 25: {
                List entries = FlagDefaults.entries;
                MeasurementFlags.supplier.get();
                return (int) ((Long) MeasurementFlags.factory.createLong(52, "measurement.sgtm.upload.max_queued_batches", 5000L).get()).longValue();
            }
            case 27: {
                List entries = FlagDefaults.entries;
                MeasurementFlags.supplier.get();
                return (int) ((Long) MeasurementFlags.factory.createLong(22, "measurement.audience.filter_result_max_count", 200L).get()).longValue();
            }
            default: {
                List entries = FlagDefaults.entries;
                MeasurementFlags.supplier.get();
                return (Boolean) MeasurementFlags.factory.createBoolean(10, "measurement.config.default_flag_values", true).get();
            }
        }
    }

}
