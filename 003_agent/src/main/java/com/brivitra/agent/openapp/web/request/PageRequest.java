package com.brivitra.agent.openapp.web.request;

import com.brivitra.agent.base.web.request.Page;
import lombok.Data;

/**
 * 分页请求：page 为空时 PageUtils 按 Page 的默认值分页
 */
@Data
public class PageRequest {

    private Page page;
}
