/*
 * Generic wrapper that returns a typed list under one list field; it can be built empty or around
 * an existing list.
 */
package com.brivitra.agent.qrcodepay.sign.web.response;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * 列表包装：把查询结果放在 list 字段里返回
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ListResponse<T> {

    private List<T> list;
}
