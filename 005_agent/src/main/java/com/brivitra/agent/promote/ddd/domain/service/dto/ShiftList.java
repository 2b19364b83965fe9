package com.brivitra.agent.promote.ddd.domain.service.dto;

import lombok.Data;

import java.util.List;

/**
 * Description: 商转移所数据类
 */
@Data
public class ShiftList {

    //操作员id
    private Long managerId;
    //商户idlist
    private List<Integer> merchantArray;
    //运营商idlist
    private List<Integer> agentArray;
}
