package com.raltebex.up;

public interface RView {
    //口令 是否填写好
    void pError(String msg);
    //id是否填写好
    void nError(String msg);
    //登陆请求事件是否正常
    void authResponse(boolean isSuccess,String msg);
    //显示
    void showWait();
    //不显示
    void disWait();


}
