package com.quaridor.bimagyan;

/**
 * One row of the navigation drawer, as NavDrawerListAdapter shows it: title, icon, and an optional
 * counter. A nonzero text color marks the highlighted row.
 */
public class NavDrawerItem {

    private String title;
    private int icon;
    private String count = "0";
    private boolean isCounterVisible = false;
    private int textColor = 0;

    public NavDrawerItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public String getCount() {
        return count;
    }

    public boolean getCounterVisibility() {
        return isCounterVisible;
    }

    public int getTextColor() {
        return textColor;
    }
}
