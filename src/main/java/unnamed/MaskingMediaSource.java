/*
 * Wraps an upstream media source and publishes a placeholder timeline until the upstream reports a
 * real one, so periods can be created before the upstream has prepared. A period created before
 * any timeline is kept as pendingPeriod and starts the upstream on demand. When onUpstreamValue
 * receives the first non-empty timeline, the placeholder period uid is paired with the real first
 * period uid (replacementUid), and the pending period gets its new id and start position.
 * createPeriod maps placeholder uids to real ones and transform maps them back, so callers keep
 * the uid they first saw.
 */
package unnamed;

import android.util.Pair;

/**
 * Masking media source.
 */
public final class MaskingMediaSource extends AbstractDelegatingChain {

  /**
   * True only when lazy preparation was asked for and the source has a single window; preparation
   * then waits for the first period.
   */
  public final boolean clipsPeriod;
  public final Window2 window;
  public final Period period;

  /**
   * Set once onUpstreamValue has run; until then new periods are held as pendingPeriod.
   */
  public boolean timelineSet;
  /**
   * createPeriod starts the upstream only while this is false, so a second early period does not
   * restart it.
   */
  public boolean prepareRequested;
  public PlaceholderTimeline timeline;
  public MaskingMediaPeriod pendingPeriod;
  /**
   * True once a real timeline is known, from the constructor or from onUpstreamValue; from then on
   * the placeholder and replacement uids are carried over instead of reset.
   */
  public boolean timelineInitialized;

  /**
   * Creates a new masking media source.
   *
   * @param mediaSource The enclosed media source.
   * @param useLazyPreparation Whether preparing the enclosed source may wait until a period is
   *     created. Only used when the enclosed source is single-window.
   */
  public MaskingMediaSource(MediaSource mediaSource, boolean useLazyPreparation) {
    super(mediaSource);
    this.clipsPeriod = useLazyPreparation && mediaSource.isSingleWindow();
    window = new Window2();
    period = new Period();
    // An initial timeline from the source is used at once; otherwise a single-period timeline with
    // the placeholder tag and uid stands in.
    Timeline mediaSourceTimeline = mediaSource.getInitialTimeline();
    if (mediaSourceTimeline != null) {
      timeline = new PlaceholderTimeline(mediaSourceTimeline, null, null);
      timelineInitialized = true;
    } else {
      timeline = new PlaceholderTimeline(new SinglePeriodTimeline(mediaSource.getOwner()), Window2.PLACEHOLDER_TAG, PlaceholderTimeline.PLACEHOLDER_OBJECT);
    }
  }

  @Override
  public void reset() {
    // With lazy preparation the upstream is started later, by the first createPeriod.
    if (clipsPeriod) {
      return;
    }
    prepareRequested = true;
    restartUpstream();
  }

  @Override
  public MaskingMediaPeriod createPeriod(MediaPeriodId id, FirestoreClient allocator, long startPositionUs) {
    MaskingMediaPeriod mediaPeriod = new MaskingMediaPeriod(id, allocator, startPositionUs);
    // A new period must not already have a source.
    Checks2.checkArgument(mediaPeriod.mediaSource == null);
    mediaPeriod.mediaSource = upstream;
    if (timelineSet) {
      Object periodUid = id.periodUid;
      // The timeline is known, so a period requested under the placeholder uid is redirected to
      // the real first period uid.
      if (timeline.replacementUid != null && periodUid.equals(PlaceholderTimeline.PLACEHOLDER_OBJECT)) {
        periodUid = timeline.replacementUid;
      }
      mediaPeriod.setPeriodId(id.copyWithPeriodUid(periodUid));
    } else {
      // No timeline yet: the period waits for onUpstreamValue, and the upstream is started unless
      // something has already started it.
      pendingPeriod = mediaPeriod;
      if (!prepareRequested) {
        prepareRequested = true;
        restartUpstream();
      }
    }
    return mediaPeriod;
  }

  @Override
  public void releasePeriod(MediaPeriod mediaPeriod) {
    MaskingMediaPeriod maskingMediaPeriod = (MaskingMediaPeriod) mediaPeriod;
    // Only a period whose inner period was created has anything to release upstream; getClass()
    // throws NullPointerException if no source was set.
    if (maskingMediaPeriod.mediaPeriod != null) {
      MediaSource delegate = maskingMediaPeriod.mediaSource;
      delegate.getClass();
      delegate.releasePeriod(maskingMediaPeriod.mediaPeriod);
    }
    // A released pending period must not receive the later timeline update.
    if (mediaPeriod == pendingPeriod) {
      pendingPeriod = null;
    }
  }

  @Override
  public void resetState() {
    // Cleared before the parent reset, so the next preparation treats the timeline as unknown and
    // starts the upstream on demand again.
    timelineSet = false;
    prepareRequested = false;
    super.resetState();
  }

  @Override
  public void prepareSource(DispatchOwner delegate) {
    if (timelineInitialized) {
      // A real timeline is known already. Rebuild it for the new owner.
      PlaceholderTimeline previous = timeline;
      Timeline timelineInner = previous.timeline;
      Timeline timelineNext;
      // An existing ForwardingTimeline is unwrapped so wrappers do not nest across repeated
      // preparations; the placeholder and replacement uids are kept.
      if (timelineInner instanceof ForwardingTimeline) {
        timelineNext = new ForwardingTimeline(
                ((ForwardingTimeline) timelineInner).timeline, delegate);
      } else {
        timelineNext = new ForwardingTimeline(
                timelineInner, delegate);
      }
      timeline = new PlaceholderTimeline(timelineNext, previous.placeholderUid, previous.replacementUid);
    } else {
      timeline = new PlaceholderTimeline(new SinglePeriodTimeline(delegate), Window2.PLACEHOLDER_TAG, PlaceholderTimeline.PLACEHOLDER_OBJECT);
    }
    upstream.prepareSource(delegate);
  }

  @Override
  public MediaPeriodId transform(MediaPeriodId mediaPeriodId) {
    Object periodUid = mediaPeriodId.periodUid;
    // Inverse of createPeriod's mapping: an id carrying the real first-period uid is turned back
    // into the placeholder uid.
    if (timeline.replacementUid != null && timeline.replacementUid.equals(periodUid)) {
      periodUid = PlaceholderTimeline.PLACEHOLDER_OBJECT;
    }
    return mediaPeriodId.copyWithPeriodUid(periodUid);
  }

  @Override
  public void onUpstreamValue(Timeline sourceTimeline) {
    MediaPeriodId replacedId = null;
    if (timelineSet) {
      // Keep the placeholder uids and swap in the new timeline.
      timeline = new PlaceholderTimeline(sourceTimeline, timeline.placeholderUid, timeline.replacementUid);
      if (pendingPeriod != null) {
        updatePendingPosition(pendingPeriod.requestedPositionUs);
      }
    } else if (sourceTimeline.isEmpty()) {
      // An empty timeline has no window to read, so the uids stay as they were if a real timeline
      // was known, and are placeholders otherwise.
      timeline =
              timelineInitialized
                      ? new PlaceholderTimeline(sourceTimeline, timeline.placeholderUid, timeline.replacementUid)
                      : new PlaceholderTimeline(
                      sourceTimeline, Window2.PLACEHOLDER_TAG, PlaceholderTimeline.PLACEHOLDER_OBJECT);
    } else {
      // First non-empty timeline: window 0 supplies the default start position and the tag used as
      // placeholder.
      sourceTimeline.getWindow(0, window);
      long defaultPositionUs = window.defaultPositionUs;
      Object windowTag = window.tag;
      long positionUs = defaultPositionUs;
      if (pendingPeriod != null) {
        long periodPositionUs = pendingPeriod.preparePositionUs;
        timeline.getPeriodByUid(pendingPeriod.id.periodUid, period);
        // Converts the pending period's own position to a window position. Example: prepared at
        // 2_000_000 us in a period starting 500_000 us into the window gives 2_500_000 us.
        positionUs = period.positionInWindowUs + periodPositionUs;

        timeline.getWindow(0, window, 0L);
        if (positionUs == window.defaultPositionUs) {
          // A period prepared at the old default position starts at the new default position.
          positionUs = defaultPositionUs;
        }
      }
      // Maps the window position to the real period uid and the position within that period.
      Pair<Object, Long> periodPositionUs =
              sourceTimeline.getPeriodPositionUs(window, period, 0, positionUs);
      Object periodUid = periodPositionUs.first;
      long contentPositionUs = periodPositionUs.second;
      // Without an earlier real timeline, the window tag and this period uid become the
      // placeholder uid and its replacement.
      timeline = timelineInitialized
              ? new PlaceholderTimeline(sourceTimeline, timeline.placeholderUid, timeline.replacementUid)
              : new PlaceholderTimeline(sourceTimeline, windowTag, periodUid);
      // The pending period gets a new id only if its uid is found in the new timeline, and the id
      // is applied after refreshSourceInfo.
      if (pendingPeriod != null && updatePendingPosition(contentPositionUs)) {
        MediaPeriodId currentId = pendingPeriod.id;
        Object periodUid1 = currentId.periodUid;
        if (timeline.replacementUid != null && periodUid1.equals(PlaceholderTimeline.PLACEHOLDER_OBJECT)) {
          periodUid1 = timeline.replacementUid;
        }
        replacedId = currentId.copyWithPeriodUid(periodUid1);
      }
    }
    // Set before refreshSourceInfo, so later createPeriod calls take the known-timeline path.
    timelineInitialized = true;
    timelineSet = true;
    refreshSourceInfo(timeline);
    if (replacedId != null) {
      pendingPeriod.getClass();
      pendingPeriod.setPeriodId(replacedId);
    }
  }

  /**
   * Looks up the pending period's uid in the current timeline. If it is absent, returns false and
   * changes nothing; otherwise stores the position as requestedPositionUs, clamped inside the
   * period.
   */
  public boolean updatePendingPosition(long positionUs) {
    MaskingMediaPeriod mediaPeriod = pendingPeriod;
    int index = timeline.getIndexOfPeriod(mediaPeriod.id.periodUid);
    if (index == -1) {
      return false;
    }

    timeline.getPeriod(index, period, false);
    long endPositionUs = period.durationUs;
    // Example: a duration of 5_000_000 us and a position of 6_000_000 us give 4_999_999 us; a
    // duration of -9223372036854775807 skips the clamp.
    if (endPositionUs != -9223372036854775807L && positionUs >= endPositionUs) {
      // Keep the position inside the period.
      positionUs = Math.max(0, endPositionUs - 1);
    }
    mediaPeriod.requestedPositionUs = positionUs;
    return true;
  }
}
