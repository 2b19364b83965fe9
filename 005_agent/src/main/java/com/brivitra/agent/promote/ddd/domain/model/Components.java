/*
 * Components is an entity for a configurable component: a name, code, URL, state, display flag,
 * sort order and an optional parent id, which together let components form a tree. The two
 * creating constructors stamp both times with now. The 8-argument one fixes the type to "menu" and
 * leaves parentId null, while the 10-argument one takes both. editComponent rewrites every
 * editable field and refreshes only updateTime. The 12-argument constructor rebuilds a stored
 * component with its times as given.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.Entity;

import java.util.Date;
import java.util.Objects;

import org.apache.commons.lang3.Validate;

/**
 * 合作商组件
 */
public class Components extends Entity<ComponentId>{

    private String name;
    private Date createTime;
    private Date updateTime;
    private String type;
    private String code;
    private String description;
    private String url;
    private String state;
    private Byte isIndex;
    private Integer menuSort;
    private String showName;
    private Long parentId;

    /**
     * Leaves every field null, including type and both timestamps.
     */
    public Components() {
    }

    /**
     * Builds a top-level component: type is always "menu" and parentId stays null. createTime and
     * updateTime come from separate new Date() calls.
     */
    public Components(String name, String code, String description, String url, String state, Byte isIndex, Integer menuSort, String showName) {
        this.name = name;
        this.code = code;
        this.description = description;
        this.url = url;
        this.state = state;
        this.isIndex = isIndex;
        this.showName = showName;
        this.createTime=new Date();
        this.updateTime=new Date();
        this.menuSort=menuSort;
        this.type="menu";
    }

    /**
     * Same as the 8-argument constructor, except parentId and type come from the caller, so this
     * form can build child entries or non-menu types.
     */
    public Components(String name, String code, String description, String url, String state, Byte isIndex, Integer menuSort, String showName, Long parentId,String type) {
        this.name = name;
        this.code = code;
        this.description = description;
        this.url = url;
        this.state = state;
        this.isIndex = isIndex;
        this.showName = showName;
        this.createTime=new Date();
        this.updateTime=new Date();
        this.menuSort=menuSort;
        this.parentId=parentId;
        this.type=type;
    }

    /**
     * Overwrites all editable fields, nulls included, and keeps createTime; only updateTime moves
     * to now.
     */
    public void editComponent(String name,String code,String description,String url,String state,Byte isIndex,Integer menuSort,String showName,String type,Long parentId){
        this.name = name;
        this.code = code;
        this.description = description;
        this.url = url;
        this.state = state;
        this.isIndex = isIndex;
        this.showName = showName;
        this.menuSort=menuSort;
        this.updateTime=new Date();
        this.type=type;
        this.parentId=parentId;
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

    /**
     * Copies stored values as they are, timestamps included, and applies no "menu" default. The id
     * is not set here.
     */
    public Components(String name, Date createTime, Date updateTime, String type, String code, String description, String url, String state, Byte isIndex, Integer menuSort, String showName, Long parentId) {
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
    }

    /**
     * Maps the Byte stored in isIndex to a labelled value: 0 for not shown and 1 for shown.
     */
    public enum IsIndex{
        FALSE_SHOW("否",(byte)0),
        YES_SHOW("是",(byte)1);

        public final String name;
        public final Byte value;

        private IsIndex(String name, Byte value){
            this.name = name;
            this.value = value;
        }

        /**
         * Validate.notNull throws a NullPointerException for a null input. Otherwise the constants
         * are compared by value with Objects.equals, so any Byte holding 1 returns YES_SHOW. A
         * value such as 2 matches nothing and throws an IllegalArgumentException.
         */
        public static IsIndex getIsIndex(Byte isIndexValue){
            Validate.notNull(isIndexValue);
            for (IsIndex isIndexName : values()) {
                if (Objects.equals(isIndexName.value ,isIndexValue)) {
                    return isIndexName;
                }
            }
            throw new IllegalArgumentException("isIndex.Value参数为空");
        }
    }
}
