/*
 * Holds one chart point as text: an x value, a y value and a count.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.web.response;

import lombok.Data;

@Data
public class LineChartDataResponse {

    /**
     * 横坐标数据
     */
    private String xData;
    /**
     * 纵坐标数据
     */
    private String yData;
    /**
     * 数量信息
     */
    private String num;

}
