package unnamed;

import android.os.Looper;

public final class PlaybackMessage {

  public final MessageTarget target;
  public final PlayerCallback player;
  public final Looper looper;

  public short type;
  public Object payload;
  public boolean sent;

  public PlaybackMessage(
          PlayerCallback sender,
          MessageTarget target,
          PlaybackTimeline timeline,
          int defaultWindowIndex,
          Looper looper) {
    this.player = sender;
    this.target = target;
    this.looper = looper;
  }

  /** Wakes up all threads waiting on this message. */
  public final synchronized void markAsProcessed(boolean isDelivered) {
    notifyAll();
  }

  /** Sends the message to the player's handler, or drops it if the player was released. */
  public final void send() {
    Preconditions4.checkState(!sent);
    sent = true;
    PlayerCallback player = this.player;
    if (!player.released && player.playbackLooper.getThread().isAlive()) {
      player.handler.obtainMessage(14, this).sendToTarget();
      return;
    }
    Logger5.log("Ignoring messages sent after release.");
    markAsProcessed(false);
  }
}
