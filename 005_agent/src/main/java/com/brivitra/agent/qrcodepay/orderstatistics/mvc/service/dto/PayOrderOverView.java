package com.brivitra.agent.qrcodepay.orderstatistics.mvc.service.dto;

import java.math.BigDecimal;
import lombok.Data;

/**
 * Order figures of one group (a merchant, a pay entry, a salesman or a day).
 */
@Data
public class PayOrderOverView {
    private Long id;
    private String name;
    private String time;
    private Byte type;
    private Integer totalCount;
    private BigDecimal totalPrice;
    private Integer totalRefundCount;
    private BigDecimal totalRefundPrice;
    private BigDecimal totalProrata;
}
