/*
 * One position in the list that searchMerchantLocations returns.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.ddd.query.dto;

import lombok.Data;

/**
 * LatitudeAndLongitudeDTO.
 */
@Data
public class LatitudeAndLongitudeDTO {
    private Double longitude;
    private Double latitude;
}
