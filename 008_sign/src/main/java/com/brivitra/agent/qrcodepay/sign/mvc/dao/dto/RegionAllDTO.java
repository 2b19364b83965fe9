package com.brivitra.agent.qrcodepay.sign.mvc.dao.dto;

import java.util.List;

import lombok.Data;

/**
 * 省市区树节点: pid 为上级 id (省级节点的 pid 为 1), children 由 RegionChildUtils 填充。
 */
@Data
public class RegionAllDTO {
    private Long id;
    private Long pid;
    private String value;
    private String label;
    private List<RegionAllDTO> children;
}
