// Stand-in for the identity SDK's IDmeCompletableListener (me.id.webverifylib), which no registry
// serves.
package me.id.webverifylib.listener;

/**
 * Answers an SDK operation that returns nothing.
 */
public interface IDmeCompletableListener {
    void onSuccess();

    void onError(Throwable throwable);
}
