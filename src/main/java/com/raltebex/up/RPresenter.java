/*
 * Presenter entry that starts a login check for two entered values.
 */
package com.raltebex.up;

public interface RPresenter {
    //登陆
    void check(String o,String t);
}
