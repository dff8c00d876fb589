/*
 * Binds QuestionnaireSourceBean items into item views. The item's image loads into ivIcon,
 * ivSelect's selected state follows isSelect(), and tvTitle shows the source text. A null item
 * leaves the holder as it was.
 */
package questionnaire.adapter;

import app.recycler.click.BaseItemDelegate;

import app.lock.support.PlatformHelper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.lib_base.ext.glide.ImageLoadUtils;
import com.app.lock.databinding.ItemQuestionnaireOneBinding;
import com.app.lock.model.QuestionnaireSourceBean;

import app.ui.holder.BindingViewHolder;

public final class QuestionnaireImageAdapter extends BaseItemDelegate<QuestionnaireSourceBean> {
    public QuestionnaireImageAdapter() {
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, QuestionnaireSourceBean item) {
        // The cast runs before the null check, so a holder of any other type fails here with
        // ClassCastException.
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        PlatformHelper.checkParameterNotNull(bindingViewHolder, "holder");
        if (item != null) {
            ImageLoadUtils.Companion companion = ImageLoadUtils.Companion;
            // If the base class's recyclerView is still null, a non-null item makes this method
            // throw the IllegalStateException below instead of binding anything.
            View view = this.recyclerView;
            if (view != null) {
                // Image loading uses the RecyclerView's context, not the context passed to
                // onCreateViewHolder.
                Context context = view.getContext();
                PlatformHelper.checkNotNullExpression(context, "getContext(...)");
                String image = item.getImage();
                ImageView imageView = ((ItemQuestionnaireOneBinding) bindingViewHolder.binding).ivIcon;
                PlatformHelper.checkNotNullExpression(imageView, "ivIcon");
                companion.load(context, image, imageView);
                ((ItemQuestionnaireOneBinding) bindingViewHolder.binding).ivSelect.setSelected(item.isSelect());
                ((ItemQuestionnaireOneBinding) bindingViewHolder.binding).tvTitle.setText(item.getSource());
                return;
            }
            throw new IllegalStateException("Please get it after onAttachedToRecyclerView()".toString());
        }
    }

    @Override
    public final BindingViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        PlatformHelper.checkParameterNotNull(parent, "parent");
        // onBindViewHolder casts this holder's binding to ItemQuestionnaireOneBinding, so the
        // layout given here must produce that binding type.
        return new BindingViewHolder(parent, 2131427442);
    }
}
