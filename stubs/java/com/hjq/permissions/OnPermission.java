// Stand-in for the XXPermissions library (com.hjq.permissions), which no registry here serves:
// the members the app calls, on top of Android's own permission calls.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    void hasPermission(List<String> granted, boolean all);

    void noPermission(List<String> denied, boolean quick);
}
