/*
 * Holds the preview pager's shared state in public fields and leaves media preparation and paging
 * to subclasses. PreviewConfig carries the display flags and the selected list, and PreviewAdapter
 * hands out its holder for a position.
 */
package preview;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.widget.BottomNavBar;
import com.luck.picture.lib.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import holder.MediaViewHolder;

/**
 * A media preview pager's state as its page callback reads it; the preparing and loading are the
 * subclass's.
 */
public abstract class PreviewFragment extends Fragment {

    /**
     * The field is final, so the list object is never replaced; only its contents change.
     */
    public final List<LocalMedia> mediaList = new ArrayList<>();
    public int currentPosition;
    public int totalCount;
    public int screenWidth;
    public boolean isDisplayOnly;
    public boolean isLoadingMore;
    public boolean hasMore;
    public TitleBar titleBar;
    public BottomNavBar bottomNavBar;
    public View checkView;
    /**
     * Null until something assigns it; no default config is built here.
     */
    public PreviewConfig config;
    public PreviewAdapter previewAdapter;

    public abstract boolean shouldPrepareMedia();

    public abstract void prepareVideo(LocalMedia media, boolean enterAnimation, PreviewCallback callback);

    public abstract void prepareImage(LocalMedia media, boolean enterAnimation, PreviewCallback callback);

    public abstract void loadMoreData();

    /** What the preview shows and allows. */
    public static class PreviewConfig {
        public boolean showVideoButton;
        public boolean loadMoreEnabled;
        /**
         * selectedMedia returns this same list, not a copy, so changes made through it change the
         * config.
         */
        public final List<LocalMedia> selected = new ArrayList<>();

        public List<LocalMedia> selectedMedia() {
            return selected;
        }
    }

    /** The pages of the preview. */
    public abstract static class PreviewAdapter extends RecyclerView.Adapter<MediaViewHolder> {
        public abstract MediaViewHolder getHolder(int position);
    }
}
