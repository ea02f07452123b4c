/*
 * Static helpers that wrap a value in an already-set CompletableValue and fill "%s" placeholders
 * in a template without failing on bad arguments.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class TextUtils2 {
  public static final CompletableValue completedWith(Object value) {
    CompletableValue helper = new CompletableValue();
    helper.setValue(value);
    return helper;
  }

  /**
   * Example: "a %s b %s" with arguments 1, 2, 3 gives "a 1 b 2 [3]". A template with more
   * placeholders than arguments keeps the extra "%s" text as it is.
   */
  public static String formatTemplate(String template, Object... args) {
    int placed = 0;
    int argIndex = 0;
    int size;

    // convert every argument to a string, tolerating toString() failures
    while (true) {
      size = args.length;
      if (argIndex >= size) {
        break;
      }

      Object obj = args[argIndex];
      String text;
      if (obj == null) {
        text = "null";
      } else {
        try {
          text = obj.toString();
        } catch (Exception e) {
          // Builds a class-name@hex-identity label so that the failure can be logged and shown in
          // place of the text.
          String identity = Analytics.concat(obj.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(obj)));
          Logger.getLogger("com.google.common.base.Strings")
            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(identity), e);
          text = QueryBuilder.joinAll("<", identity, " threw ", e.getClass().getName(), ">");
        }
      }

      // The caller's args array is overwritten with the string forms.
      args[argIndex] = text;
      ++argIndex;
    }

    int templateLength = template.length();
    // Reserves 16 characters per argument on top of the template length.
    StringBuilder builder = new StringBuilder(templateLength + (size << 4));
    int index = 0;
    int argCount;

    while (true) {
      argCount = args.length;
      if (placed >= argCount) break;
      int found = template.indexOf("%s", index);
      if (found == -1) break;
      builder.append(template, index, found);
      builder.append(args[placed]);
      ++placed;
      // Skips the two characters of "%s" before searching again.
      index = found + 2;
    }
    // Copies whatever template text follows the last filled placeholder.
    builder.append(template, index, template.length());

    // arguments without a placeholder are appended in brackets
    if (placed < argCount) {
      builder.append(" [");
      builder.append(args[placed]);
      for (int i = placed + 1; i < args.length; i++) {
        builder.append(", ");
        builder.append(args[i]);
      }
      builder.append(']');
    }

    return builder.toString();
  }
}
