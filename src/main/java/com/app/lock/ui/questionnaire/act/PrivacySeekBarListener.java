/*
 * Serves two seek bars, chosen by kind: the consent slider on PrivacyAgreementActivity and the
 * playback bar of VideoPlayerFragment. target is cast to the matching type on each callback, so
 * kind and target must agree.
 */
package com.app.lock.ui.questionnaire.act;

import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.app.lib_base.ext.view.ViewExtKt;

import player.VideoPlayerFragment;
import app.lock.support.TimeFormatter;

public final class PrivacySeekBarListener implements SeekBar.OnSeekBarChangeListener {

    // 0: privacy agreement slider (target is PrivacyAgreementActivity); otherwise video seek bar (target is VideoPlayerFragment)
    public final int kind;
    public final Object target;

    /**
     * No type check is done here; a wrong pairing fails with a ClassCastException at the first
     * callback.
     */
    public PrivacySeekBarListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.kind) {
            case 0:
                // When the slider reaches the binding's maximum, the accept flow runs and the hint
                // is left as it is. Any smaller value hides the hint text and icon while the user
                // drags.
                if (seekBar != null) {
                    PrivacyAgreementActivity privacyAgreementActivity = (PrivacyAgreementActivity) this.target;
                    if (seekBar.getProgress() == privacyAgreementActivity.getMDatabind().seekBar.getMax()) {
                        privacyAgreementActivity.handlePrivacyAcceptedAndContinue();
                        return;
                    }
                }
                TextView textView = ((PrivacyAgreementActivity) this.target).getMDatabind().tvSeekBarText;
                ViewExtKt.gone(textView);
                ImageView imageView = ((PrivacyAgreementActivity) this.target).getMDatabind().ivSeekBarText;
                ViewExtKt.gone(imageView);
                break;
            default:
                // Only user drags are handled; programmatic progress changes, such as playback
                // updates, are ignored to avoid feedback loops.
                if (fromUser) {
                    seekBar.setProgress(progress);
                    VideoPlayerFragment videoPlayerFragment = (VideoPlayerFragment) this.target;
                    // The time label follows the drag even when the player is not ready yet;
                    // seeking happens only once it is.
                    videoPlayerFragment.currentTimeText.setText(TimeFormatter.format(progress));
                    if (videoPlayerFragment.isPlayerReady()) {
                        videoPlayerFragment.player.seekTo(seekBar.getProgress());
                        break;
                    }
                }
                break;
        }
    }

    /**
     * No action is needed when a drag starts for either kind.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // For the video bar nothing happens on release, because seeking already happened while
        // dragging. A null seekBar counts as not finished and resets the slider.
        switch (this.kind) {
            case 0:
                // Snap back to the start unless the slider was dragged all the way
                if (seekBar == null || seekBar.getProgress() != ((PrivacyAgreementActivity) this.target).getMDatabind().seekBar.getMax()) {
                    ((PrivacyAgreementActivity) this.target).getMDatabind().seekBar.setProgress(0);
                    TextView textView = ((PrivacyAgreementActivity) this.target).getMDatabind().tvSeekBarText;
                    ViewExtKt.visible(textView);
                    ImageView imageView = ((PrivacyAgreementActivity) this.target).getMDatabind().ivSeekBarText;
                    ViewExtKt.visible(imageView);
                    break;
                }
                break;
            default:
                break;
        }
    }
}
