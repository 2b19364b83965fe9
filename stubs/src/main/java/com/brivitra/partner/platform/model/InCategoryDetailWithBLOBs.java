package com.brivitra.partner.platform.model;

/**
 * Stand-in for the maker's partner-platform data-access library: record with the long columns, InCategoryDetailWithBLOBs (table `category_detail`).
 */
public class InCategoryDetailWithBLOBs extends InCategoryDetail {
    private String categoryTips;
    private String specialTips;
    private String goodDescPh;

    public String getCategoryTips() { return categoryTips; }
    public void setCategoryTips(String categoryTips) { this.categoryTips = categoryTips; }
    public String getSpecialTips() { return specialTips; }
    public void setSpecialTips(String specialTips) { this.specialTips = specialTips; }
    public String getGoodDescPh() { return goodDescPh; }
    public void setGoodDescPh(String goodDescPh) { this.goodDescPh = goodDescPh; }
}
