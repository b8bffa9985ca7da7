/*
 * Contract for fetching SKU data and checking a pay code, each answering through an SzCallBack.
 */
package com.raltebex.up.sku;

import com.raltebex.component.net.SzCallBack;
import com.raltebex.component.net.SzRequest;

public interface SkuModel {
    void getSkus(SzRequest szRequest, SzCallBack szCallBack);
    void checkPayCode(SzRequest szRequest, SzCallBack szCallBack);
}
