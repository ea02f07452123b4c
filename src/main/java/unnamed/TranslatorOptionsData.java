/*
 * Takes a TranslatorOptionsBuilder when constructed and keeps none of its fields.
 */
package unnamed;

public class TranslatorOptionsData {
    public TranslatorOptionsData(TranslatorOptionsBuilder p0) {
    }
}
