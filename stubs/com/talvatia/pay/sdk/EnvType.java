// Stand-in for the payment SDK (a billing service, not rebuilt): it makes no payment.
package com.talvatia.pay.sdk;

public enum EnvType {
    DEV, UAT, PRO
}
