package com.brivinia.partner.platform.model;

/**
 * Stand-in for the maker's partner-platform data-access library: record AgentMerchantUserHasMerchantRoleKey (table `merchant_user_has_merchant_role`).
 */
public class AgentMerchantUserHasMerchantRoleKey {
    private Long merchantRoleId;
    private Long merchantUserId;

    public Long getMerchantRoleId() { return merchantRoleId; }
    public void setMerchantRoleId(Long merchantRoleId) { this.merchantRoleId = merchantRoleId; }
    public Long getMerchantUserId() { return merchantUserId; }
    public void setMerchantUserId(Long merchantUserId) { this.merchantUserId = merchantUserId; }
}
