/*
 * Passes every audio focus change code unchanged to the static AppLockManager.onAudioFocusChanged.
 */
package com.app.lock.utils;

import android.media.AudioManager;

/**
 * 音频焦点监听器，将焦点变化转交 {@link AppLockManager} 处理。
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    @Override
    public void onAudioFocusChange(int focusChange) {
        AppLockManager.onAudioFocusChanged(focusChange);
    }
}
