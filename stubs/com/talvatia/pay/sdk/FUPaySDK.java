// Stand-in for the payment SDK (a billing service, not rebuilt): it makes no payment.
// startPayType always answers unpaid, with a message built from its input.
package com.talvatia.pay.sdk;

import android.app.Activity;

public final class FUPaySDK {
    private static EnvType envType = EnvType.PRO;

    private FUPaySDK() {
    }

    public static void setPayEnvType(EnvType type) {
        envType = type;
    }

    public static void initWXApi(String wxAppId) {
    }

    public static void setShowFUResultView(boolean show) {
    }

    public static void startPayType(Activity activity, FUPayType type, FUPayParamModel model, FUPayCallBack callBack) {
        callBack.payResultCallBack(false, "no payment made: " + type + " " + envType
                + " order " + model.orderId + " amount " + model.orderAmt, "STUB_UNPAID");
    }
}
