/*
 * Adapts the permission screen's result to a DrawOverlaysCallback: a grant calls
 * onPermissionGranted, and a rejection calls nothing.
 */
package com.syvetor.answer.router;

import com.syvetor.answer.permission.AnswerCheckPermissionActivity;

import unnamed.DrawOverlaysCallback;

/** Tells the draw-overlays caller when the permission screen has got its permissions. */
public class PermissionResultListener implements AnswerCheckPermissionActivity.PermissionCallback {

    private final DrawOverlaysCallback callback;

    public PermissionResultListener(DrawOverlaysCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAllowed() {
        // A null callback is accepted, and a grant then reaches no one.
        if (callback != null) {
            callback.onPermissionGranted();
        }
    }

    /**
     * A rejection is not passed on, so the callback hears only about grants.
     */
    @Override
    public void onRejected() {
    }
}
