/*
 * Shows mixed OptionItem subclasses in a RecyclerView and moves a single selection among them.
 * View types come from item classes, and binding is left to the item at each position. A tap on a
 * holder calls its adapter's selectItem, which clears the old selection, marks the new one,
 * refreshes both rows and tells the listener the position.
 */
package app.theme.option;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionHolder> {

    private List<OptionItem> items;
    private OnItemSelectedListener listener;
    private Map<Class<? extends OptionItem>, Integer> typeIndexes;
    private SparseArray<OptionItem> prototypes;

    public OptionAdapter(List<OptionItem> items) {
        this.items = items;
        typeIndexes = new HashMap<>();
        prototypes = new SparseArray<>();
        buildTypeIndexes();
    }

    // One view type per item class; the first item of each class creates the holders for that type.
    private void buildTypeIndexes() {
        int index = 0;
        for(OptionItem item : items) {
            if(!typeIndexes.containsKey(item.getClass())) {
                typeIndexes.put(item.getClass(), index);
                prototypes.put(index, item);
                index++;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type map is filled only in the constructor, so every class in the list must be
        // present then. For a class added later the lookup returns null, and unboxing that null
        // throws.
        return typeIndexes.get(items.get(position).getClass());
    }

    @Override
    public void onBindViewHolder(OptionHolder holder, int position) {
        items.get(position).bind(holder);
    }

    @Override
    public OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OptionHolder holder = prototypes.get(viewType).createViewHolder(parent);
        // The prototype only builds the holder; this back-reference is what lets its onClick reach
        // selectItem.
        holder.adapter = this;
        return holder;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void selectItem(int position) {
        OptionItem itemToSelect = items.get(position);
        // An unselectable item is ignored entirely: no row changes and the listener is not called.
        if(!itemToSelect.isSelectable())
            return;
        // Only the first selected item found is cleared, so this relies on at most one being
        // selected. Reselecting the current item, say position 2, clears it, sets it again,
        // notifies position 2 twice and still calls the listener.
        for(int idx = 0; idx < items.size(); idx++) {
            OptionItem item = items.get(idx);
            if(item.isSelected()) {
                item.setSelected(false);
                notifyItemChanged(idx);
                break;
            }
        }

        itemToSelect.setSelected(true);
        notifyItemChanged(position);

        if(listener != null)
            listener.onItemSelected(position);
    }

    static abstract class OptionHolder
            extends RecyclerView.ViewHolder implements View.OnClickListener {

        private OptionAdapter adapter;

        public OptionHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            adapter.selectItem(getAdapterPosition());
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int idx);
    }
}
