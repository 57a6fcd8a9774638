// Stand-in for the watch SDK (ce.com.cenewbluesdk, not available): the watch's device information.
package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;

public class K6_DevInfoStruct implements Serializable {
    private int customer_id;
    private String softwareVer;

    public K6_DevInfoStruct(int customer_id, String softwareVer) {
        this.customer_id = customer_id;
        this.softwareVer = softwareVer;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public String getSoftwareVer() {
        return softwareVer;
    }
}
