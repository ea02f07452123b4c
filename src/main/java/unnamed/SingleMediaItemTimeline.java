/*
 * Describes one media item as a timeline. Both fill methods overwrite the Window2 or Period the
 * caller passes in and return that same object.
 */
package unnamed;

/** A timeline with a single placeholder window for one media item. */
public final class SingleMediaItemTimeline extends Timeline {
  public final DispatchOwner mediaItem;

  public SingleMediaItemTimeline(DispatchOwner mediaItem) {
    this.mediaItem = mediaItem;
  }

  @Override
  public final Window2 fillWindow(
      int windowIndex, Window2 window, long defaultPositionProjectionUs) {
    Object windowTag = Window2.PLACEHOLDER_TAG;
    window.set(
        mediaItem,
        false,
        true,
        null,
        0,
        -9223372036854775807L);
    // The placeholder flag is set after set(...), so the window is always reported as a
    // placeholder.
    window.isPlaceholder = true;
    return window;
  }

  @Override
  public final Period fillPeriod(int periodIndex, Period period, boolean setIds) {
    Object periodId = null;
    // With setIds, the period gets uid 0 and the shared placeholder object as its id. Without it,
    // both stay null.
    Integer periodUid = setIds ? 0 : null;
    if (setIds) {
      periodId = PlaceholderTimeline.placeholderObject;
    }
    Periods periods = Periods.DEFAULT;
    period.set(
        periodUid,
        periodId,
        0,
        -9223372036854775807L,
        0,
        true);
    return period;
  }
}
