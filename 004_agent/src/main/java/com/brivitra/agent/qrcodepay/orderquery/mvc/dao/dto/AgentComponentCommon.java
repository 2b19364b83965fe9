/*
 * Extends the AgentComponent model into a node of a component tree that is shown and edited.
 * parent holds the upper node's name, agentComponent holds the child nodes as the same type, and
 * states holds the tree view's open state. Boolean flags record whether a node has child nodes,
 * may be deleted, or needs new children while a model is edited. JsonInclude NON_NULL drops null
 * fields from JSON output, so unset children and names do not appear.
 */
package com.brivitra.agent.qrcodepay.orderquery.mvc.dao.dto;

import com.brivitra.commons.page.Page;
import com.brivinia.partner.platform.model.AgentComponent;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

/**
 * 模型组件
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AgentComponentCommon extends AgentComponent {
    //上层模型组件名
    private String parent;
    //树形菜单是否打开
    private BootStrapTreeState states;
    //模型组件
    private List<AgentComponentCommon> agentComponent;

    /**
     * This Page is com.brivitra.commons.page.Page. It is not the agent.common Page that the VO
     * classes use.
     */
    private Page page;
    //模型组件名
    private String fname;
    //模型组件展示名
    private String fshowName;
    //标识有下层模型,用于修改模型时首次加载
    private Boolean havingFloat = false;
    //标识是否可以删除,用于检验有无下层模型
    private Boolean checkFloat = false;
    //标识此层模型是否为新建模型,用于判断是否新加下层模型
    private Boolean needFloat = false;
    //标识下层是否全为新建模型
    private Boolean agentFloat;
    //更新模型时判断下层模型是否全可删除
    private Boolean agentComponentFloat;
    /**
     * A single nested node of the same type, kept apart from the agentComponent child list;
     * nothing in this class links the two or keeps them in step.
     */
    private AgentComponentCommon agent;
    //用于接收修改模型时是否有一级模型的提示
    private String isIndexValue;


    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public BootStrapTreeState getStates() {
        return states;
    }

    public void setStates(BootStrapTreeState states) {
        this.states = states;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public AgentComponentCommon getAgent() {
        return agent;
    }

    public void setAgent(AgentComponentCommon agent) {
        this.agent = agent;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it change this node's children.
     */
    public List<AgentComponentCommon> getAgentComponent() {
        return agentComponent;
    }

    public void setAgentComponent(List<AgentComponentCommon> agentComponent) {
        this.agentComponent = agentComponent;
    }

    public Boolean getAgentFloat() {
        return agentFloat;
    }

    public void setAgentFloat(Boolean agentFloat) {
        this.agentFloat = agentFloat;
    }

    public Boolean getAgentComponentFloat() {
        return agentComponentFloat;
    }

    public void setAgentComponentFloat(Boolean agentComponentFloat) {
        this.agentComponentFloat = agentComponentFloat;
    }

    public String getIsIndexValue() {
        return isIndexValue;
    }

    public void setIsIndexValue(String isIndexValue) {
        this.isIndexValue = isIndexValue;
    }

    /**
     * havingFloat, checkFloat and needFloat start as false, so under NON_NULL these three appear
     * in JSON unless a caller sets them to null. agentFloat and agentComponentFloat start as null
     * and are left out until set.
     */
    public Boolean getHavingFloat() {
        return havingFloat;
    }

    public void setHavingFloat(Boolean havingFloat) {
        this.havingFloat = havingFloat;
    }

    public Boolean getCheckFloat() {
        return checkFloat;
    }

    public void setCheckFloat(Boolean checkFloat) {
        this.checkFloat = checkFloat;
    }

    public Boolean getNeedFloat() {
        return needFloat;
    }

    public void setNeedFloat(Boolean needFloat) {
        this.needFloat = needFloat;
    }

    public String getFshowName() {
        return fshowName;
    }

    public void setFshowName(String fshowName) {
        this.fshowName = fshowName;
    }
}
