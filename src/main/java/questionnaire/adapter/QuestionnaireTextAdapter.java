/*
 * Binds QuestionnaireTextBean items into tvTitle, which shows getText() and is marked selected
 * when isSelect() is true. Null items are skipped.
 */
package questionnaire.adapter;

import app.recycler.click.BaseItemDelegate;

import app.lock.support.PlatformHelper;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.lock.databinding.ItemQuestionnaireTwoBinding;
import com.app.lock.model.QuestionnaireTextBean;

import app.ui.holder.BindingViewHolder;

public final class QuestionnaireTextAdapter extends BaseItemDelegate<QuestionnaireTextBean> {
    public QuestionnaireTextAdapter() {
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, QuestionnaireTextBean item) {
        // The cast precedes the null check, so a holder of another type throws ClassCastException.
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        PlatformHelper.checkParameterNotNull(bindingViewHolder, "holder");
        if (item != null) {
            ((ItemQuestionnaireTwoBinding) bindingViewHolder.binding).tvTitle.setSelected(item.isSelect());
            ((ItemQuestionnaireTwoBinding) bindingViewHolder.binding).tvTitle.setText(item.getText());
        }
    }

    @Override
    public final BindingViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        PlatformHelper.checkParameterNotNull(parent, "parent");
        // The binding built from this layout is cast to ItemQuestionnaireTwoBinding on bind, so
        // the id must name that layout.
        return new BindingViewHolder(parent, 2131427443);
    }
}
