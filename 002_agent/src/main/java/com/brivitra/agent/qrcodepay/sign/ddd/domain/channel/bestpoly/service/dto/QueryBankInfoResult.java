/*
 * Wraps the list of BestPolyBank entries returned by a bank-information query; Lombok generates
 * the accessors, equals/hashCode, toString and both constructors.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.service.dto;

import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model.BestPolyBank;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class QueryBankInfoResult {

    private List<BestPolyBank> bankInfos;

}
