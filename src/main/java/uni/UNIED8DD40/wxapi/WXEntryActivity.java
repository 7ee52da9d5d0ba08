/*
 * WeChat login callback activity; all behaviour comes from AbsWXCallbackActivity.
 */
package uni.UNIED8DD40.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {

}
