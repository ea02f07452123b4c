package unnamed;

/** A timeline with a single placeholder window for one media item. */
public final class SingleMediaItemTimeline extends pe7 {
  public final DispatchOwner mediaItem;

  public SingleMediaItemTimeline(DispatchOwner mediaItem) {
    this.mediaItem = mediaItem;
  }

  @Override
  public final Window2 m(
      int windowIndex, Window2 window, long defaultPositionProjectionUs) {
    Object windowTag = Window2.PLACEHOLDER_TAG;
    window.set(
        mediaItem,
        false,
        true,
        null,
        0,
        -9223372036854775807L);
    window.isPlaceholder = true;
    return window;
  }

  @Override
  public final ne7 f(int periodIndex, ne7 period, boolean setIds) {
    Object periodId = null;
    Integer periodUid = setIds ? 0 : null;
    if (setIds) {
      periodId = PlaceholderTimeline.PERIOD_UID;
    }
    Periods periods = Periods.DEFAULT;
    period.h(
        periodUid,
        periodId,
        0,
        -9223372036854775807L,
        0,
        true);
    return period;
  }
}
