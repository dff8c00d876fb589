package player;

import android.media.MediaPlayer;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * A video page whose seek bar is driven by PrivacySeekBarListener (kind 1): the current-time label and the
 * player it seeks.
 */
public class VideoPlayerFragment extends Fragment {

    public TextView currentTimeText;
    public MediaPlayer player;

    public boolean isPlayerReady() {
        return player != null;
    }
}
