package com.albeza.albeza_v2.model;

/**
 * One row of the order query result: the merchant's name, its product and the order status.
 */
public class OrderResult {

    private String name;
    private String product;
    private String status;

    public OrderResult(String name, String product, String status) {
        this.name = name;
        this.product = product;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public String getProduct() {
        return product;
    }

    public String getStatus() {
        return status;
    }
}
