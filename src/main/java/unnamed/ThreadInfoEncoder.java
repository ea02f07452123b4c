/*
 * Encoder that writes a thread snapshot's name, importance and frames into the encoding context
 * under three fixed field keys. One stateless INSTANCE is shared.
 */
package unnamed;

import java.io.IOException;

public final class ThreadInfoEncoder implements EventListener2 {
   public static final ThreadInfoEncoder INSTANCE = new ThreadInfoEncoder();
   public static final EncoderField NAME_KEY = EncoderField.of("name");
   public static final EncoderField IMPORTANCE_KEY = EncoderField.of("importance");
   public static final EncoderField FRAMES_KEY = EncoderField.of("frames");

   @Override
   public final void accept(Object value, Object context) throws IOException {
      // The value must be a ThreadSnapshot; any other type fails the cast with ClassCastException.
      ThreadBase thread = (ThreadBase)value;
      EncoderContext encoderContext = (EncoderContext)context;
      encoderContext.add(NAME_KEY, ((ThreadSnapshot)thread).name);
      ThreadSnapshot snapshot = (ThreadSnapshot)thread;
      encoderContext.addInt(IMPORTANCE_KEY, snapshot.importance);
      encoderContext.add(FRAMES_KEY, snapshot.frames);
   }
}
