/*
 * Holds a text provider and a label supplier each for the source, target, note, phonetic and
 * example entries, plus suppliers for six action buttons; it declares no methods of its own.
 */
package unnamed;

public final class TranslationViewState implements TranslationListener {
   public Provider4 sourceText;
   public Provider4 targetText;
   public DelegatingSupplier sourceLabel;
   public DelegatingSupplier targetLabel;
   public Provider4 noteText;
   public DelegatingSupplier noteLabel;
   public Provider4 phoneticText;
   public DelegatingSupplier phoneticLabel;
   public Provider4 exampleText;
   public DelegatingSupplier exampleLabel;

   public DelegatingSupplier favoriteButton, audioButton, shareButton, reportButton, closeButton, copyButton;
}
