/*
 * Handles Handler messages in one of two modes, chosen by the type byte. Mode 0 walks a KeyGroup's
 * holders and hands each pending holder's collected data to the group's result callback. Any other
 * mode treats the target as a TabAnimator and runs one of its four actions, chosen by the
 * message's what code.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.CopyOnWriteArraySet;

public final class HandlerCallback implements Handler.Callback {
  public final byte type;
  public final Object target;

  public HandlerCallback(Object target, byte type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final boolean handleMessage(Message msg) {
    byte type = this.type;
    Object target = this.target;
    switch (type) {
      case 0:
        KeyGroup group = (KeyGroup) target;
        ResultCallback20 callback = group.resultCallback;
        callback.getClass();
        for (KeyHolder holder : (CopyOnWriteArraySet<KeyHolder>) group.holders) {
          if (!holder.isDone && holder.isPending) {
            // The snapshot is taken before the callbacks object is replaced, so the result
            // callback gets the collected data while the holder starts over and leaves the pending
            // state.
            KeyData snapshot = holder.callbacks.createSnapshot();
            holder.callbacks = new AppHelper((byte) 6);
            holder.isPending = false;
            callback.onResult(holder.key, snapshot);
          }
          HandlerMessenger messenger = group.messenger;
          messenger.getClass();
          // Ends the walk as soon as a what-1 message is waiting on the messenger's handler; this
          // check follows every holder, pending or not.
          if (messenger.handler.hasMessages(1)) {
            break;
          }
        }
        return true;
      default:
        TabAnimator animator = (TabAnimator) target;
        // Codes 1 to 4 each run one action and report the message as handled; other codes return
        // false, so the Handler goes on to its own handling.
        switch(msg.what) {
          case 1:
            ((ActionOne)animator.firstAction).run();
            return true;
          case 2:
            ((ActionTwo)animator.secondAction).run();
            return true;
          case 3:
            ((ActionThree)animator.thirdAction).run();
            return true;
          case 4:
            ((ActionFour)animator.fourthAction).run();
            return true;
          default:
            return false;
        }
    }
  }
}
