/*
 * Checks the scheduled-job application and query beans against the database and Redis. Before each
 * test one job row and one log row are written with fixed ids. Each test then calls an application
 * method and reads the newest entry of the operation queue to see what was pushed. The rows use
 * replace into, so reruns overwrite them instead of failing on duplicate keys. The tests read only
 * the tail of the queue, so they rely on nothing else pushing between the call and the read.
 */
package com.brivitra.agent.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivitra.agent.WebTestSupport;
import com.brivitra.agent.system.ddd.application.ScheduleJobApplication;
import com.brivitra.agent.system.ddd.application.command.ScheduleJobCommand;
import com.brivitra.agent.system.ddd.application.command.ScheduleJobOperateCommand;
import com.brivitra.agent.system.ddd.dal.condition.ScheduleJobLogCondition;
import com.brivitra.agent.system.ddd.dal.dto.ScheduleJobLogDTO;
import com.brivitra.agent.system.ddd.domain.service.dto.ScheduleJobCommon;
import com.brivitra.agent.system.ddd.domain.service.dto.ScheduleJobOP;
import com.brivitra.agent.system.ddd.query.ScheduleJobLogQuery;
import com.brivitra.agent.system.ddd.query.ScheduleJobQuery;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Scheduled jobs as the 001 task controllers run them: add, edit, pause and run-now are queued on
 * the Redis list the job runner reads; the log is read from schedule_job_log.
 */
public class ScheduleJobJobsTest extends WebTestSupport {

    /**
     * Job and log share one number but live in different tables, so they do not collide. Both ids
     * are fixed so that replace into keeps the same two rows across runs.
     */
    private static final long JOB = 7_000_012L, LOG = 7_000_012L;
    /**
     * QUEUE must be the list key the application pushes operations to; with any other key
     * lastQueued finds nothing and the assertions fail.
     */
    private static final String QUEUE = "dynamic_task_op_queue", NAME = "ScheduleJobJobsTest";

    @Autowired private ScheduleJobApplication application;
    @Autowired private ScheduleJobQuery query;
    @Autowired private ScheduleJobLogQuery logQuery;

    @Before
    public void rows() {
        // The stored job has the name NAME and the bean reportTask.
        // pauseAndRunNowQueueTheStoredJob expects these stored values in the queue rather than
        // what the caller passed.
        jdbcTemplate.update("replace into schedule_job (id, job_name, job_group, bean_name, method_name, params, cron_expression, status, create_time) values (?, ?, 'test', 'reportTask', 'run', 'p=1', '0 0 1 * * ?', 0, now())", JOB, NAME);
        // The log row points at JOB so the log query can attach the job's name to it. The values
        // 'boom' and 42 are what logListsRunsWithTheirJob reads back.
        jdbcTemplate.update("replace into schedule_job_log (id, job_id, bean_name, method_name, params, status, error, times, create_time) values (?, ?, 'reportTask', 'run', 'p=1', 1, 'boom', 42, now())", LOG, JOB);
    }

    /**
     * Index -1 is the last element of the list, and the tests rely on each new operation landing
     * there.
     */
    private JSONObject lastQueued() {
        // the program's RedisTemplate stores each operation as a JSON string value
        Object value = JSON.parse(stringRedisTemplate.opsForList().index(QUEUE, -1));
        // If the value was stored as a JSON string inside a JSON string, the first parse yields a
        // String that needs a second parse. A plain JSON object parses straight to a JSONObject,
        // so both encodings are accepted.
        return value instanceof String ? JSON.parseObject((String) value) : (JSONObject) value;
    }

    @Test
    public void addAndEditAreQueuedAsGiven() {
        ScheduleJobCommand command = new ScheduleJobCommand();
        command.setJobName(NAME + "-new");
        command.setBeanName("reportTask");
        command.setCronExpression("0 0 2 * * ?");
        // Only the name, bean and cron are set; the assertions check that they reach the queue
        // unchanged.
        application.addScheduleJob(command);
        JSONObject op = lastQueued();
        assertEquals("add", op.getString("jobOPEnum"));
        assertEquals(NAME + "-new", op.getJSONObject("scheduleJob").getString("jobName"));
        assertEquals("0 0 2 * * ?", op.getJSONObject("scheduleJob").getString("cronExpression"));

        // Giving the same command an id turns it into an edit, which is queued as 'update'
        // carrying that id.
        command.setId(JOB);
        application.editScheduleJob(command);
        assertEquals("update", lastQueued().getString("jobOPEnum"));
        assertEquals(JOB, lastQueued().getJSONObject("scheduleJob").getLongValue("id"));
    }

    @Test
    public void pauseAndRunNowQueueTheStoredJob() {
        ScheduleJobOperateCommand pause = new ScheduleJobOperateCommand();
        // The operate command takes an int id, so JOB is narrowed; 7,000,012 fits in an int.
        pause.setId((int) JOB);
        pause.setOpType("pause");
        application.operateScheduleJob(pause);
        assertEquals("pause", lastQueued().getString("jobOPEnum"));
        // Pause sends only an id, so the job name found in the queue must come from the stored
        // row.
        assertEquals(NAME, lastQueued().getJSONObject("scheduleJob").getString("jobName"));

        ScheduleJobCommon given = new ScheduleJobCommon();
        given.setId(JOB);
        // This name differs from the stored one, which shows that runnow looks the job up by id
        // and queues the stored fields rather than the given ones.
        given.setJobName("ignored");
        ScheduleJobOP op = new ScheduleJobOP();
        op.setScheduleJob(given);
        application.runnowScheduleJob(op);
        JSONObject queued = lastQueued();
        assertEquals("runnow", queued.getString("jobOPEnum"));
        assertEquals(NAME, queued.getJSONObject("scheduleJob").getString("jobName"));
        assertEquals("reportTask", queued.getJSONObject("scheduleJob").getString("beanName"));
        // Queuing runnow leaves the stored row's name unchanged.
        assertEquals(NAME, query.getJobInfo(JOB).getJobName());

        // Calling with id -1 matches no job, so the queue length before and after must be equal:
        // nothing is pushed for an unknown job.
        Long size = stringRedisTemplate.opsForList().size(QUEUE);
        pause.setId(-1);
        application.operateScheduleJob(pause);
        assertEquals(size, stringRedisTemplate.opsForList().size(QUEUE));
    }

    @Test
    public void logListsRunsWithTheirJob() {
        ScheduleJobLogCondition condition = new ScheduleJobLogCondition();
        // A page size of 1000 is meant to put the seeded log row on the first page. If the row is
        // not in the returned items, get() on the empty Optional throws.
        condition.setPageSize(1000);
        ScheduleJobLogDTO log = logQuery.searchJobLogList(condition).getItems().stream()
                .filter(l -> l.getId() == LOG).findFirst().get();
        // The job name is not a column of schedule_job_log, so seeing NAME here shows that the log
        // is joined to its job.
        assertEquals(NAME, log.getJobName());
        assertEquals("boom", log.getError());
        assertEquals(Long.valueOf(42), log.getTimes());
        // Total counts every matching row, not just the page, so it is at least one once the
        // seeded row exists.
        assertTrue(logQuery.searchJobLogList(condition).getTotal() >= 1);
    }
}
