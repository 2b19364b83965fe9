/*
 * Queues schedule-job operations rather than running them. Each call wraps job data and an
 * operation kind in a ScheduleJobOP, serialises it with fastjson, and right-pushes it onto the
 * Redis list named by the property redis.dynamic.task.op.queue, so entries keep call order. Add
 * and edit queue the caller's job data as given. Operate and run-now reload the job by id through
 * InScheduleJobMapper and copy its properties, so those messages carry the stored row rather than
 * caller input.
 */
package com.brivitra.agent.system.ddd.domain.service;

import com.alibaba.fastjson.JSON;
import com.brivitra.agent.system.ddd.domain.service.dto.ScheduleJobCommon;
import com.brivitra.agent.system.ddd.domain.service.dto.ScheduleJobOP;
import com.brivitra.agent.system.ddd.domain.service.dto.ScheduleJobOPEnum;
import com.brivitra.agent.system.ddd.domain.service.dto.ScheduleJobOperate;
import com.brivitra.partner.platform.dao.InScheduleJobMapper;
import com.brivitra.partner.platform.model.InScheduleJob;

import javax.annotation.PostConstruct;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.redis.core.BoundListOperations;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;

/**
 * 在线定时任务配置
 *
 */
@Component
public class ScheduleJobDomainService {

    @Autowired
    private InScheduleJobMapper inScheduleJobMapper;

    @Autowired
    private RedisTemplate redisTemplate;
    /**
     * 操作在线定时器列表
     */
    @Value("${redis.dynamic.task.op.queue:}")
    private String dynamicTaskTimerQueue;

    /**
     * Set only in init. Methods called before init has run would see null here.
     */
    private BoundListOperations<String, String> boundListOpt;

    /**
     * Runs after field injection, because redisTemplate and the queue name are not yet set when
     * the constructor runs.
     */
    @PostConstruct
    public void init(){
        this.boundListOpt = this.redisTemplate.boundListOps(this.dynamicTaskTimerQueue);
    }

    /**
     * 编辑定时任务
     * @param jobCommon
     */
    public void editScheduleJob(ScheduleJobCommon jobCommon){
        // Any failure while serialising or pushing is rethrown as IllegalStateException with the
        // cause attached, so callers see an unchecked error.
        try {
            ScheduleJobOP op = new ScheduleJobOP();
            op.setScheduleJob(jobCommon);
            op.setJobOPEnum(ScheduleJobOPEnum.update);
            boundListOpt.rightPush(JSON.toJSONString(op));
        }catch (Exception e){
            throw new IllegalStateException("Failed to queue schedule job update", e);
        }
    }

    /**
     * 新增定时任务
     * @param jobCommon
     */
    public void addScheduleJob(ScheduleJobCommon jobCommon){
        try {
            ScheduleJobOP op = new ScheduleJobOP();
            op.setScheduleJob(jobCommon);
            op.setJobOPEnum(ScheduleJobOPEnum.add);
            boundListOpt.rightPush(JSON.toJSONString(op));
        }catch (Exception e){
            throw new IllegalStateException("Failed to queue new schedule job", e);
        }
    }
    /**
     * 操作定时任务
     * @param scheduleJobOperate
     */
    public void operateScheduleJob(ScheduleJobOperate scheduleJobOperate){
        // An unknown id queues nothing and returns silently.
        InScheduleJob inScheduleJob = inScheduleJobMapper.selectByPrimaryKey(scheduleJobOperate.getId());
        if(inScheduleJob != null){
            ScheduleJobCommon scheduleJobCommon = new ScheduleJobCommon();
            BeanUtils.copyProperties(inScheduleJob, scheduleJobCommon);
            ScheduleJobOP op = new ScheduleJobOP();
            op.setScheduleJob(scheduleJobCommon);
            // valueOf needs the exact constant name, such as "pause". Any other text throws
            // IllegalArgumentException, and null throws NullPointerException.
            op.setJobOPEnum(ScheduleJobOPEnum.valueOf(scheduleJobOperate.getOpType()));
            boundListOpt.rightPush(JSON.toJSONString(op));
        }
    }

    /**
     * 立即执行定时任务
     */
    public void runnowScheduleJob(ScheduleJobOP op){
        // Only a job with a positive id is looked up; otherwise nothing is queued. The caller's op
        // is changed in place: its job is replaced by the stored copy and its kind forced to
        // runnow, while its params stay as sent.
        if(op.getScheduleJob() != null && op.getScheduleJob().getId() > 0) {
            InScheduleJob inScheduleJob = inScheduleJobMapper.selectByPrimaryKey(op.getScheduleJob().getId());
            if(inScheduleJob != null){
                ScheduleJobCommon scheduleJobCommon = new ScheduleJobCommon();
                BeanUtils.copyProperties(inScheduleJob, scheduleJobCommon);
                op.setScheduleJob(scheduleJobCommon);
                op.setJobOPEnum(ScheduleJobOPEnum.runnow);
                boundListOpt.rightPush(JSON.toJSONString(op));
            }
        }
    }
}
