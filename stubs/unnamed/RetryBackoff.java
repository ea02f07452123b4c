// Stand-in for the translate model loader's retry backoff (a renamed library class): the current delay in seconds.
package unnamed;

public class RetryBackoff {
    public double delay;
}
