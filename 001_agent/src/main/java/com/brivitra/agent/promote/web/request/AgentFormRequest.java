/*
 * One payload serves the agent create, update and audit forms, and validation groups pick which
 * constraints apply. @Valid makes validation descend into the nested AgentForm under the group the
 * caller chose. Create needs the business fields and flag. Update needs id and the business
 * fields. Audit needs only id and flag.
 */
package com.brivitra.agent.promote.web.request;

import com.brivitra.agent.common.validate.group.GroupAudit;
import com.brivitra.agent.common.validate.group.GroupCreate;
import com.brivitra.agent.common.validate.group.GroupUpdate;

import java.math.BigDecimal;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;
import javax.validation.groups.Default;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotBlank;
import org.hibernate.validator.constraints.Range;

/**
 * 代理商表单信息Request
 *
 */
@Getter
@Setter
public class AgentFormRequest {

    /**
     * Cascading only happens when the object is present, so a null agentCommon raises no
     * violations from the nested constraints.
     */
    @Valid
    private AgentForm agentCommon;


    @Getter
    @Setter
    public static class AgentForm {
        /**
         * Not required on create, because only the update and audit groups check it.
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
         * The pattern accepts exactly 11 digits: a leading 1, a second digit from 3 to 9, then
         * nine more digits. For example, 13812345678 passes.
         */
        @NotBlank(message = "{phone.null}", groups = {GroupCreate.class, GroupUpdate.class})
        @Pattern(regexp="^(1[3456789][0-9])\\d{8}$", message = "{phone.format.error}", groups = {GroupCreate.class, GroupUpdate.class})
        @Length(max = 20, message = "{phone.length}", groups = {GroupCreate.class, GroupUpdate.class})
        private String contactPhone;

        @NotNull(message = "{level.null}", groups = {GroupCreate.class, GroupUpdate.class})
        @Range(min = 0, max = 10, message = "{level.range}", groups = {GroupCreate.class, GroupUpdate.class})
        private Integer level;

        @NotNull(message = "{province.city.null}", groups = {GroupCreate.class, GroupUpdate.class})
        private Integer province;

        @NotNull(message = "{province.city.null}", groups = {GroupCreate.class, GroupUpdate.class})
        private Integer city;

        @NotBlank(message = "{address.null}", groups = {GroupCreate.class, GroupUpdate.class})
        @Length(max = 255, message = "{address.length}", groups = {GroupCreate.class, GroupUpdate.class})
        private String address;

        /**
         * A value of 0 or 1, required for create and audit and not checked by update validation.
         */
        @NotNull(message = "{audit.null}", groups = {GroupCreate.class, GroupAudit.class})
        @Range(min = 0, max = 1, message = "{audit.range}", groups = {GroupCreate.class, GroupAudit.class})
        private Integer flag;


        /**
         * A fraction, not a percentage: 0.25 passes and 1.5 fails. The range check also runs in
         * the Default group but the null check does not, so default validation accepts a missing
         * value.
         */
        @NotNull(message = "返佣比例不能为空", groups = {GroupCreate.class, GroupUpdate.class})
        @Range(min = 0, max = 1, message = "返佣比例必须在0%和100%之间", groups = {Default.class, GroupCreate.class, GroupUpdate.class})
        private BigDecimal payProrata;

    }
}
