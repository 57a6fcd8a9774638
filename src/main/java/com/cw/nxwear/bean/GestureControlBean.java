/*
 * One selectable gesture option in a list. Id, label and icon are fixed at construction and only
 * the selected flag can change, so an adapter can toggle an option in place without rebuilding it.
 */
package com.cw.nxwear.bean;

/**
 * 手势选项: itemId 是发给手表的手势模式 (>=1)
 */
public class GestureControlBean {
    private final int itemId;
    private final String name;
    private final int iconRes;
    private boolean selected;

    public GestureControlBean(int itemId, String name, int iconRes, boolean selected) {
        this.itemId = itemId;
        this.name = name;
        this.iconRes = iconRes;
        this.selected = selected;
    }

    public int getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
