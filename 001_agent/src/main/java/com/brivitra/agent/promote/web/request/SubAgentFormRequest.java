/*
 * Validation rules for a sub-agent form, split into create, update and audit groups so one class
 * serves three operations. GroupCreate checks all contact and address fields, flag and payProrata.
 * GroupUpdate checks id and the same fields except flag. GroupAudit checks only id and flag. Every
 * constraint names its groups, so a plain Default-group check enforces none of them.
 */
package com.brivitra.agent.promote.web.request;

import com.brivitra.agent.common.validate.group.GroupAudit;
import com.brivitra.agent.common.validate.group.GroupCreate;
import com.brivitra.agent.common.validate.group.GroupUpdate;

import java.math.BigDecimal;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotBlank;
import org.hibernate.validator.constraints.Range;

/**
 * 子代理表单信息Request
 *
 */
@Getter
@Setter
public class SubAgentFormRequest {

    @Valid
    @NotNull(message = "{required.message}", groups = {GroupCreate.class, GroupUpdate.class, GroupAudit.class})
    private AgentCommon agentCommon;


    @Getter
    @Setter
    public static class AgentCommon {

        /**
         * id is required for update and audit, but create leaves it free.
         */
        @NotNull(message = "{id.null}", groups = {GroupUpdate.class, GroupAudit.class})
        private Long id;

        @NotBlank(message = "{companyName.null}", groups = {GroupCreate.class, GroupUpdate.class})
        @Length(max = 100 ,message = "{companyName.length}", groups = {GroupCreate.class, GroupUpdate.class})
        private String companyName;

        @NotBlank(message = "{contact.null}", groups = {GroupCreate.class, GroupUpdate.class})
        @Length(max = 45, message = "{contact.length}", groups = {GroupCreate.class, GroupUpdate.class})
        private String contact;

        /**
         * For create and update, the pattern requires 11 digits, a leading 1 and a second digit
         * from 3 to 9: 13000000000 passes.
         */
        @NotBlank(message = "{phone.null}", groups = {GroupCreate.class, GroupUpdate.class})
        @Pattern(regexp="^(1[3456789][0-9])\\d{8}$", message = "{phone.format.error}", groups = {GroupCreate.class, GroupUpdate.class})
        @Length(max = 20, message = "{phone.length}", groups = {GroupCreate.class, GroupUpdate.class})
        private String contactPhone;

        @NotNull(message = "{province.city.null}", groups = {GroupCreate.class, GroupUpdate.class})
        private Integer province;

        @NotNull(message = "{province.city.null}", groups = {GroupCreate.class, GroupUpdate.class})
        private Integer city;

        @NotBlank(message = "{address.null}", groups = {GroupCreate.class, GroupUpdate.class})
        @Length(max = 255, message = "{address.length}", groups = {GroupCreate.class, GroupUpdate.class})
        private String address;

        /**
         * 0 / 1, 新建时为是否提交审核, 审核时为审核结果
         */
        @NotNull(message = "{audit.null}", groups = {GroupCreate.class, GroupAudit.class})
        @Range(min = 0, max = 1, message = "{audit.range}", groups = {GroupCreate.class, GroupAudit.class})
        private Integer flag;

        /**
         * Inclusive range for create and update: 0.25 and 1 pass, 1.01 fails. flag, above, is
         * likewise limited to 0 or 1, and 2 is rejected under create or audit.
         */
        @NotNull(message = "返佣比例不能为空", groups = {GroupCreate.class, GroupUpdate.class})
        @Range(min = 0, max = 1, message = "返佣比例必须在0%和100%之间", groups = {GroupCreate.class, GroupUpdate.class})
        private BigDecimal payProrata;
    }
}
