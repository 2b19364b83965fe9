package com.brivinia.partner.platform.model;

/**
 * Stand-in for the maker's partner-platform data-access library: record AgentMerchant.
 */
public class AgentMerchant {

}
