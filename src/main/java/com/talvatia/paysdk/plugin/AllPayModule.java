/*
 * Bridges a uni-app page to FUPaySDK and to RSA helpers. goPay turns one JSON object of order
 * fields into a FUPayParamModel, sets the SDK environment, WeChat app id and result-view flag,
 * then starts payment on the main looper after a short delay; the SDK result returns to JS as
 * result and message. decrypt and encrypt pass key and data to FyRSAUtils and always reply with a
 * str field. The only state shared across calls is curFuPayType, which each goPay call that
 * reaches the pay-type choice overwrites.
 */
package com.talvatia.paysdk.plugin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.talvatia.pay.sdk.EnvType;
import com.talvatia.pay.sdk.FUPayCallBack;
import com.talvatia.pay.sdk.FUPayParamModel;
import com.talvatia.pay.sdk.FUPaySDK;
import com.talvatia.pay.sdk.FUPayType;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniDestroyableModule;

public class AllPayModule extends UniDestroyableModule {

    /**
     * Starts as ALL_PAY and is rewritten on every goPay call that passes the Activity check, so it
     * keeps the most recent choice.
     */
    FUPayType curFuPayType = FUPayType.ALL_PAY; // 当前支付方式

    /**
     * Runs on the UI thread; the actual payment start is still posted separately below.
     */
    @UniJSMethod(uiThread = true)
    public void goPay(JSONObject params, UniJSCallback jsCallback) {

        // If the context is not an Activity, nothing happens and jsCallback is never invoked, so
        // the JS side gets no reply; the cast in the posted Runnable relies on this check.
        if (mUniSDKInstance.getContext() instanceof Activity) {
            String merchantId = params.getString("merchantId");
            String orderDate = params.getString("orderDate");
            String orderId = params.getString("orderId");
            String goodName = params.getString("goodName");
            String goodDetail = params.getString("goodDetail");
            String frontUrl = params.getString("frontUrl");
            String backUrl = params.getString("backUrl");
            String startTime = params.getString("startTime");
            String endTime = params.getString("endTime");
            String wxappid = params.getString("wxappid");
            String token = params.getString("token");
            int payDev = params.getInteger("payDev");
            long orderAmt = params.getLong("orderAmt");
            String payType = params.getString("payType");
            String miniprogramType = params.getString("miniprogramType");
            String isHidePayResultView = params.getString("isHidePayResultView");
            String isHidePayDialog = params.getString("isHidePayDialog");
            final FUPayParamModel payModel = new FUPayParamModel();
            payModel.mchntCd = merchantId;  // 商户号
            payModel.orderAmt = orderAmt;//订单金额
            payModel.orderId = orderId;//订单号
            payModel.pageNotifyUrl = frontUrl;//页面跳转 Url
            payModel.backNotifyUrl = backUrl;//后台异步回调 Url
            payModel.goodsName = goodName;//商品名称
            payModel.goodsDetail = goodDetail;//商品描述
            payModel.orderDate = orderDate;//订单日期
            payModel.orderTmStart = startTime;// 订单开始时间
            payModel.orderTmEnd = endTime;// 订单结束时间
            payModel.miniprogramType = miniprogramType;//判断是微信小程序正式环境

            payModel.appScheme = "fuioupay://" + merchantId.toLowerCase() + "/01";        //支付完成后返回 App 的 Scheme
            // payDev picks the SDK environment before payment starts: 0 gives DEV, 1 gives UAT,
            // and any other number, such as 2 or -1, gives PRO.
            if (payDev == 0) {
                FUPaySDK.setPayEnvType(EnvType.DEV);
            } else if (payDev == 1) {
                FUPaySDK.setPayEnvType(EnvType.UAT);
            } else {
                FUPaySDK.setPayEnvType(EnvType.PRO);
            }
            FUPaySDK.initWXApi(wxappid);
            // Both branches build the same object, result as the boolean and message as three
            // lines; for isSuc true, code "0000", msg "ok", the message is
            // "isSuc=true\ncode=0000\nmsg=ok".
            FUPayCallBack payCallBack = new FUPayCallBack() {
                @Override
                public void payResultCallBack(boolean isSuc, String msg, String code) {
                    FyLogUtils.d("isSuc=" + isSuc + "\n" + "code=" + code + "\n" + "msg=" + msg);
                    JSONObject ret = new JSONObject();
                    if (isSuc) {
                        String desc = "isSuc=" + isSuc + "\n" + "code=" + code + "\n" + "msg=" + msg;
                        ret.put("result",isSuc);
                        ret.put("message",desc);
                    } else {
                        String desc = "isSuc=" + isSuc + "\n" + "code=" + code + "\n" + "msg=" + msg;
                        ret.put("result",isSuc);
                        ret.put("message",desc);
                    }
                    jsCallback.invoke(ret);
                }
            };
            // Matching is exact and case-sensitive; a null, lowercase or unknown payType falls
            // through to ALL_PAY.
            if ("UNPAY".equals(payType)) {
                // curFuPayType is a field; the delayed run below reads this call's copy of it.
                curFuPayType = FUPayType.UNPAY; // 银联统一支付
            } else if ("CMB".equals(payType)) {
                curFuPayType = FUPayType.CMB; // 招商直连
            } else if ("ICBC".equals(payType)) {
                curFuPayType = FUPayType.ICBC; //工商直连
            } else if ("CCB".equals(payType)) {
                curFuPayType = FUPayType.CCB; //建行直连
            } else if ("ABC".equals(payType)) {
                curFuPayType = FUPayType.ABC; //农行直连
            } else if ("ALIPAYJL".equals(payType)) {
                curFuPayType = FUPayType.ALIPAYJL; //支付宝线下
            } else if ("WX_MINI_PROGRAM".equals(payType)) {
                curFuPayType = FUPayType.WX_MINI_PROGRAM; //微信小程序
            } else if ("QUICK_PAY".equals(payType)) {
                curFuPayType = FUPayType.QUICK_PAY; //富有快捷直连
            } else if ("INSTALL_PAY".equals(payType)) {
                curFuPayType = FUPayType.INSTALL_PAY; //富有分期直连
            } else if ("BOC".equals(payType)) {
                curFuPayType = FUPayType.BOC; //中国银行直连
            } else {
                curFuPayType = FUPayType.ALL_PAY; // 默认所有支付方式
            }
            // Only the string "1" hides the SDK result view; null or any other value shows it.
            // This is a global SDK setting, not part of this order's model.
            FUPaySDK.setShowFUResultView(!"1".equals(isHidePayResultView));
            // Same "1" rule, but stored on this order's model only.
            payModel.isHideQueryDialog = "1".equals(isHidePayDialog); // 隐藏查单 Dialog
            payModel.order_token = token;
            // A final local is needed because the anonymous Runnable can capture only final or
            // effectively final locals.
            final FUPayType fuPayType = curFuPayType;
            // Posting with a 100 ms delay means startPayType runs after goPay has returned, and
            // the context is read again at that moment.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    FUPaySDK.startPayType((Activity) mUniSDKInstance.getContext(), fuPayType, payModel, payCallBack);
                }
            },100);

        }
    }


    /**
     * Runs off the UI thread and always invokes the callback once: the private-key decryption of
     * data when both key and data are non-empty, otherwise an empty str.
     */
    @UniJSMethod(uiThread = false)
    public void decrypt(JSONObject params, UniJSCallback jsCallback) {

        String key = params.getString("key");
        String data = params.getString("data");
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(data)) {
           String str = FyRSAUtils.decryptByRsaPri(data,key);
            JSONObject ret = new JSONObject();
            ret.put("str",str);
            jsCallback.invoke(ret);
        } else {
            JSONObject ret = new JSONObject();
            ret.put("str","");
            jsCallback.invoke(ret);
        }


    }

    /**
     * Mirrors decrypt with public-key encryption; an empty or null key or data yields an empty
     * str.
     */
    @UniJSMethod(uiThread = false)
    public void encrypt(JSONObject params, UniJSCallback jsCallback) {

        String key = params.getString("key");
        String data = params.getString("data");
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(data)) {
            String str = FyRSAUtils.encryptByRsaPub(data,key);
            JSONObject ret = new JSONObject();
            ret.put("str",str);
            jsCallback.invoke(ret);
        } else {
            JSONObject ret = new JSONObject();
            ret.put("str","");
            jsCallback.invoke(ret);
        }

    }
    /**
     * Nothing is released here; the module holds only the curFuPayType field.
     */
    @Override
    public void destroy() {

    }
}
