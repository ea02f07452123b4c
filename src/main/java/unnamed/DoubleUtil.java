/*
 * Holds two helpers: toMantissaBits extracts the 53-bit significand of a finite double, and
 * lenientFormat fills "%s" placeholders in a template without failing on a bad argument.
 * Formatting first turns every argument into a string, then substitutes them in order and appends
 * any surplus in brackets.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class DoubleUtil {
   /**
    * Returns the 52 stored fraction bits plus the implicit leading 1 for normal values. Example:
    * for 1.0 the stored fraction is 0 and the exponent is 0, so the result is 4503599627370496 (2
    * to the 52nd).
    */
   public static long toMantissaBits(double value) {
      // Infinite and NaN inputs throw here.
      Preconditions4.checkArgument("not a normal value", isNormal(value));
      int exponent = Math.getExponent(value);
      long bits = Double.doubleToRawLongBits(value);
      // Low 52 bits set; masking drops both the sign bit and the 11 exponent bits.
      long mantissaMask = 4503599627370495L;
      long mantissa = bits & mantissaMask;
      // subnormal values have no implicit leading bit
      if (exponent == -1023) {
         // getExponent reports -1023 for subnormals and zero rather than -1022, so the shift keeps
         // significand times 2 to the (exponent - 52) equal to the value.
         return mantissa << 1;
      } else {
         // Sets bit 52, the implicit leading 1 that normal doubles do not store.
         return mantissa | 4503599627370496L;
      }
   }

   /**
    * Returns true for every finite value, including zero and subnormals; only infinities and NaN,
    * whose getExponent is 1024, give false.
    */
   public static boolean isNormal(double value) {
      boolean normal;
      if (Math.getExponent(value) <= 1023) {
         normal = true;
      } else {
         normal = false;
      }

      return normal;
   }

   /**
    * Each element of args is replaced in place by its string form, which a caller passing an
    * explicit array will see. Examples: ("x %s", 1, 2) gives "x 1 [2]", and ("a %s b %s", 1) gives
    * "a 1 b %s" because unmatched placeholders stay as written.
    */
   public static String lenientFormat(String template, Object... args) {
      int argIndex = 0;

      int argCount;
      while(true) {
         argCount = args.length;
         if (argIndex >= argCount) {
            break;
         }

         Object arg = args[argIndex];
         String text;
         // A null argument becomes the text "null" instead of throwing.
         if (arg == null) {
            text = "null";
         } else {
            try {
               text = arg.toString();
            } catch (Exception e) {
               // Builds an Object.toString style name from class name, "@" and hex identity hash
               // without calling the failing toString again.
               String objectName = Analytics.concat(arg.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(arg)));
               Logger logger = Logger.getLogger("com.google.common.base.Strings");
               logger.logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(objectName), e);
               // The failed argument renders as "<name threw ExceptionClass>", so formatting
               // continues.
               text = StringFormatter.join("<", objectName, " threw ", e.getClass().getName(), ">");
            }
         }

         args[argIndex] = text;
         ++argIndex;
      }

      // Capacity guess: template length plus 16 characters per argument (argCount shifted left by
      // 4).
      StringBuilder builder = new StringBuilder(template.length() + (argCount << 4));
      int templateStart = 0;

      int index;
      for(index = 0; index < args.length; ++index) {
         // Search resumes after the previous placeholder; the loop stops early when no "%s"
         // remains, leaving index at the first unused argument.
         int placeholderStart = template.indexOf("%s", templateStart);
         if (placeholderStart == -1) {
            break;
         }

         builder.append(template, templateStart, placeholderStart);
         builder.append(args[index]);
         templateStart = placeholderStart + 2;
      }

      // Copies the template's tail, including any "%s" left without an argument.
      builder.append(template, templateStart, template.length());
      // arguments without a placeholder are appended in brackets
      if (index < args.length) {
         builder.append(" [");
         builder.append(args[index]);

         // Surplus arguments after the first are comma-separated inside the same brackets.
         for(int rest = index + 1; rest < args.length; ++rest) {
            builder.append(", ");
            builder.append(args[rest]);
         }

         builder.append(']');
      }

      return builder.toString();
   }
}
