// Stand-in for the HTTP client's renamed service builder (Retrofit) as converter factories receive it.
package unnamed;

public class AnnotationContext {
}
