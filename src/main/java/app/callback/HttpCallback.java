/*
 * Pair of hooks marking when an operation starts and ends.
 */
package app.callback;

public interface HttpCallback {
    public void onStart();
    public void onEnd();
}
