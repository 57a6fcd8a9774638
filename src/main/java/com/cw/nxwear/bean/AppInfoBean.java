/*
 * Plain holder for a version-check reply, made of an int flag and a version string filled through
 * setters, with no parsing or comparison done here.
 */
package com.cw.nxwear.bean;

/**
 * 版本信息 (app 版本检查 / 固件升级信息): updateFlag 1 = 有新版本
 */
public class AppInfoBean {

    private int updateFlag;
    private String version;

    public int getUpdateFlag() {
        return updateFlag;
    }

    public void setUpdateFlag(int updateFlag) {
        this.updateFlag = updateFlag;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
