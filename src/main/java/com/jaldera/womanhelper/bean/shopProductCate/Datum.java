package com.jaldera.womanhelper.bean.shopProductCate;

import java.util.List;

/**
 * 商品的一组规格属性（如颜色），prop 是可选值。
 */
public class Datum {

    private String name;
    private List<Prop> prop;

    public String getName() {
        return name;
    }

    public List<Prop> getProp() {
        return prop;
    }
}
