// Stand-in for the watch SDK (ce.com.cenewbluesdk, not available): the automatic heart-rate switch (used only as a type by the app).
package ce.com.cenewbluesdk.entity.k6;

import java.io.Serializable;

public class K6_DATA_TYPE_HEART_AUTO_SWITCH implements Serializable {
}
