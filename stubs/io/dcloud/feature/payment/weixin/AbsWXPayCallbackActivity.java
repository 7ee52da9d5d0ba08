// Stand-in for the uni-app runtime's WeChat pay handler: it only finishes; reading WeChat's answer is the runtime's work.
package io.dcloud.feature.payment.weixin;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class AbsWXPayCallbackActivity extends AbsWXCallbackActivity {
}
