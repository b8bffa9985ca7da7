/*
 * Callbacks through which a link presenter shows its wait state and results.
 */
package com.raltebex.up;

public interface LinkView {
    //请求结果
    void makeLinkResponse(boolean success,String msg,String cover);
    //显示wait
    void showWait();
    //不显示wait
    void disWait();

}
