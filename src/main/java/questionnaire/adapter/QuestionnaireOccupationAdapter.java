/*
 * Binds QuestionnaireOccupationBean items by showing the occupation text in tvTitle and mirroring
 * the item's selection in tvTitle's selected state. A null item changes nothing.
 */
package questionnaire.adapter;

import app.recycler.click.BaseItemDelegate;

import app.lock.support.PlatformHelper;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.lock.databinding.ItemQuestionnaireTwoBinding;
import com.app.lock.model.QuestionnaireOccupationBean;

import app.ui.holder.BindingViewHolder;

public final class QuestionnaireOccupationAdapter extends BaseItemDelegate<QuestionnaireOccupationBean> {
    public QuestionnaireOccupationAdapter() {
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, QuestionnaireOccupationBean item) {
        // The cast happens before any check, so a holder of another type throws
        // ClassCastException.
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        PlatformHelper.checkParameterNotNull(bindingViewHolder, "holder");
        if (item != null) {
            ((ItemQuestionnaireTwoBinding) bindingViewHolder.binding).tvTitle.setSelected(item.isSelect());
            ((ItemQuestionnaireTwoBinding) bindingViewHolder.binding).tvTitle.setText(item.getOccupation());
        }
    }

    @Override
    public final BindingViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        PlatformHelper.checkParameterNotNull(parent, "parent");
        // This is the same layout id QuestionnaireTextAdapter uses, and both cast the binding to
        // ItemQuestionnaireTwoBinding when binding.
        return new BindingViewHolder(parent, 2131427443);
    }
}
