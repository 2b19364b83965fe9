package com.brivitra.partner.platform.model;

/**
 * Stand-in for the maker's partner-platform data-access library: record InMerchantComponentMenuHasProduct (table `merchant_component_menu_has_product`).
 */
public class InMerchantComponentMenuHasProduct {
    private Long id;
    private Integer merchantComponentId;
    private Long productId;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Integer getMerchantComponentId() { return merchantComponentId; }
    public void setMerchantComponentId(Integer merchantComponentId) { this.merchantComponentId = merchantComponentId; }
    public Long getProductId() { return productId; }
    public void setProductId(Long productId) { this.productId = productId; }
}
