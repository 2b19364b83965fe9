/*
 * Holds three nullable lookup keys for a basic-setting request: a merchant id, a pay channel id
 * and a Byte pay entry.
 */
package com.brivitra.agent.promote.ddd.query.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@Getter
@NoArgsConstructor
@Data
public class SearchBasicSettingRequest {

    private Long merchantId;

    private Integer payChannelId;

    private Byte payEntry;

}
