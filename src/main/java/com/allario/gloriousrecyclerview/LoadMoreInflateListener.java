/*
 * Declares a single no-argument callback, onLoadMoreInflated, for implementers.
 */
package com.allario.gloriousrecyclerview;

public interface LoadMoreInflateListener {

    void onLoadMoreInflated();

}
