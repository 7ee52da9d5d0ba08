// Stand-in for the payment SDK (a billing service, not rebuilt): it makes no payment.
package com.talvatia.pay.sdk;

public class FUPayParamModel {
    public String mchntCd, orderId, pageNotifyUrl, backNotifyUrl, goodsName, goodsDetail, orderDate;
    public String orderTmStart, orderTmEnd, miniprogramType, appScheme, order_token;
    public long orderAmt;
    public boolean isHideQueryDialog;
}
