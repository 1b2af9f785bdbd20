package cn.com.obdarix.ikebang.social.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 回调Activity
 */

public class WXEntryActivity extends WXCallbackActivity {
}
