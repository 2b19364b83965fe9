package com.brivitra.partner.platform.model;

/**
 * Stand-in for the maker's partner-platform data-access library: record InSignBestpolyMerchant.
 */
public class InSignBestpolyMerchant {

}
