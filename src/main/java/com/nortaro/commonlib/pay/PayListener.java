/*
 * Callback that receives an integer status code and a result string from a payment attempt.
 */
package com.nortaro.commonlib.pay;

public interface PayListener {
    void onPayResult(int resultStatus, String payResult);
}
