package com.jaldera.womanhelper.bean.shopSpecialDetail;

/**
 * 专题正文的一节：text 是编码过的 HTML，product 是该节附带的商品，没有为 null。
 */
public class Chapter {

    private String text;
    private Product product;

    public String getText() {
        return text;
    }

    public Product getProduct() {
        return product;
    }
}
