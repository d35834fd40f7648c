/*
 * A selectable option row with an icon and a bold title. createViewHolder inflates the row layout
 * and IconTextHolder caches its two views once. bind then fills them each time, choosing the text
 * and icon colours from the inherited selected flag. The text colours are set through chained
 * setters before the item is shown.
 */
package app.theme.option;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvodex.R;

public class IconTextOption extends OptionItem<IconTextOption.IconTextHolder> {

    private Drawable icon;
    private String title;
    /**
     * Each starts at 0, which Android reads as a fully transparent colour, unless assigned.
     */
    private int iconColor, iconColorSelected, textColor, textColorSelected;

    public IconTextOption(Drawable icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    @Override
    public void bind(IconTextHolder holder) {
        holder.titleView.setText(title);
        holder.iconView.setImageDrawable(icon);
        holder.titleView.setTextColor(selected ? textColorSelected : textColor);
        holder.iconView.setColorFilter(selected ? iconColorSelected : iconColor);
    }

    public IconTextOption setTextColorSelected(int color) {
        this.textColorSelected = color;
        return this;
    }

    public IconTextOption setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    @Override
    public IconTextHolder createViewHolder(ViewGroup parent) {
        // Passing false lets RecyclerView attach the view itself, while the parent still supplies
        // the layout parameters.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_option, parent, false);
        return new IconTextHolder(view);
    }

    static class IconTextHolder extends OptionAdapter.OptionHolder {

        private ImageView iconView;
        private TextView titleView;

        public IconTextHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.navigation_menuIcon);
            titleView = itemView.findViewById(R.id.navigation_menuTitle);
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }
}
