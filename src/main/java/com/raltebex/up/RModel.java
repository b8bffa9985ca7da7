/*
 * Model operations for logging in and checking a session, each reporting through an SzCallBack.
 */
package com.raltebex.up;

import com.raltebex.component.net.SzCallBack;
import com.raltebex.component.net.SzRequest;

public interface RModel {
    //登陆
    void login(SzRequest request, SzCallBack callBack);
    //session是否过期
    void checkSession(SzRequest request,SzCallBack callBack);
}
