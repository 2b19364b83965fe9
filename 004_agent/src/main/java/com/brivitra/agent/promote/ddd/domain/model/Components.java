/*
 * Models a menu or page component: its names, code, url and outside url, state, home-page flag,
 * sort order, type and optional parent id. Three full constructors cover different cases. One
 * builds an item whose type is fixed to "menu" with no parent, one takes an explicit type and
 * parent with fresh timestamps, and one restores every field including stored timestamps.
 * editComponent overwrites the editable fields and refreshes updateTime while keeping createTime.
 * The nested IsIndex enum turns the stored byte flag into a named value.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.Entity;

import java.util.Date;
import java.util.Objects;

import org.apache.commons.lang3.Validate;

public class Components extends Entity<ComponentId> {


    private String name;

    private Date createTime;

    private Date updateTime;

    private String type;

    private String code;

    private String description;

    private String url;

    private String state;

    /**
     * Raw home-page flag byte; IsIndex maps 0 and 1 to named values.
     */
    private Byte isIndex;

    private Integer menuSort;

    private String showName;

    /**
     * Parent component id as a plain Long; it stays null for items built with the "menu"
     * constructor.
     */
    private Long parentId;

    private String outUrl;

    public Components() {
    }

    /**
     * Creates an item whose type is always "menu" and whose parentId stays null. createTime and
     * updateTime are both set to the current time.
     */
    public Components(String name, String code, String description, String url, String state, Byte isIndex, Integer menuSort, String showName,String outUrl) {
        this.name = name;
        this.code = code;
        this.description = description;
        this.url = url;
        this.state = state;
        this.isIndex = isIndex;
        this.showName = showName;
        this.createTime = new Date();
        this.updateTime = new Date();
        this.menuSort = menuSort;
        this.type = "menu";
        this.outUrl = outUrl;
    }

    /**
     * Same as the constructor above, except that the caller chooses the type and the parent id.
     */
    public Components(String name, String code, String description, String url, String state, Byte isIndex, Integer menuSort, String showName, Long parentId, String type,String outUrl) {
        this.name = name;
        this.code = code;
        this.description = description;
        this.url = url;
        this.state = state;
        this.isIndex = isIndex;
        this.showName = showName;
        this.createTime = new Date();
        this.updateTime = new Date();
        this.menuSort = menuSort;
        this.parentId = parentId;
        this.type = type;
        this.outUrl = outUrl;
    }

    /**
     * Replaces every editable field, type and parentId included, with the arguments as given. A
     * caller must therefore pass the current values for fields it does not mean to change.
     * createTime is kept.
     */
    public void editComponent(String name, String code, String description, String url, String state, Byte isIndex, Integer menuSort, String showName, String type, Long parentId,String outUrl) {
        this.name = name;
        this.code = code;
        this.description = description;
        this.url = url;
        this.state = state;
        this.isIndex = isIndex;
        this.showName = showName;
        this.menuSort = menuSort;
        this.updateTime = new Date();
        this.type = type;
        this.parentId = parentId;
        this.outUrl = outUrl;
    }

    public String getName() {
        return name;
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

    public Byte getIsIndex() {
        return isIndex;
    }

    public Integer getMenuSort() {
        return menuSort;
    }

    public String getShowName() {
        return showName;
    }

    public Long getParentId() {
        return parentId;
    }

    public String getOutUrl() {
        return outUrl;
    }

    /**
     * Restores a component from stored values, timestamps included; the id is not set here.
     */
    public Components(String name, Date createTime, Date updateTime, String type, String code, String description, String url, String state, Byte isIndex, Integer menuSort, String showName, Long parentId,String outUrl) {
        this.name = name;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.type = type;
        this.code = code;
        this.description = description;
        this.url = url;
        this.state = state;
        this.isIndex = isIndex;
        this.menuSort = menuSort;
        this.showName = showName;
        this.parentId = parentId;
        this.outUrl = outUrl;
    }

    /**
     * Pairs a display label with the byte stored in isIndex.
     */
    public enum IsIndex {
        FALSE_SHOW("否", (byte) 0),
        YES_SHOW("是", (byte) 1);

        public final String name;
        public final Byte value;

        IsIndex(String name, Byte value) {
            this.name = name;
            this.value = value;
        }

        /**
         * 根据value值查找对应的枚举值
         *
         * @param isIndexValue isIndexValue
         * @return {@link IsIndex}
         */
        public static IsIndex getIsIndex(Byte isIndexValue) {
            // A null argument makes Validate.notNull throw NullPointerException. Otherwise the
            // values are scanned and compared with Objects.equals on the boxed bytes, so
            // getIsIndex((byte) 1) returns YES_SHOW. Any byte other than 0 or 1 ends in
            // IllegalArgumentException.
            Validate.notNull(isIndexValue);
            for (IsIndex isIndexName : IsIndex.values()) {
                if (Objects.equals(isIndexName.value,isIndexValue)) {
                    return isIndexName;
                }
            }
            throw new IllegalArgumentException("isIndex.Value参数为空");
        }
    }
}
