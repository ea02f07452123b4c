// Stand-in for the JSON library's choice of a decoder's structure mode from a descriptor's kind.
package unnamed;

public final class ModeSelector {
    // Lists decode as LIST, maps as MAP, polymorphic kinds as POLY_OBJ, everything else as OBJ.
    public static ElementType detect(DecodeContext json, Descriptor2 descriptor) {
        String kind = String.valueOf(descriptor.getKind());
        if ("LIST".equals(kind)) {
            return ElementType.LIST;
        }
        if ("MAP".equals(kind)) {
            return ElementType.MAP;
        }
        if (kind.contains("POLYMORPHIC") || "SEALED".equals(kind) || "OPEN".equals(kind)) {
            return ElementType.POLY_OBJ;
        }
        return ElementType.OBJ;
    }
}
