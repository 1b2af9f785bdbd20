// Stand-in for UMeng share's WXCallbackActivity (the activity WeChat calls back into). It lives in
// stubs/libs; social/wxapi/WXEntryActivity.java extends it. There is no WeChat here, so it is a
// plain Activity.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
