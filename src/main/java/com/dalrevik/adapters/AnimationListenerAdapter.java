package com.dalrevik.adapters;

import android.animation.AnimatorListenerAdapter;

/**
 * An animator listener that does nothing, so callers override only the method they need.
 */
public abstract class AnimationListenerAdapter extends AnimatorListenerAdapter {
}
