// Stand-in for the payment SDK (a billing service, not rebuilt): it makes no payment.
package com.talvatia.pay.sdk;

public enum FUPayType {
    ALL_PAY, UNPAY, CMB, ICBC, CCB, ABC, ALIPAYJL, WX_MINI_PROGRAM, QUICK_PAY, INSTALL_PAY, BOC
}
