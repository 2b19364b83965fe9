/*
 * Holds a single url string, with Lombok-generated getter and setter.
 */
package com.brivitra.agent.business.ddd.application.dto;

import lombok.Data;

/**
 * DownloadMaterialResult.
 */
@Data
public class DownloadMaterialResult {
    private String url;
}
