/*
 * Builds MAC parameter objects once, when the class loads, and exposes three of them as static
 * fields. Seven parameter sets are built in a fixed order: five through KeyParts, which vary key
 * size, tag size, prefix variant and hash, then two through ParamBuilder. Only the first, fifth
 * and sixth results are kept. The others are built and dropped, so their only effect is that a
 * failure in one is reported and stops the sequence. Any field whose build did not finish stays
 * null, so readers must handle null.
 */
package unnamed;

public abstract class CryptoParams {
   public static final MacSpec primarySpec;
   public static final MacSpec secondarySpec;
   public static final AesCmacKey streamingSpec;


   static {
      DigestAlgorithm longHash = DigestAlgorithm.SHA512;
      DigestAlgorithm shortHash = DigestAlgorithm.SHA256;
      PrefixType tinkPrefix = PrefixType.TINK;

      MacSpec primary = null;
      MacSpec secondary = null;
      AesCmacKey streaming = null;
      // The parameter sets are built in order; the first failure stops the rest.
      init: {
         KeyParts parts;
         try {
            parts = new KeyParts((byte)22);
            parts.setKeySizeBytes(32);
            parts.setTagSizeBytes(16);
            // This first set (32-byte key, 16-byte tag, TINK prefix, SHA256) becomes primarySpec.
            parts.variant = tinkPrefix;
            parts.hashKind = shortHash;
            primary = (MacSpec) parts.build();
         } catch (Exception e) {
            ErrorLogger.report(e);
            // Leaving the labeled block skips every later build, so secondarySpec and
            // streamingSpec stay null as well.
            break init;
         }

         try {
            parts = new KeyParts((byte)22);
            parts.setKeySizeBytes(32);
            parts.setTagSizeBytes(16);
            parts.variant = PrefixType.NO_PREFIX;
            parts.hashKind = shortHash;
            parts.build();
         } catch (Exception e) {
            ErrorLogger.report(e);
            break init;
         }

         try {
            parts = new KeyParts((byte)22);
            parts.setKeySizeBytes(32);
            parts.setTagSizeBytes(32);
            parts.variant = tinkPrefix;
            parts.hashKind = shortHash;
            parts.build();
         } catch (Exception e) {
            ErrorLogger.report(e);
            break init;
         }

         try {
            parts = new KeyParts((byte)22);
            parts.setKeySizeBytes(64);
            parts.setTagSizeBytes(32);
            parts.variant = tinkPrefix;
            parts.hashKind = longHash;
            parts.build();
         } catch (Exception e) {
            ErrorLogger.report(e);
            break init;
         }

         try {
            parts = new KeyParts((byte)22);
            parts.setKeySizeBytes(64);
            parts.setTagSizeBytes(64);
            parts.variant = tinkPrefix;
            parts.hashKind = longHash;
            // The 64-byte key, 64-byte tag, SHA512 set is kept as secondarySpec.
            secondary = (MacSpec) parts.build();
         } catch (Exception e) {
            ErrorLogger.report(e);
            break init;
         }

         try {
            // The TINK-prefixed result of this builder, with a 32-byte key and 16-byte tag,
            // becomes streamingSpec.
            ParamBuilder builder = new ParamBuilder((byte)9);
            builder.setKeySize(32);
            builder.setTagSize(16);
            builder.variant = NameKey.TINK;
            streaming = builder.build();
         } catch (Exception e) {
            ErrorLogger.report(e);
            break init;
         }

         try {
            ParamBuilder builder = new ParamBuilder((byte)9);
            builder.setKeySize(32);
            builder.setTagSize(16);
            builder.variant = NameKey.NO_PREFIX;
            builder.build();
         } catch (Exception e) {
            // This is the last build, so the error is only reported and there is nothing left to
            // skip.
            ErrorLogger.report(e);
         }
      }

      // The fields are assigned after the block, so each final field is set exactly once whether
      // or not a build failed.
      primarySpec = primary;
      secondarySpec = secondary;
      streamingSpec = streaming;
   }
}
