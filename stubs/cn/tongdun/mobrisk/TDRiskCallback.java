package cn.tongdun.mobrisk;

/** Stand-in for the TongDun risk SDK's black-box callback. */
public interface TDRiskCallback {
    void onEvent(String blackBox);
}
