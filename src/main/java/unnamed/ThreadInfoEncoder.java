package unnamed;

import java.io.IOException;

public final class ThreadInfoEncoder implements EventListener2 {
   public static final ThreadInfoEncoder INSTANCE = new ThreadInfoEncoder();
   public static final EncoderField NAME_KEY = EncoderField.of("name");
   public static final EncoderField IMPORTANCE_KEY = EncoderField.of("importance");
   public static final EncoderField FRAMES_KEY = EncoderField.of("frames");

   @Override
   public final void accept(Object value, Object context) throws IOException {
      ThreadBase thread = (ThreadBase)value;
      EncoderContext encoderContext = (EncoderContext)context;
      String name = ((ThreadSnapshot)thread).name;
      encoderContext.add(NAME_KEY, name);
      ThreadSnapshot snapshot = (ThreadSnapshot)thread;
      int importance = snapshot.importance;
      encoderContext.addInt(IMPORTANCE_KEY, importance);
      encoderContext.add(FRAMES_KEY, snapshot.frames);
   }
}
