/*
 * Seeks inside an Ogg stream by granule position and is driven one step at a time through read.
 * First, states 0 and 1 find the last page and take its granule as the stream's total. Then seek
 * starts a byte-range bisection (state 2) that narrows toward the target granule, followed by a
 * forward page-by-page scan (state 3). Each read returns a byte position for the caller to move
 * the input to, -1 when finished, or a value of -2 or less that carries the found granule.
 */
package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;

public final class OggPageSeeker implements GranuleSeeker {
    public final OggStreamReader streamReader;
    public final PageHeader pageHeader;
    public final long streamEnd;
    public final long streamStart;
    /**
     * 0 means the last page is still unknown, 1 means scan for the last page, 2 means bisect, 3
     * means skip pages forward, and 4 means idle.
     */
    public byte state;
    public long startPosition;
    public long targetGranule;
    public long totalGranules;
    public long lowPosition;
    public long highPosition;
    public long lowGranule;
    public long highGranule;

    public OggPageSeeker(OggStreamReader streamReader, long payloadStartPosition, long payloadEndPosition, long headerStartPosition, long headerEndPosition, boolean hasNewLowGranule) {
        // The payload must be a non-empty range starting at 0 or later.
        Checks2.checkArgument(payloadStartPosition >= 0 && payloadEndPosition > payloadStartPosition);
        this.streamReader = streamReader;
        this.streamStart = payloadStartPosition;
        this.streamEnd = payloadEndPosition;
        // When the header start equals the payload length, or a new low granule is flagged,
        // headerEndPosition is taken as the total granules and no scan for the last page is
        // needed.
        if (headerStartPosition != payloadEndPosition - payloadStartPosition && !hasNewLowGranule) {
            this.state = (byte) 0;
        } else {
            this.totalGranules = headerEndPosition;
            this.state = (byte) 4;
        }
        this.pageHeader = new PageHeader();
    }

    @Override
    public final long read(SeekableInput input) throws EOFException, InterruptedIOException, InputReadException, InputStateException, ParsingException, StreamLoadException, NetworkErrorException, DataLoadException, DataAccessException {
        byte state = this.state;
        long streamEnd = this.streamEnd;
        PageHeader pageHeader = this.pageHeader;

        switch (state) {
            case 0:
                long position = startPosition = input.position;
                this.state = (byte) 1;
                // Only the final 65307 bytes are searched for the last page. If that window starts
                // ahead of the current position, the caller is sent there first and the next call
                // runs state 1.
                long lastPageSearchPosition = streamEnd - 65307L;
                if (lastPageSearchPosition > position) {
                    return lastPageSearchPosition;
                }
                // falls through: the last page is read from the current position
            case 1:
                // The header is cleared so fields from an earlier page cannot leak into this scan.
                pageHeader.flags = 0;
                pageHeader.granulePosition = 0L;
                pageHeader.segmentCount = 0;
                pageHeader.headerSize = 0;
                pageHeader.payloadSize = 0;
                if (pageHeader.skipToPage(input, -1L)) {
                    pageHeader.readHeader(input, false);
                    input.skipFully(pageHeader.headerSize + pageHeader.payloadSize, false);
                    long lastGranule;
                    while (true) {
                        lastGranule = pageHeader.granulePosition;
                        // The scan stops at a page with flag 4 set, at a failed page sync, at the
                        // end of the payload, or when a header cannot be read. The granule of the
                        // last page read becomes the total.
                        if ((pageHeader.flags & 4) == 4 || !pageHeader.skipToPage(input, -1L) || input.position >= streamEnd || !pageHeader.readHeader(input, true)) {
                            break;
                        }
                        int pageSize = pageHeader.headerSize + pageHeader.payloadSize;
                        try {
                            input.skipFully(pageSize, false);
                        } catch (EOFException e) {
                            break;
                        }
                    }
                    totalGranules = lastGranule;
                    this.state = (byte) 4;
                    // Returns the position saved in state 0 so the caller goes back to where it
                    // was before the scan.
                    return startPosition;
                }
                Logger2.fail();
                return 0L;
            case 2:
                long nextPosition;
                // An empty window means the bisection has converged, and control passes to the
                // forward scan.
                if (this.lowPosition == this.highPosition) {
                    nextPosition = -1L;
                } else {
                    long searchStart = input.position;
                    if (!pageHeader.skipToPage(input, this.highPosition)) {
                        nextPosition = this.lowPosition;
                        // If no page lies before highPosition and lowPosition is where this search
                        // began, no progress is possible, so an error is reported.
                        if (nextPosition == searchStart) {
                            ParserErrors.report("No ogg page can be found.");
                            return 0L;
                        }
                    } else {
                        pageHeader.readHeader(input, false);
                        input.peekPosition = 0;
                        long pageGranule = pageHeader.granulePosition;
                        long granuleDistance = this.targetGranule - pageGranule;
                        int pageSize = pageHeader.headerSize + pageHeader.payloadSize;
                        // A page whose granule is 0 to 71,999 below the target is close enough to
                        // end the bisection.
                        if (0L <= granuleDistance && granuleDistance < 72000L) {
                            nextPosition = -1L;
                        } else {
                            // An overshoot pulls the upper bound back to this page's start. An
                            // undershoot moves the lower bound past the end of this page.
                            if (granuleDistance < 0L) {
                                this.highPosition = searchStart;
                                this.highGranule = pageGranule;
                            } else {
                                this.lowPosition = input.position + pageSize;
                                this.lowGranule = pageGranule;
                            }
                            long high = this.highPosition;
                            nextPosition = this.lowPosition;
                            // Once fewer than 100,000 bytes remain, the window collapses to
                            // lowPosition. The next call then sees an empty window and switches to
                            // the linear scan.
                            if (high - nextPosition < 100000L) {
                                this.highPosition = nextPosition;
                            } else {
                                // interpolate the next position from the granule distance
                                long offset = pageSize * (granuleDistance <= 0L ? 2L : 1L);
                                // Backing up by one page size, or two when overshooting, makes the
                                // estimate land before the target page rather than after it.
                                long estimateBase = input.position - offset;
                                // Linear interpolation, clamped to [low, high-1]. For example,
                                // with a window of 1,000,000 bytes, a granule span of 1,000,000
                                // and a distance of 250,000, the estimate moves about 250,000
                                // bytes, adjusted by the page offset.
                                nextPosition = Constants.constrainValue((high - nextPosition) * granuleDistance / (this.highGranule - this.lowGranule) + estimateBase, nextPosition, high - 1L);
                            }
                        }
                    }
                }
                if (nextPosition != -1L) {
                    return nextPosition;
                }
                this.state = (byte) 3;
                // falls through: skip pages up to the target granule
            case 3:
                while (true) {
                    pageHeader.skipToPage(input, -1L);
                    pageHeader.readHeader(input, false);
                    // The first page past the target ends the search. The return value
                    // -(lowGranule+2) keeps it apart from -1, so lowGranule 0 gives -2.
                    if (pageHeader.granulePosition > this.targetGranule) {
                        input.peekPosition = 0;
                        this.state = (byte) 4;
                        return -(this.lowGranule + 2L);
                    }
                    input.skipFully(pageHeader.headerSize + pageHeader.payloadSize, false);
                    // The bounds advance to just after each page that is still at or below the
                    // target.
                    this.lowPosition = input.position;
                    this.lowGranule = pageHeader.granulePosition;
                }
            case 4:
                return -1L;
            default:
                ErrorLogger.reportUnexpectedState();
                return 0L;
        }
    }

    @Override
    public final SeekMap getSeekMap() {
        // With a total of 0 the stream cannot be seeked, so no seek map is offered.
        if (this.totalGranules != 0) {
            return new GranuleSeekMap(this);
        }
        return null;
    }

    @Override
    public final void seek(long targetGranule) {
        // The target is clamped into [0, totalGranules-1], and the bisection restarts over the
        // whole payload with granule bounds 0 and the total.
        this.targetGranule = Constants.constrainValue(targetGranule, 0L, this.totalGranules - 1);
        this.state = (byte) 2;
        this.lowPosition = this.streamStart;
        this.highPosition = this.streamEnd;
        this.lowGranule = 0;
        this.highGranule = this.totalGranules;
    }
}
