package com.jaldera.womanhelper.bean.shopProductCate;

/**
 * 一个规格属性值，pic 是该值对应的商品图（可为空串）。
 */
public class Prop {

    private int id;
    private String name;
    private String pic;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }
}
