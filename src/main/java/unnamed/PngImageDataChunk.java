/*
 * Represents the PNG image data chunk, with its IDAT type code computed once through
 * PngChunk.chunkType.
 */
package unnamed;

public final class PngImageDataChunk extends PngChunk {
    public static final int idatType = PngChunk.chunkType("IDAT");
}
