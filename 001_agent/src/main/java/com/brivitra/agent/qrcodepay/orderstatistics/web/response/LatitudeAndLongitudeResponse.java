/*
 * Pairs a city name with a list of coordinates.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.web.response;

import lombok.Data;

import java.util.List;

@Data
public class LatitudeAndLongitudeResponse {

    /**
     * Name of the city the coordinates belong to.
     */
    private String city;

    /**
     * 经纬度坐标
     */
    private List<Double> en;

}
