/*
 * Reads and writes a time value with three long elements, ms, us and seconds, through a shared
 * descriptor that the static block builds once. convert decodes the elements in any order inside
 * startObject/finish. store always writes ms inside beginStructure/endStructure.
 */
package unnamed;

public final class TimeSerializer implements ParentNode {
  public static final TimeSerializer INSTANCE;
  private static final Descriptor2 descriptor;

  static {
    TimeSerializer serializer = new TimeSerializer();
    INSTANCE = serializer;
    DescriptorBuilder builder = new DescriptorBuilder("com.google.firebase.sessions.Time", serializer, 3);
    builder.addElement("ms", false);
    // us and seconds get the true flag, unlike ms, and these are the two elements that store may
    // leave out.
    builder.addElement("us", true);
    builder.addElement("seconds", true);
    descriptor = builder;
  }

  @Override
  public final Object convert(CourseProgressStore decoder) {
    Descriptor2 serialDesc = descriptor;
    CourseProgressStore compositeInput = decoder.startObject(serialDesc);
    // Bitmask of the elements that were read: 1 for ms, 2 for us and 4 for seconds; an input with
    // only ms gives 1.
    int seen = 0;
    long ms = 0L;
    long us = 0L;
    long seconds = 0L;

    boolean readAll = true;
    while (readAll) {
      // Returns the next element index; -1 ends the loop, and any index other than 0, 1 or 2
      // throws.
      int index = compositeInput.decodeValue(serialDesc);
      if (index != -1) {
        if (index != 0) {
          if (index != 1) {
            if (index != 2) {
              throw new UnknownFieldException(index);
            }
            seconds = compositeInput.decodeLongElement(serialDesc, 2);
            seen = seen | 4;
          } else {
            us = compositeInput.decodeLongElement(serialDesc, 1);
            seen = seen | 2;
          }
        } else {
          ms = compositeInput.decodeLongElement(serialDesc, 0);
          seen = seen | 1;
        }
      } else {
        readAll = false;
      }
    }

    compositeInput.finish(serialDesc);
    // The seen mask is passed along so TimeValue can tell elements that were absent from elements
    // that were zero.
    return new TimeValue(seen, ms, us, seconds);
  }

  @Override
  public final void store(AuthRequest encoder, Object value) {
    TimeValue time = (TimeValue) value;
    Descriptor2 serialDesc = descriptor;
    AuthRequest compositeOutput = encoder.beginStructure(serialDesc);
    long ms = time.millis;
    long seconds = time.seconds;
    long us = time.micros;
    compositeOutput.encodeLong(serialDesc, 0, ms);
    // micros and seconds are only written when they differ from the values derived from millis
    if (compositeOutput.shouldEncodeElementDefault(serialDesc) || us != ms * 1000L) {
      compositeOutput.encodeLong(serialDesc, 1, us);
    }

    if (compositeOutput.shouldEncodeElementDefault(serialDesc) || seconds != ms / 1000L) {
      compositeOutput.encodeLong(serialDesc, 2, seconds);
    }

    compositeOutput.endStructure(serialDesc);
  }

  @Override
  public final ValueConverter[] getChildren() {
    ValueConverter longSerializer = LongSerializer.INSTANCE;
    // One long serializer for each element, in the order ms, us, seconds.
    return new ValueConverter[] {longSerializer, longSerializer, longSerializer};
  }

  @Override
  public final Descriptor2 schema() {
    return descriptor;
  }
}
