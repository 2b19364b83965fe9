package com.brivitra.agent.system.web.request;

import com.brivitra.commons.request.PageRequest;

/**
 *  分页查询请求对象
 */
public class LevelConfigureQueryRequest extends PageRequest {
}
