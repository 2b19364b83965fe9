/*
 * Wrapper that returns any single value under a content field; it can be built empty or around
 * that value.
 */
package com.brivitra.agent.base.web.response;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 把一个列表等内容包在 content 字段里返回
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ContentResponse {

    private Object content;
}
