/*
 * Checks whether the GPS location provider is enabled. It can also show a two-button dialog whose
 * right button closes the dialog and opens the system location settings.
 */
package com.nortaro.commonlib.utils;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;

import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;

public class SystemGpsUtils {

    public static boolean isGpsOpen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so a device with network location alone reads as off.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 提示打开定位, 右侧按钮进入系统定位设置
     */
    public static void showOpenLocDialog(Context context, int tipRes) {
        CustomDialogV2 dialog = DialogHelper.showDoubleDialogV2(context, "", context.getString(tipRes));
        dialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button only closes the dialog.
                dialog.dismiss();
            }
        });
        dialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // NEW_TASK lets this start from a non-Activity context, such as the application
                // context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        dialog.show();
    }
}
