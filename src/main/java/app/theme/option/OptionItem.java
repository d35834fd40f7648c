/*
 * Base for option rows: each subclass builds and fills its own holder type, and the adapter flips
 * the selected flag that bind reads.
 */
package app.theme.option;

import android.view.ViewGroup;

public abstract class OptionItem<T extends OptionAdapter.OptionHolder> {

    protected boolean selected;

    public abstract T createViewHolder(ViewGroup parent);

    public abstract void bind(T holder);

    /**
     * Overriding this to return false makes taps on the item do nothing.
     */
    public boolean isSelectable() {
        return true;
    }

    public boolean isSelected() {
        return selected;
    }

    public OptionItem setSelected(boolean isSelected) {
        selected = isSelected;
        return this;
    }
}
