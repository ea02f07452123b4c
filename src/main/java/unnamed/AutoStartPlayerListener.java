/*
 * Starts playback on a MediaPlayer as soon as it reports that preparation has finished.
 */
package unnamed;

import android.media.MediaPlayer;

public final class AutoStartPlayerListener
  implements MediaPlayer.OnPreparedListener
{
  @Override
  public final void onPrepared(MediaPlayer paramMediaPlayer)
  {
    paramMediaPlayer.start();
  }
}
