// Stand-in for com.google.android.material.navigation.NavigationView (not served as a jar here): the header layout above one clickable row per menu item.
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain text rows below the header, with no icons; a sub-menu title becomes an unclickable row
 * above its items.
 */
public class NavigationView extends FrameLayout {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final Menu menu;
    private final List<TextView> rows = new ArrayList<>();
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        menu = new PopupMenu(context, this).getMenu();
        new MenuInflater(context).inflate(attrs.getAttributeResourceValue(APP_NS, "menu", 0), menu);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(attrs.getAttributeResourceValue(APP_NS, "headerLayout", 0), list, true);
        addRows(list, menu);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(list);
        addView(scrollView);
    }

    private void addRows(LinearLayout list, Menu items) {
        for (int i = 0; i < items.size(); i++) {
            MenuItem item = items.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setPadding(48, 32, 48, 32);
            list.addView(row);
            if (item.hasSubMenu()) {
                addRows(list, item.getSubMenu());
            } else {
                row.setTag(item);
                // The return value is ignored, where Material checks the item on true; a click
                // before any listener is set throws instead of being ignored.
                row.setOnClickListener(v -> listener.onNavigationItemSelected(item));
                rows.add(row);
            }
        }
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCheckedItem(int id) {
        menu.findItem(id).setChecked(true);
        for (TextView row : rows) {
            row.setBackgroundColor(((MenuItem) row.getTag()).isChecked() ? 0x1F000000 : Color.TRANSPARENT);
        }
    }

    public Menu getMenu() {
        return menu;
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
