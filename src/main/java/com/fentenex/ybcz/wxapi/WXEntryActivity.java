package com.fentenex.ybcz.wxapi;

public class WXEntryActivity extends com.syvetor.basis.wx.WXEntryActivity {
}
