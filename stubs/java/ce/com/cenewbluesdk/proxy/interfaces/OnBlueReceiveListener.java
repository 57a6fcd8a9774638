// Stand-in for the watch SDK (ce.com.cenewbluesdk, not available): the SDK's data callback. Called on the SDK's own
// thread with the data-type code (K6DataType), a status int and the data object (an ArrayList of K6 structs or one struct).
package ce.com.cenewbluesdk.proxy.interfaces;

import java.io.Serializable;

public interface OnBlueReceiveListener {
    void onReceive(int dataType, int arg1, Serializable data);
}
