// Stand-in for the payment SDK (a billing service, not rebuilt): it makes no payment.
package com.talvatia.pay.sdk;

public interface FUPayCallBack {
    void payResultCallBack(boolean isSuc, String msg, String code);
}
