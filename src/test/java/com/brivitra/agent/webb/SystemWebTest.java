/*
 * Exercises the back-office endpoints for scheduled jobs, job and operation logs, ISV settings and
 * ISV fee rates, asserting on the JSON responses and then on the database and Redis. Before every
 * test, rows() rewrites one job, one job log, one operation log, one wx_isv row and one ali_isv
 * row under ID, so the list checks can filter by that id. Most requests go through MockMvc with
 * one session. The app call instead goes through TestRestTemplate with a token header and then
 * waits for the log row it should leave. Fee-rate tests use System.nanoTime as the ISV id, so each
 * run starts with no settings.
 */
package com.brivitra.agent.webb;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.brivitra.agent.WebTestSupport;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** Scheduled jobs, their logs, the operation log (001 /task, /task/timer, /operation), ISV settings (/isv) and ISV fee rates (/isv-fee-rate). */
public class SystemWebTest extends WebTestSupport {

    private static final long ID = 7_700_100L;
    /**
     * Redis list that job operations are expected to go to; the refusal test compares its length
     * before and after.
     */
    private static final String QUEUE = "dynamic_task_op_queue";
    @Autowired
    private TestRestTemplate restTemplate;
    /**
     * One session per test instance, built from the id and the listed code strings.
     */
    private final MockHttpSession session = backOfficeSession(ID, ID, "10001", "10002", "1401", "1402", "1403", "1404", "1405", "1406", "0300", "0301", "0302", "0303", "0304", "0305", "0306");

    @Before
    public void rows() {
        // The single-job request is expected to return this cron expression unchanged.
        jdbcTemplate.update("replace into schedule_job (id, job_name, bean_name, method_name, cron_expression, status) values (?, 'SystemWebTest', 'b', 'm', '0 0 1 * * ?', 1)", ID);
        // The log's method_name holds the class name, which the log search is expected to return
        // for this id.
        jdbcTemplate.update("replace into schedule_job_log (id, job_id, bean_name, method_name, status, times) values (?, ?, 'b', 'SystemWebTest', 0, 12)", ID, ID);
        jdbcTemplate.update("replace into operation_log (id, user_name, ip, request_path) values (?, 'SystemWebTest', '10.7.7.1', '/x')", ID);
        // The seeded this_prorata values are left alone; the edit tests write new_prorata and read
        // it back.
        jdbcTemplate.update("replace into wx_isv (id, name, mch_id, this_prorata, free_charge_coupon) values (?, 'SystemWebTest-wx', 'm7', 0.2, 0)", ID);
        jdbcTemplate.update("replace into ali_isv (id, name, pid, ali_key, public_key, this_prorata) values (?, 'SystemWebTest-ali', 'p7', 'k7', 'pk7', 0.3)", ID);
    }

    private MockHttpServletRequestBuilder json(String url, String body) {
        return post(url).session(session).contentType(MediaType.APPLICATION_JSON).content(body);
    }

    @Test
    public void jobsAreListedShownAndAcceptedForChange() throws Exception {
        // A page size of 1000 and a JsonPath filter on id find the seeded row wherever it sits
        // among the other rows.
        mockMvc.perform(json("/task/timer", "{\"page\":{\"pageNO\":1,\"everyPageCount\":1000}}"))
                .andExpect(jsonPath("$.data.records[?(@.id == " + ID + ")].jobName").value("SystemWebTest"));
        mockMvc.perform(post("/task/timer/" + ID).session(session)).andExpect(jsonPath("$.data.cronExpression").value("0 0 1 * * ?"));
        mockMvc.perform(json("/task/timer/add", "{\"jobName\":\"SystemWebTest-add\",\"cronExpression\":\"0 0 2 * * ?\"}")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(json("/task/timer/edit", "{\"id\":" + ID + ",\"jobName\":\"SystemWebTest-edit\"}")).andExpect(jsonPath("$.success").value(true));
        // Lower-case pause is accepted here, while the next test shows that Pause is refused.
        mockMvc.perform(json("/task/timer/operate", "{\"id\":" + ID + ",\"opType\":\"pause\"}")).andExpect(jsonPath("$.success").value(true));
        // runnow takes the job nested under scheduleJob rather than as a top-level id.
        mockMvc.perform(json("/task/timer/runnow", "{\"scheduleJob\":{\"id\":" + ID + "}}")).andExpect(jsonPath("$.success").value(true));
    }

    @Test
    public void unknownOperationIsRefused() throws Exception {
        // The queue length before the request; a refused operation must leave it unchanged, so
        // nothing is queued for the mistyped op type.
        Long before = stringRedisTemplate.opsForList().size(QUEUE);
        mockMvc.perform(json("/task/timer/operate", "{\"id\":" + ID + ",\"opType\":\"Pause\"}")).andExpect(jsonPath("$.success").value(false));
        assertEquals(before, stringRedisTemplate.opsForList().size(QUEUE));
    }

    @Test
    public void jobLogsAndOperationLogAreSearched() throws Exception {
        mockMvc.perform(json("/task/timer/log", "{\"page\":{\"pageNO\":1,\"everyPageCount\":1000}}"))
                .andExpect(jsonPath("$.data.records[?(@.id == " + ID + ")].methodName").value("SystemWebTest"));
        mockMvc.perform(json("/operation/serarch-all", "{\"userName\":\"SystemWebTest\",\"page\":{\"pageNO\":1,\"everyPageCount\":10}}"))
                .andExpect(jsonPath("$.data.items[0].ip").value("10.7.7.1"));
    }

    @Test
    public void appCallIsStoredInTheOperationLog() throws Exception {
        // The account name for an app caller is expected to be "app" plus the id, app7700100 here;
        // old rows are removed so the wait below sees only this call's log.
        jdbcTemplate.update("delete from operation_log where account_name = ?", "app" + ID);
        HttpHeaders headers = new HttpHeaders();
        headers.set("token", appToken(ID, ID));
        // Sent over HTTP to the running server with TestRestTemplate; only the log entry it leaves
        // is checked, not the response.
        restTemplate.exchange("/extend/bcrm/extend-list", HttpMethod.POST, new HttpEntity<>(headers), String.class);
        // Polls up to 50 times at 100 ms, about 5 seconds, since the log row may appear after the
        // response returns.
        for (int i = 0; i < 50 && jdbcTemplate.queryForObject("select count(*) from operation_log where account_name = ?", Integer.class, "app" + ID) == 0; i++) {
            Thread.sleep(100);
        }
        // The app call's log entry must keep its request path and channel 3.
        mockMvc.perform(json("/operation/serarch-all", "{\"page\":{\"pageNO\":1,\"everyPageCount\":100}}"))
                .andExpect(jsonPath("$.data.items[?(@.accountName == 'app" + ID + "')].requestPath").value("/extend/bcrm/extend-list"))
                .andExpect(jsonPath("$.data.items[?(@.accountName == 'app" + ID + "')].channel").value(3));
    }

    @Test
    public void isvProrataIsListedAndChanged() throws Exception {
        mockMvc.perform(post("/isv/weixin/search").session(session)).andExpect(jsonPath("$.data.agentWXIsvCommons[?(@.id == " + ID + ")].name").value("SystemWebTest-wx"));
        mockMvc.perform(post("/isv/alipay/search").session(session)).andExpect(jsonPath("$.data.agentAliIsvCommons[?(@.id == " + ID + ")].publicKey").value("pk7"));
        mockMvc.perform(post("/isv/listWx").session(session)).andExpect(jsonPath("$.data[?(@.id == " + ID + ")].name").value("SystemWebTest-wx"));
        mockMvc.perform(post("/isv/listAli").session(session)).andExpect(jsonPath("$.data[?(@.id == " + ID + ")].name").value("SystemWebTest-ali"));
        // Writes newProrata to new_prorata, which the info request later returns; effectTime is
        // given in epoch milliseconds.
        mockMvc.perform(json("/isv/weixin/edit-prorata", "{\"id\":" + ID + ",\"newProrata\":0.25,\"effectTime\":1893456000000}")).andExpect(jsonPath("$.success").value(true));
        // Compared as doubles with a 1e-9 tolerance, because the column is read back as a Double.
        assertEquals(0.25, jdbcTemplate.queryForObject("select new_prorata from wx_isv where id = ?", Double.class, ID), 1e-9);
        mockMvc.perform(json("/isv/alipay/edit-prorata", "{\"id\":" + ID + ",\"newProrata\":0.35,\"effectTime\":1893456000000}")).andExpect(jsonPath("$.success").value(true));
        assertEquals(0.35, jdbcTemplate.queryForObject("select new_prorata from ali_isv where id = ?", Double.class, ID), 1e-9);
        mockMvc.perform(post("/isv/weixin/info").session(session).param("id", "" + ID)).andExpect(jsonPath("$.data.newProrata").value(0.25));
        mockMvc.perform(post("/isv/alipay/info").session(session).param("id", "" + ID)).andExpect(jsonPath("$.data.newProrata").value(0.35));
        // An id with no seeded row, sent without an effect time, must be refused.
        mockMvc.perform(json("/isv/weixin/edit-prorata", "{\"id\":" + (ID + 99) + ",\"newProrata\":0.1}")).andExpect(jsonPath("$.success").value(false));
    }

    @Test
    public void isvFeeRatesAreSavedSwitchedAndReadBack() throws Exception {
        // A nanoTime-based ISV id has no rows yet, so the sums and reads below see only this
        // test's writes.
        long isv = System.nanoTime();
        // The isvId, payChannelId and payEntry fragment identifies the setting in every save and
        // in the final read.
        String key = "\"isvId\":" + isv + ",\"payChannelId\":3,\"payEntry\":1";
        mockMvc.perform(json("/isv-fee-rate/update-basic-setting", "{" + key + ",\"feeRate\":0.38,\"payFeeRate\":0.2,\"commissionRate\":0.1}"))
                .andExpect(jsonPath("$.success").value(true));
        // Only payType 1 is saved as a senior setting, yet the read below also expects a second
        // senior entry with payType 2.
        mockMvc.perform(json("/isv-fee-rate/update-senior-setting", "{" + key + ",\"payType\":1,\"feeRate\":0.6,\"payFeeRate\":0.3,\"commissionRate\":0.2}"))
                .andExpect(jsonPath("$.success").value(true));
        // Sums new_enable_setting over all of this ISV's rows.
        String newEnable = "select sum(new_enable_setting) from isv_fee_rate_setting where isv_id = ?";
        mockMvc.perform(json("/isv-fee-rate/disable-senior-setting", "{\"isvId\":" + isv + "}")).andExpect(jsonPath("$.success").value(true));
        assertEquals(0, (int) jdbcTemplate.queryForObject(newEnable, Integer.class, isv));
        mockMvc.perform(json("/isv-fee-rate/enable-senior-setting", "{\"isvId\":" + isv + "}")).andExpect(jsonPath("$.success").value(true));
        // After disabling, the sum over the rows this test saved is 0; after enabling, it is 2.
        assertEquals(2, (int) jdbcTemplate.queryForObject(newEnable, Integer.class, isv));
        // The read must return the basic rates, the senior rates with a payType label, and
        // enableSetting true after the enable call.
        mockMvc.perform(json("/isv-fee-rate/setting", "{" + key + "}"))
                .andExpect(jsonPath("$.data.basicSetting.feeRate").value(0.38)).andExpect(jsonPath("$.data.basicSetting.commissionRate").value(0.1))
                .andExpect(jsonPath("$.data.seniorSettingList[0].feeRate").value(0.6)).andExpect(jsonPath("$.data.seniorSettingList[0].payTypeName").value("扫码支付"))
                .andExpect(jsonPath("$.data.seniorSettingList[1].payType").value(2)).andExpect(jsonPath("$.data.enableSetting").value(true));
    }

    @Test
    public void negativeIsvFeeRateIsRefused() throws Exception {
        long isv = System.nanoTime();
        // A negative feeRate must fail with a validation message and write no row for the ISV.
        mockMvc.perform(json("/isv-fee-rate/update-basic-setting", "{\"isvId\":" + isv + ",\"payChannelId\":3,\"payEntry\":1,\"feeRate\":-0.1,\"payFeeRate\":0.2,\"commissionRate\":0.1}"))
                .andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.err_msg").value("费率不能小于0"));
        assertEquals(0, (int) jdbcTemplate.queryForObject("select count(*) from isv_fee_rate_setting where isv_id = ?", Integer.class, isv));
    }
}
