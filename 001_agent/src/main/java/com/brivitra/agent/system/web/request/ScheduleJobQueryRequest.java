package com.brivitra.agent.system.web.request;

import com.brivitra.commons.request.PageRequest;

/**
 * 定时任务查询请求实体
 */
public class ScheduleJobQueryRequest extends PageRequest {
}
