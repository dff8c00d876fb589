package holder;

import android.view.View;

/** A video page of the media preview, with its play button. */
public abstract class VideoViewHolder extends MediaViewHolder {

    public View playButton;

    public VideoViewHolder(View itemView) {
        super(itemView);
    }

    public abstract boolean isPlaying();
}
