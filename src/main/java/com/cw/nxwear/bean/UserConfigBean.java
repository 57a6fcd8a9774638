/*
 * Wrapper around a list of AppConfigData key/value pairs; the list is null until set.
 */
package com.cw.nxwear.bean;

import java.util.List;

/**
 * 用户/客户配置列表
 */
public class UserConfigBean {

    private List<AppConfigData> list;

    public List<AppConfigData> getList() {
        return list;
    }

    public void setList(List<AppConfigData> list) {
        this.list = list;
    }
}
