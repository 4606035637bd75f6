/*
 * Listener for a tween's start, each value update, and finish.
 */
package com.android.launcher2;

interface TweenCallback {
    void onTweenStarted();
    void onTweenValueChanged(float horizontal, float vertical);
    void onTweenFinished();
}
