package app.recycler.click;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Base of the app's list adapters. It keeps the rows in its own list, creates each row's holder through
 * onCreateViewHolder(Context, ViewGroup), binds it through onBindViewHolder(holder, position, item) and wires
 * the row click (childClickListener) and the clicks on views by id (clickListeners) through
 * ViewHolderClickListener.
 */
public abstract class BaseItemDelegate<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<T> items = new ArrayList<>();
    /** Set while the adapter is attached to a RecyclerView. */
    public RecyclerView recyclerView;
    /** Whole-row click. */
    public OnItemChildClickListener childClickListener;
    /** Clicks on the row's child views, by view id. */
    public SparseArray<OnItemClickListener> clickListeners;
    private Function3<BaseItemDelegate<T>, View, Integer, Unit> onItemClickListener;

    protected abstract RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent);

    protected abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int position, T item);

    public List<T> getItems() {
        return items;
    }

    /** Replaces the rows with a copy of list and redraws. */
    public void setList(List<? extends T> list) {
        if (list != items) {
            items.clear();
            if (list != null) {
                items.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    public Function3<BaseItemDelegate<T>, View, Integer, Unit> getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(Function3<BaseItemDelegate<T>, View, Integer, Unit> listener) {
        this.onItemClickListener = listener;
        this.childClickListener = listener == null ? null
                : (delegate, view, position) -> listener.invoke(this, view, position);
    }

    /** Listens for clicks on the child view with this id in every row. */
    public void addOnItemChildClickListener(int id, OnItemClickListener listener) {
        if (clickListeners == null) {
            clickListeners = new SparseArray<>();
        }
        clickListeners.put(id, listener);
    }

    /** Before rows are appended: the rows live in the adapter's own list, and there is no empty view to take away. */
    public static void attachAdapter(BaseItemDelegate<?> adapter) {
    }

    /** After a row was removed: the rows below it are bound again so they show their new positions. */
    public static void onItemsChanged(BaseItemDelegate<?> adapter) {
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = onCreateViewHolder(parent.getContext(), parent);
        holder.itemView.setOnClickListener(new ViewHolderClickListener(holder, this, 0));
        if (clickListeners != null) {
            for (int i = 0; i < clickListeners.size(); i++) {
                View view = holder.itemView.findViewById(clickListeners.keyAt(i));
                if (view != null) {
                    view.setOnClickListener(new ViewHolderClickListener(holder, this, 1));
                }
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, items.get(position));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }
}
