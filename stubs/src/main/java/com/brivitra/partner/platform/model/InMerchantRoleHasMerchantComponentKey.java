package com.brivitra.partner.platform.model;

/**
 * Stand-in for the maker's partner-platform data-access library: record InMerchantRoleHasMerchantComponentKey (table `merchant_role_has_merchant_component`).
 */
public class InMerchantRoleHasMerchantComponentKey {
    private Long merchantComponentId;
    private Long merchantRoleId;

    public Long getMerchantComponentId() { return merchantComponentId; }
    public void setMerchantComponentId(Long merchantComponentId) { this.merchantComponentId = merchantComponentId; }
    public Long getMerchantRoleId() { return merchantRoleId; }
    public void setMerchantRoleId(Long merchantRoleId) { this.merchantRoleId = merchantRoleId; }
}
