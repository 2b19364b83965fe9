/*
 * Mirrors MccResponse: a list of static Region nodes, each with code, name and nested children of
 * the same type.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.sal.response;

import java.util.List;

import lombok.Data;

/**
 * 聚合2.0 开放平台返回的省市区树。
 */
@Data
public class RegionResponse {

    private List<Region> items;

    @Data
    public static class Region {
        private String code;
        private String name;
        private List<Region> children;
    }
}
