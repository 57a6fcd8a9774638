/*
 * Serializable value holder for one sport type, so instances can travel in Intent or Bundle
 * extras; all five fields are public ints set by the constructor and remain writable.
 */
package com.nortaro.commonlib.bean;

import java.io.Serializable;

/**
 * 运动类型: 图标, 选中图标, 类型值, 名称(字符串资源), 颜色值
 */
public class SportType implements Serializable {
    public int icon;
    public int selectIcon;
    public int type;
    public int name;
    public int color;

    public SportType(int icon, int selectIcon, int type, int name, int color) {
        this.icon = icon;
        this.selectIcon = selectIcon;
        this.type = type;
        this.name = name;
        this.color = color;
    }
}
