/*
 * Shared single instance that serves several keyset roles: resolving a version pair through a
 * ResourceLookup, converting key material to and from its proto form, building a prefix-indexed
 * primitive set from a keyset, and reading a long flag as an int. The methods keep no state
 * between calls, so the one INSTANCE serves every caller.
 */
package unnamed;

import android.content.Context;

import java.security.GeneralSecurityException;
import java.util.List;

public final class KeysetPrimitiveAdapter implements KeysetParser, KeysetResolver, KeyParser, ProtoKeyParser, KeysetSerializer, KeysetBuilder, KeysetFormat
{
    public static final KeysetPrimitiveAdapter INSTANCE;
    
    static {
        INSTANCE = new KeysetPrimitiveAdapter();
    }
    
    @Override
    public final VersionResult resolveVersions(final Context context, final String s, final ResourceLookup resourceLookup) {
        final VersionResult versionResult = new VersionResult();
        // The default lookup wins: a nonzero primary sets status to -1 and skips the second
        // lookup. Otherwise resolveId with true is tried, and status becomes 1 only if it yields
        // nonzero. When neither matches, both ids and status keep their initial values.
        versionResult.primaryVersion = resourceLookup.resolveIdOrDefault(context, s);
        if (versionResult.primaryVersion != 0) {
            versionResult.status = -1;
            return versionResult;
        }
        versionResult.fallbackVersion = resourceLookup.resolveId(context, s, true);
        if (versionResult.fallbackVersion != 0) {
            versionResult.status = 1;
        }
        return versionResult;
    }
    
    @Override
    public final KeyMaterial parseKey(final ProtoKeyMaterial protoKeyMaterial) throws GeneralSecurityException {
        return KeyToProto.convert(protoKeyMaterial);
    }
    
    @Override
    public final Object wrap(final KeysetEntries keyset, final KeysetEntries primitives) throws GeneralSecurityException {
        // Without a valid primary, the method reports failure and returns null without building
        // anything.
        if (KeysetChecks.hasValidPrimary(keyset)) {
            final PrefixMapBuilder builder = new PrefixMapBuilder((byte) 1);
            for (int i = 0; i < ((List) keyset.entries).size(); i++) {
                final KeysetEntry entry = keyset.getEntry(i);
                // Only enabled entries enter the map, each keyed by its key's output prefix. The
                // prefix comes from ParameterizedKey key data or from a PrefixedKey, and any other
                // key class aborts the whole build with GeneralSecurityException.
                if (entry.status == KeyStatus.ENABLED) {
                    final KeyPrimitive primitive = (KeyPrimitive) primitives.getPrimitive(entry);
                    final KeyMaterial key = entry.key;
                    OutputPrefix prefix;
                    if (key instanceof ParameterizedKey) {
                        prefix = ((ParameterizedKey) key).getKeyData().getOutputPrefix();
                    }
                    else {
                        if (!(key instanceof PrefixedKey)) {
                            final Class keyClass = key.getClass();
                            throw new GeneralSecurityException(Analytics.format("Cannot get output prefix for key of class ",
                                    keyClass.getName(), " with parameters ", String.valueOf(key.getParameters())));
                        }
                        prefix = ((PrefixedKey) key).outputPrefix();
                    }
                    builder.put(prefix, new PrefixedPrimitive(primitive, entry.id));
                }
            }
            keyset.getPrimary();
            return new PrefixedPrimitiveSet(builder.build());
        }
        Errors.fail("keyset doesn't contain a valid primary key");
        return null;
    }
    
    @Override
    public final ProtoKeyMaterial serializeKey(final KeyMaterial keyMaterial) throws GeneralSecurityException {
        return ProtoToKey.convert((SpecificKeyMaterial) keyMaterial);
    }
    
    @Override
    public final Object readFlagValue() {
        final List flags = FlagRegistry.flags;
        final LongFlag longFlag = (LongFlag) FlagSupplierHolder.INSTANCE.supplier.value;
        // Narrows the flag's long to int by cast, so values beyond the int range wrap rather than
        // clamp.
        return (int) ((Long) LongFlag.flag.get()).longValue();
    }
}
