/*
 * Domain entity for a material: name, url, description, a free-form type string, the owning
 * manager and its timestamps. It has only getters, so all of its state is fixed at construction.
 */
package com.brivitra.agent.business.ddd.domain.model;

import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.dddbase.Entity;

import java.util.Date;

public class Material extends Entity<MaterialId>{
    private String name;
    private String url;
    private String description;
    private String type;
    private ManagerId managerId;
    private Date createTime;
    private Date updateTime;

    /**
     * Rebuilds a stored material, setting the id and both timestamps as they were loaded.
     */
    public Material(MaterialId materialId, String name, String url, String description, String type, ManagerId managerId, Date createTime, Date updateTime) {
        this.setId(materialId);
        this.name = name;
        this.url = url;
        this.description = description;
        this.type = type;
        this.managerId = managerId;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    /**
     * Creates a material that has not been saved yet: no id is set and updateTime stays null.
     */
    public Material(String name, String url, String description, String type, ManagerId managerId, Date createTime) {
        this.name = name;
        this.url = url;
        this.description = description;
        this.type = type;
        this.managerId = managerId;
        this.createTime = createTime;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public ManagerId getManagerId() {
        return managerId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }
}
