/* Stand-in for the ExpandableBottomBar library (github.com.st235.lib_expandablebottombar): a row of the items, the selected one in its colour; a tap selects it and reports it. */
package github.com.st235.lib_expandablebottombar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ExpandableBottomBar extends LinearLayout {
    private final List<ExpandableBottomBarMenuItem> items = new ArrayList<>();
    private Function2<View, ExpandableBottomBarMenuItem, Unit> listener;

    public ExpandableBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addItems(List<ExpandableBottomBarMenuItem> menuItems) {
        for (ExpandableBottomBarMenuItem item : menuItems) {
            TextView view = new TextView(getContext());
            view.setText(item.text);
            view.setGravity(Gravity.CENTER);
            view.setCompoundDrawablesWithIntrinsicBounds(0, item.iconId, 0, 0);
            view.setOnClickListener(v -> {
                select(item.getItemId());
                if (listener != null) {
                    listener.invoke(v, item);
                }
            });
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            items.add(item);
        }
    }

    /**
     * Only recolours the titles; the library's bar also animates the chosen item open.
     */
    public void select(int id) {
        for (int i = 0; i < items.size(); i++) {
            ExpandableBottomBarMenuItem item = items.get(i);
            ((TextView) getChildAt(i)).setTextColor(item.getItemId() == id ? item.activeColor : Color.GRAY);
        }
    }

    public void setOnItemSelectedListener(Function2<View, ExpandableBottomBarMenuItem, Unit> listener) {
        this.listener = listener;
    }
}
