package com.brivinia.partner.platform.model;

/**
 * Stand-in for the maker's partner-platform data-access library: record AgentComponent.
 */
public class AgentComponent {
    private Long id;
    private String code;
    private String icon;
    private String name;
    private Long parentId;
    private Integer sort;
    private Integer type;
    private String url;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Long getParentId() { return parentId; }
    public void setParentId(Long parentId) { this.parentId = parentId; }
    public Integer getSort() { return sort; }
    public void setSort(Integer sort) { this.sort = sort; }
    public Integer getType() { return type; }
    public void setType(Integer type) { this.type = type; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
