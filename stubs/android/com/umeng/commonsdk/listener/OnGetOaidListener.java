// Stand-in for the Umeng SDK (see MobclickAgent): receives the device's advertising id.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
