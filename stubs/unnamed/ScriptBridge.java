// Stand-in for Tag Manager's custom evaluator bridge: the proxy its evaluations go to.
package unnamed;

public class ScriptBridge {
    public CustomEvaluatorProxy proxy;
}
