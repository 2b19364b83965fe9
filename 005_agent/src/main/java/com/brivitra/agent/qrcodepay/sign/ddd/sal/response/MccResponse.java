/*
 * Each Mcc is static and nests children of its own type to any depth, and an unset children list
 * stays null.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.sal.response;

import java.util.List;

import lombok.Data;

/**
 * 聚合2.0 开放平台返回的经营类目树。
 */
@Data
public class MccResponse {

    private List<Mcc> items;

    @Data
    public static class Mcc {
        private String code;
        private String name;
        private List<Mcc> children;
    }
}
