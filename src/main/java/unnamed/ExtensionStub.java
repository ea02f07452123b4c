/*
 * Final subclass of CoroutineExceptionHandlers that adds nothing of its own.
 */
package unnamed;

public final class ExtensionStub extends CoroutineExceptionHandlers {

}
