/*
 * Plain mutable record of one SKU entry: its type number, display name, value and version.
 */
package com.raltebex.up.sku;

public class SkuItem {
    public int type;
    public String typeName;
    public String value;
    public int version;
}
