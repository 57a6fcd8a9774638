// Stand-in for the watch SDK (ce.com.cenewbluesdk, not available): a watch found by a scan. Called on the SDK's thread.
package ce.com.cenewbluesdk.proxy.interfaces;

public interface OnBlueScanListener {
    void onScan(String name, String mac, int rssi);
}
