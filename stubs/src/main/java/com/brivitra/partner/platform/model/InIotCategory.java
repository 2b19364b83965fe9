package com.brivitra.partner.platform.model;

/**
 * Stand-in for the maker's partner-platform data-access library: record InIotCategory (table `iot_category`).
 */
public class InIotCategory {
    private Long id;
    private String name;
    private Byte scene;
    private String value;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Byte getScene() { return scene; }
    public void setScene(Byte scene) { this.scene = scene; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
