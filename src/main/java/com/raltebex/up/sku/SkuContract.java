/*
 * Lists the two actions a SKU presenter serves: loading SKUs and redeeming a code by type.
 */
package com.raltebex.up.sku;

public interface SkuContract {
    void requestSkus();
    void payWithCode(String type, String code);
}
