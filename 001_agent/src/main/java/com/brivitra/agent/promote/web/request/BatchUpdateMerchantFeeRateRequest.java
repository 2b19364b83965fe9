/*
 * Describes a fee-rate update for a list of merchant IDs: one basic FeeRateSetting and a list of
 * senior ones. Bean Validation checks the basic setting under Default and cascades into senior
 * entries under GroupSenior, so one nested class yields two rule sets.
 */
package com.brivitra.agent.promote.web.request;

import com.brivitra.agent.common.validate.group.GroupSenior;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;
import javax.validation.groups.ConvertGroup;
import javax.validation.groups.Default;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.hibernate.validator.constraints.NotEmpty;

@Data
public class BatchUpdateMerchantFeeRateRequest {

    @NotNull
    @NotEmpty
    private List<Long> merchantIdList;

    @Valid
    @NotNull
    private FeeRateSetting basicFeeRateSetting;

    /**
     * ConvertGroup maps Default to GroupSenior during the cascade; the list starts empty with
     * capacity two, so NotEmpty rejects it unless the caller fills it.
     */
    @Valid
    @ConvertGroup(from = Default.class, to = GroupSenior.class)
    @NotNull
    @NotEmpty
    private List<FeeRateSetting> seniorSettingList = new ArrayList<>(2);

    @NoArgsConstructor
    @AllArgsConstructor
    @Data
    public static class FeeRateSetting {
         @NotNull(message = "{payChannelId.null}", groups = {Default.class, GroupSenior.class})
         private Integer payChannelId;

         @NotNull(message = "{payEntry.null}", groups = {Default.class, GroupSenior.class})
         private Byte payEntry;

         /**
          * Required only under GroupSenior, so the basic setting may leave payType null.
          */
         @NotNull(message = "{payType.null}", groups = GroupSenior.class)
         private Byte payType;

         /**
          * Min takes a long bound, so 0.5 passes and -0.01 fails.
          */
         @NotNull(message = "{feeRate.null}", groups = {Default.class, GroupSenior.class})
         @Min(value = 0, message = "{feeRate.min}", groups = {Default.class, GroupSenior.class})
         private BigDecimal feeRate;

         @NotNull(message = "{payFeeRate.null}", groups = {Default.class, GroupSenior.class})
         @Min(value = 0, message = "{payFeeRate.min}", groups = {Default.class, GroupSenior.class})
         private BigDecimal payFeeRate;

         @NotNull(message = "{commissionRate.null}", groups = {Default.class, GroupSenior.class})
         @Min(value = 0, message = "{commissionRate.min}", groups = {Default.class, GroupSenior.class})
         private BigDecimal commissionRate;
    }

}
