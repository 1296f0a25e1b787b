// Stand-in for the identity SDK's IDmeGetAccessTokenListener (me.id.webverifylib), which no
// registry serves.
package me.id.webverifylib.listener;

/**
 * Answers a sign-in or a token request.
 */
public interface IDmeGetAccessTokenListener {
    void onSuccess(String accessToken);

    void onError(Throwable throwable);
}
