package app.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.yalantis.ucrop.UCropResult;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.UCropView;

import java.util.ArrayList;
import java.util.List;

/** One image's crop page on the multiple-crop screen: its crop view, controls and the screen it reports to. */
public class UCropMultipleFragment extends Fragment {
    public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;

    public Object callback;
    public UCropView cropView;
    public GestureCropImageView gestureCropImageView;
    public final List<ViewGroup> cropAspectRatioViews = new ArrayList<>();
    public TextView textViewRotateAngle;
    public TextView textViewScalePercent;
    public View blockingView;
    public int selectedTabId = View.NO_ID;

    /** The result that carries a crop error back to the caller. */
    public static UCropResult getError(Throwable throwable) {
        return new UCropResult(96, new Intent().putExtra("com.yalantis.ucrop.Error", throwable));
    }

    /** Marks the control tab with this id as the selected one. */
    public void setSelectedTab(int id) {
        View root = getView();
        if (root != null) {
            View previous = root.findViewById(selectedTabId);
            if (previous != null) {
                previous.setSelected(false);
            }
            View current = root.findViewById(id);
            if (current != null) {
                current.setSelected(true);
            }
        }
        selectedTabId = id;
    }
}
