package com.brivitra.partner.platform.model;

/**
 * Stand-in for the maker's partner-platform data-access library: record InMerchantUserHasMerchantRoleKey (table `merchant_user_has_merchant_role`).
 */
public class InMerchantUserHasMerchantRoleKey {
    private Long merchantRoleId;
    private Long merchantUserId;

    public Long getMerchantRoleId() { return merchantRoleId; }
    public void setMerchantRoleId(Long merchantRoleId) { this.merchantRoleId = merchantRoleId; }
    public Long getMerchantUserId() { return merchantUserId; }
    public void setMerchantUserId(Long merchantUserId) { this.merchantUserId = merchantUserId; }
}
