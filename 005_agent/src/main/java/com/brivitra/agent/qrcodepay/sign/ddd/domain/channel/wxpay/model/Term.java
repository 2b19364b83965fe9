/*
 * Validity period with start and end dates and an isLong flag, shared by license, holder and
 * organization code data.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model;

import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class Term {

    private Date startTime;
    private Date endTime;
    private Integer isLong;

    public Term(Date startTime, Date endTime, Integer isLong) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.isLong = isLong;
    }
}
