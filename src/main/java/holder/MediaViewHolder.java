package holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A page of the media preview. */
public abstract class MediaViewHolder extends RecyclerView.ViewHolder {

    public MediaViewHolder(View itemView) {
        super(itemView);
    }
}
