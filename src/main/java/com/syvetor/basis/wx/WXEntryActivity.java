package com.syvetor.basis.wx;

/** The app's WeChat sign-in entry: WeChat's answer goes to the SDK's WeChat module as the SDK's own entry hands it on. */
public class WXEntryActivity extends com.talratra.guang.pack.activity.WXEntryActivity {
}
