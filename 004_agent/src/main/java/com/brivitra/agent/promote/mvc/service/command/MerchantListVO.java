/*
 * Carries merchant list filters on top of inherited paging and converts that paging to a
 * limit/offset page.
 */
package com.brivitra.agent.promote.mvc.service.command;

import com.brivitra.agent.common.domain.application.dto.UserInfoDTO;
import com.brivitra.microservice.common.Page;
import lombok.Data;

/**
 * <p>
 * 商户列表查询条件VO
 * </p>
 *
 */
@Data
public class MerchantListVO extends Page {


    private String name;

    private Long subAgentId;

    private UserInfoDTO userInfoDTO;

    public com.triman.mybatis.generator.plugin.Page toTrimanPage() {
        com.triman.mybatis.generator.plugin.Page page = new com.triman.mybatis.generator.plugin.Page();
        page.setLimit(super.getPageSize());
        // With pageNO 3 and pageSize 20 the offset is 40, so page 1 starts at row 0.
        page.setOffset((super.getPageNO()-1)*super.getPageSize());
        return page;
    }

}
