package com.brivitra.partner.platform.model;

/**
 * Stand-in for the maker's partner-platform data-access library: record with the long columns, InCategoryDetailWithBLOBs (table `category_detail`).
 */
public class InCategoryDetailWithBLOBs extends InCategoryDetail {

}
