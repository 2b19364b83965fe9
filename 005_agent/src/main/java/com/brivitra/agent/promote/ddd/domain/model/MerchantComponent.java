/*
 * Describes a menu component: name, code, description, URL, state, whether it is the home page,
 * sort order, platform, linked product, parent id and type. An instance is built with every value
 * at once, and updateInfo later rewrites the editable subset. The nested enums IsIndex and Plat
 * turn stored byte codes into constants by scanning their values and throw
 * IllegalArgumentException for a code with no match.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.agent.product.ddd.domain.model.ProductId;
import com.brivitra.dddbase.Entity;

import java.util.Date;

import org.apache.commons.lang3.Validate;

public class MerchantComponent extends Entity<MerchantComponentId> {

    private String name;
    private String code;
    private String description;
    private String url;
    private String state;
    private IsIndex isIndex;
    private Integer menuSort;
    private Plat plat;
    private ProductId productId;
    /**
     * Parent entry as a raw Long; it is set only by the constructor, since updateInfo leaves it
     * unchanged.
     */
    private Long parentId;
    private Date createTime;
    private Date updateTime;
    private String type;

    /**
     * Rewrites nine descriptive fields, but parentId, type, createTime and updateTime keep their
     * old values; the update time is not stamped here.
     */
    public void updateInfo(String name, String code, String description, String url, String state, IsIndex isIndex, Integer menuSort, Plat plat, ProductId productId) {
        this.name = name;
        this.code = code;
        this.description = description;
        this.url = url;
        this.state = state;
        this.isIndex = isIndex;
        this.plat = plat;
        this.menuSort = menuSort;
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getState() {
        return state;
    }

    public IsIndex getIsIndex() {
        return isIndex;
    }

    public Integer getMenuSort() {
        return menuSort;
    }

    public Plat getPlat() {
        return plat;
    }

    public ProductId getProductId() {
        return productId;
    }

    public Long getParentId() {
        return parentId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getType() {
        return type;
    }

    /**
     * Sets every field from the arguments but not the id, so the identity has to be assigned
     * separately.
     */
    public MerchantComponent(String name, String code, String description, String url, String state, IsIndex isIndex, Integer menuSort, Plat plat, ProductId productId, Long parentId, Date createTime, Date updateTime, String type) {
        this.name = name;
        this.code = code;
        this.description = description;
        this.url = url;
        this.state = state;
        this.isIndex = isIndex;
        this.menuSort = menuSort;
        this.plat = plat;
        this.productId = productId;
        this.parentId = parentId;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.type = type;
    }

    /**
     * 是否是首页
     */
    public static enum IsIndex{
        /**
         * The value byte is the stored code and the public name field is the display label; name()
         * still returns the constant's own name, such as YES.
         */
        NO("否", (byte) 0),
        YES("是", (byte) 1);

        public final String name;
        public final byte value;
        IsIndex(String name, byte value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Linear scan over the two constants: 0 gives NO, 1 gives YES, and any other byte, such as
         * 2, ends in the IllegalArgumentException.
         */
        public static IsIndex getIndex(byte currentIsIndex) {
            Validate.notNull(currentIsIndex);
            for(IsIndex isIndex : values()) {
                if(isIndex.value == currentIsIndex) {
                    return  isIndex;
                }
            }
            throw new IllegalArgumentException("状态为空");
        }
    }

    /**
     * 菜单平台
     */
    public static enum Plat {
        /**
         * Codes are 1 and 3, with no constant for 2.
         */
        AGENT("商户平台", (byte) 1),
        APP("APP", (byte) 3);

        public final String name;
        public final byte value;

        Plat(String name, byte value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Scans both constants for a matching code: 1 gives AGENT, 3 gives APP, and 2 or any other
         * byte throws IllegalArgumentException.
         */
        public static Plat getPlat(byte currentPlat) {
            Validate.notNull(currentPlat);
            for(Plat plat : values()) {
                if(plat.value == currentPlat) {
                    return plat;
                }
            }
            throw new IllegalArgumentException("平台不存在");
        }
    }
}
