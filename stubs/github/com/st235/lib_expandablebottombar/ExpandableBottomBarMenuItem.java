/* Stand-in for the ExpandableBottomBar library (github.com.st235.lib_expandablebottombar): one menu item and its builder. */
package github.com.st235.lib_expandablebottombar;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import java.util.ArrayList;
import java.util.List;

public class ExpandableBottomBarMenuItem {
    private final int itemId;
    final int iconId;
    final CharSequence text;
    final int activeColor;

    ExpandableBottomBarMenuItem(int itemId, int iconId, CharSequence text, int activeColor) {
        this.itemId = itemId;
        this.iconId = iconId;
        this.text = text;
        this.activeColor = activeColor;
    }

    public int getItemId() {
        return itemId;
    }

    public static class Builder {
        private final Context context;
        private final List<ExpandableBottomBarMenuItem> items = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addItem(int id, @DrawableRes int iconId, @StringRes int textId, @ColorInt int activeColor) {
            items.add(new ExpandableBottomBarMenuItem(id, iconId, context.getString(textId), activeColor));
            return this;
        }

        public List<ExpandableBottomBarMenuItem> build() {
            return items;
        }
    }
}
