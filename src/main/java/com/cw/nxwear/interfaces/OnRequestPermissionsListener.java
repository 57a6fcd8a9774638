/*
 * Reports whether a runtime permission request was denied or granted.
 */
package com.cw.nxwear.interfaces;

public interface OnRequestPermissionsListener {
    void permissionDenied();

    void permissionGranted();
}
