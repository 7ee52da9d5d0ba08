/*
 * WeChat payment callback activity; all behaviour comes from AbsWXPayCallbackActivity.
 */
package uni.UNIED8DD40.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {

}
