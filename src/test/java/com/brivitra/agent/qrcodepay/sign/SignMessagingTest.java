/*
 * Tests share the id block BASE to BASE+999, and each test takes its own offset. The first setUp
 * in the JVM deletes that block from every table once, and each test then gets a fresh HttpServer
 * on a free local port. Its /notice handler records each body in posted and answers from answers,
 * or SUCCESS when that queue is empty. Registrations store that URL as return_url, so notices sent
 * by the program arrive there. Some tests send through the real producers and wait with await for
 * the consumers' database writes. Others call services directly, or build a
 * SignSuccessAdviceServiceImpl whose producer collects messages in a list.
 */
package com.brivitra.agent.qrcodepay.sign;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivitra.agent.WebTestSupport;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.repository.WXPayMerchantRepository;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.dto.RegionAllDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.mq.producer.SignMerchantSuccessProducer;
import com.brivitra.agent.qrcodepay.sign.mvc.mq.producer.SignSuccessAdviceProducer;
import com.brivitra.agent.qrcodepay.sign.mvc.mq.producer.UpdateSignMerchantBaseProducer;
import com.brivitra.agent.qrcodepay.sign.mvc.service.MerchantSignedService;
import com.brivitra.agent.qrcodepay.sign.mvc.service.RegionService;
import com.brivitra.agent.qrcodepay.sign.mvc.service.SignMerchantSuccessService;
import com.brivitra.agent.qrcodepay.sign.mvc.service.SignPaymentEventService;
import com.brivitra.agent.qrcodepay.sign.mvc.service.condition.SaveMerchantSignedCondition;
import com.brivitra.agent.qrcodepay.sign.mvc.service.config.RocketMqConfig;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.ReturnMessage;
import com.brivitra.agent.qrcodepay.sign.mvc.service.impl.SignSuccessAdviceServiceImpl;
import com.brivitra.partner.platform.dao.InMerchantRegisterMapper;
import com.brivitra.partner.platform.dao.InMerchantRegisterReturnBackrMapper;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Callable;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.rocketmq.client.impl.MQClientManager;
import org.apache.rocketmq.client.impl.consumer.DefaultMQPushConsumerImpl;
import org.apache.rocketmq.client.impl.consumer.MQConsumerInner;
import org.apache.rocketmq.client.impl.factory.MQClientInstance;
import org.apache.rocketmq.client.producer.DefaultMQProducer;
import org.apache.rocketmq.client.producer.SendResult;
import org.apache.rocketmq.common.ServiceState;
import org.apache.rocketmq.common.message.Message;
import org.apache.rocketmq.common.protocol.heartbeat.SubscriptionData;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The sign messages end to end (SignRunner at startup, the RocketMQ producers and consumers, the
 * services behind them) against the real broker and database; notices go to a local listener.
 */
public class SignMessagingTest extends WebTestSupport {

    /**
     * Offsets used: +1 and +2 regions; +10, +20, +21, +30, +40, +41, +50, +60 and +70 merchants;
     * +900 manager and +901 agent. All lie inside the cleanup range.
     */
    private static final long BASE = 7_400_000L;
    private static final String NAME = "SignMessagingTest";
    /**
     * JUnit makes a new instance per test, so the flag is static to run the cleanup once per JVM
     * rather than before every test.
     */
    private static boolean cleaned;

    @Autowired private RegionService regionService;
    @Autowired private MerchantSignedService merchantSignedService;
    @Autowired private SignMerchantSuccessService signMerchantSuccessService;
    @Autowired private SignPaymentEventService signPaymentEventService;
    @Autowired private UpdateSignMerchantBaseProducer updateSignMerchantBaseProducer;
    @Autowired private SignMerchantSuccessProducer signMerchantSuccessProducer;
    @Autowired private DefaultMQProducer signProducer;
    @Autowired private RocketMqConfig rocketMqConfig;
    @Autowired private InMerchantRegisterMapper inMerchantRegisterMapper;
    @Autowired private InMerchantRegisterReturnBackrMapper inMerchantRegisterReturnBackrMapper;
    @Autowired private WXPayMerchantRepository wxPayMerchantRepository;

    private HttpServer server;
    /**
     * Synchronized because the server's handler threads add bodies while the test thread reads
     * them.
     */
    private final List<String> posted = Collections.synchronizedList(new ArrayList<>());
    /**
     * The test queues answers before a request; each request takes the next one, in order.
     */
    private final ConcurrentLinkedQueue<String> answers = new ConcurrentLinkedQueue<>();
    /**
     * The millisecond suffix makes flag ids and merchant numbers differ from earlier runs whose
     * rows are still present until the next cleanup.
     */
    private final String run = String.valueOf(System.currentTimeMillis());

    @Before
    public void setUp() throws Exception {
        if (!cleaned) {
            // Each string ends with its key column, so the concatenation forms, for example,
            // "delete from merchant_register where id between ? and ?".
            for (String t : new String[]{"merchant_register_return_backr where merchant_register_id", "merchant_register where id",
                    "open_application where id", "region where id", "merchant where id"}) {
                jdbcTemplate.update("delete from " + t + " between ? and ?", BASE, BASE + 999);
            }
            // These tables are all keyed by merchant_id.
            for (String t : new String[]{"sign_merchant_base_info", "wx_pay_merchant", "sign_lkl_poly_merchant", "sign_my_bank_merchant",
                    "ali_pay_merchant", "pay_merchant_channel", "sign_my_bank_fee", "sign_audit_msg", "sign_merchant_fee"}) {
                jdbcTemplate.update("delete from " + t + " where merchant_id between ? and ?", BASE, BASE + 999);
            }
            cleaned = true;
        }
        // Port 0 lets the system choose a free port; insertRegistration reads it back from
        // getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/notice", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                // Reads until read returns -1, so the whole body is recorded as one UTF-8 string.
                for (int n; (n = in.read(b)) > 0; ) {
                    buf.write(b, 0, n);
                }
                posted.add(new String(buf.toByteArray(), StandardCharsets.UTF_8));
            }
            // A test that needs a failed answer queues "FAIL" first; every other request is
            // answered SUCCESS.
            String answer = answers.isEmpty() ? "SUCCESS" : answers.poll();
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            // The content length must be sent before the body is written.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        // stop(0) frees the port at once; setUp makes a new server for the next test.
        server.stop(0);
    }

    @Test
    public void startupFillsRegionCacheAndStartsTheFourConsumers() throws Exception {
        // The key exists before this test writes anything, so it was filled at startup.
        assertTrue("SignRunner fills the region cache at startup", stringRedisTemplate.hasKey("BCRM_WEB_ALL_REGION"));
        // Inserts a province BASE+1 at level 1 under pid 1, and a city BASE+2 at level 2 under
        // that province.
        jdbcTemplate.update("insert into region (id, pid, code, name, level) values (?, 1, ?, ?, 1), (?, ?, ?, ?, 2)",
                BASE + 1, "T4P" + BASE, NAME + " province", BASE + 2, BASE + 1, "T4C" + BASE, NAME + " city");
        // Dropping the key and calling setRegionRedis rebuilds the cache from the region table,
        // new rows included.
        stringRedisTemplate.delete("BCRM_WEB_ALL_REGION");
        regionService.setRegionRedis();

        // The cache holds a JSON array of nodes; the test expects code as value, name as label,
        // and cities nested as children.
        RegionAllDTO province = JSON.parseArray(stringRedisTemplate.opsForValue().get("BCRM_WEB_ALL_REGION"), RegionAllDTO.class)
                .stream().filter(r -> r.getId() == BASE + 1).findFirst().orElse(null);
        assertNotNull(province);
        assertEquals("T4P" + BASE, province.getValue());
        assertEquals(NAME + " province", province.getLabel());
        assertEquals(1, province.getChildren().size());
        assertEquals("T4C" + BASE, province.getChildren().get(0).getValue());

        // Each consumer group is the configured group plus a suffix, and each must be running and
        // subscribed on the topic to its configured tag.
        String group = rocketMqConfig.getGroup();
        assertEquals(rocketMqConfig.getSignSuccess(), runningSubscription(group + "SignMerchantSuccessConsumer"));
        assertEquals(rocketMqConfig.getSignEvent(), runningSubscription(group + "SignPaymentEventConsumer"));
        assertEquals(rocketMqConfig.getSignSuccessAdvice(), runningSubscription(group + "SignSuccessAdviceConsumer"));
        assertEquals(rocketMqConfig.getSignBase(), runningSubscription(group + "UpdateSignMerchantBaseConsumer"));
    }

    @Test
    public void submittingASignedMerchantCreatesItsChannelRecords() throws Exception {
        long merchantId = BASE + 10;
        insertMerchant(merchantId, "T4PAY" + run);
        insertBaseInfo(merchantId, NAME + " pay");
        SaveMerchantSignedCondition condition = new SaveMerchantSignedCondition();
        condition.setMerchantId(merchantId);
        condition.setManagerId(BASE + 900);
        // The channel rows are written after this call returns, so await polls until three exist.
        merchantSignedService.submitMerchantSigned(condition);

        List<Integer> channels = await(() -> jdbcTemplate.queryForList(
                "select pay_channel_id from pay_merchant_channel where merchant_id = ? order by pay_channel_id", Integer.class, merchantId),
                l -> l.size() == 3);
        // Channel ids come back in order 1, 13, 14, and each named table gets the base info's
        // merchant name.
        assertEquals(Arrays.asList(1, 13, 14), channels);
        assertEquals(NAME + " pay", jdbcTemplate.queryForObject("select merchant_name from wx_pay_merchant where merchant_id = ?", String.class, merchantId));
        assertNotNull("the WeChat record is read back", wxPayMerchantRepository.fromByMerchantId(new MerchantId(merchantId)));
        assertEquals(NAME + " pay", jdbcTemplate.queryForObject("select lakala_merchant_name from sign_lkl_poly_merchant where merchant_id = ?", String.class, merchantId));
        assertEquals(NAME + " pay", jdbcTemplate.queryForObject("select merchant_name from sign_my_bank_merchant where merchant_id = ?", String.class, merchantId));
    }

    @Test
    public void paymentEventLeavesChannelsUnderAuditOrSignedAlone() {
        long merchantId = BASE + 70;
        insertMerchant(merchantId, "T4AUDIT" + run);
        insertBaseInfo(merchantId, NAME + " new");
        // Channel rows already exist with status or sign_status 2 and "old" names.
        jdbcTemplate.update("insert into wx_pay_merchant (merchant_id, merchant_name, status) values (?, 'wx old', 2)", merchantId);
        jdbcTemplate.update("insert into sign_lkl_poly_merchant (merchant_id, lakala_merchant_name, sign_status) values (?, 'lkl old', 2)", merchantId);
        jdbcTemplate.update("insert into sign_my_bank_merchant (merchant_id, merchant_name, sign_status) values (?, 'bank old', 2)", merchantId);

        // signPayment runs synchronously here; the test expects every old name kept and no
        // pay_merchant_channel row added.
        signPaymentEventService.signPayment(merchantId, BASE + 900);

        assertEquals("wx old", jdbcTemplate.queryForObject("select merchant_name from wx_pay_merchant where merchant_id = ?", String.class, merchantId));
        assertEquals("lkl old", jdbcTemplate.queryForObject("select lakala_merchant_name from sign_lkl_poly_merchant where merchant_id = ?", String.class, merchantId));
        assertEquals("bank old", jdbcTemplate.queryForObject("select merchant_name from sign_my_bank_merchant where merchant_id = ?", String.class, merchantId));
        assertEquals(Integer.valueOf(0), jdbcTemplate.queryForObject("select count(*) from pay_merchant_channel where merchant_id = ?", Integer.class, merchantId));
    }

    @Test
    public void updateBaseMessageCopiesTheLakalaRecordIntoBaseInfo() throws Exception {
        long merchantId = BASE + 20;
        insertMerchant(merchantId, "T4BASE" + run);
        insertBaseInfo(merchantId, "old name");
        // contact_name is set so the test can show that a field the Lakala row does not carry is
        // left unchanged.
        jdbcTemplate.update("update sign_merchant_base_info set contact_name = 'kept' where merchant_id = ?", merchantId);
        jdbcTemplate.update("insert into sign_lkl_poly_merchant (merchant_id, lakala_merchant_name, biz_name, account_kind, id_card, sign_status) "
                + "values (?, ?, 'lkl short', 57, 'ID-T4', 2)", merchantId, NAME + " lkl");

        // With channel 13, the test expects the consumer to copy the sign_lkl_poly_merchant row
        // into the base info.
        updateSignMerchantBaseProducer.updateSignMerchantBaseMq(merchantId, 13L, signProducer);

        // Waits until business_merchant_name changes to the Lakala name, since the consumer
        // applies the message later.
        Map<String, Object> base = await(() -> jdbcTemplate.queryForMap("select * from sign_merchant_base_info where merchant_id = ?", merchantId),
                m -> (NAME + " lkl").equals(m.get("business_merchant_name")));
        assertEquals("lkl short", base.get("short_name"));
        assertEquals("ID-T4", base.get("certificate_code"));
        assertEquals(1, ((Number) base.get("bank_account_type")).intValue());
        assertEquals("kept", base.get("contact_name"));
    }

    @Test
    public void updateBaseMessageKeepsTheMyBankContactMobile() throws Exception {
        long merchantId = BASE + 21;
        insertMerchant(merchantId, "T4MYB" + run);
        insertBaseInfo(merchantId, "old name");
        jdbcTemplate.update("insert into sign_my_bank_merchant (merchant_id, merchant_name, contact_mobile, principal_mobile) values (?, ?, '13800000001', '13900000002')",
                merchantId, NAME + " myb");

        // With channel 14, the test expects the sign_my_bank_merchant row to be copied.
        updateSignMerchantBaseProducer.updateSignMerchantBaseMq(merchantId, 14L, signProducer);

        Map<String, Object> base = await(() -> jdbcTemplate.queryForMap("select * from sign_merchant_base_info where merchant_id = ?", merchantId),
                m -> (NAME + " myb").equals(m.get("business_merchant_name")));
        // The base info takes contact_mobile, not principal_mobile.
        assertEquals("13800000001", base.get("contact_mobile"));
    }

    /** Answered SUCCESS (duplicate deliveries of the notice then change nothing); the retry rule is tested below. */
    @Test
    public void merchantSuccessPostsSignedNoticeAndRecordsTheAnswer() throws Exception {
        long merchantId = BASE + 30;
        String merchantNo = "T4OK" + run;
        insertRegistration(merchantId, merchantNo, (byte) 4);

        // Sends through the real broker; the consumer posts the notice to this test's server and
        // updates the registration.
        signMerchantSuccessProducer.sendSuccessMq(merchantId, signProducer);

        // return_status turns 1 once the SUCCESS answer has been recorded.
        Map<String, Object> register = await(() -> jdbcTemplate.queryForMap("select * from merchant_register where id = ?", merchantId),
                m -> ((Number) m.get("return_status")).intValue() == 1);
        JSONObject notice = JSON.parseObject(posted.get(0));
        // The expected signature is the upper-case MD5 hex of the parameters in name order, then
        // "&key=" and the application key, for example
        // "code=0&merchant_no=X&out_merchant_no=OUTX&status=0&key=key-X".
        String expectedSign = DigestUtils.md5Hex("code=0&merchant_no=" + merchantNo + "&out_merchant_no=OUT" + merchantNo
                + "&status=0&key=key-" + merchantNo).toUpperCase();
        assertEquals(expectedSign, notice.getString("open_sign"));
        assertEquals("APP" + merchantNo, notice.getString("open_appid"));
        assertEquals("0", notice.getString("code"));
        assertEquals(1, ((Number) register.get("status")).intValue());
        // The registration is linked to the base info, whose id is the merchant id.
        assertEquals(merchantId, ((Number) register.get("sign_merchant_base_id")).longValue());
        // queryForObject throws while the row is absent, and await treats that as not reached yet.
        assertEquals(Integer.valueOf(1), await(() -> jdbcTemplate.queryForObject(
                "select return_count from merchant_register_return_backr where merchant_register_id = ?", Integer.class, merchantId), c -> c != null));
    }

    @Test
    public void merchantSuccessWithoutASignedChannelLeavesRegistrationUnsigned() {
        long merchantId = BASE + 40;
        // With MyBank sign status 1, the test expects the registration to stay at status 0.
        insertRegistration(merchantId, "T4NO" + run, (byte) 1);
        signMerchantSuccessService.signSuccess(merchantId);
        assertEquals(Integer.valueOf(0), jdbcTemplate.queryForObject("select status from merchant_register where id = ?", Integer.class, merchantId));
        insertRegistration(merchantId + 1, "T4NULL" + run, (byte) 1);
        // A null sign status likewise leaves the registration at status 0.
        jdbcTemplate.update("update sign_my_bank_merchant set sign_status = null where merchant_id = ?", merchantId + 1);
        signMerchantSuccessService.signSuccess(merchantId + 1);
        assertEquals(Integer.valueOf(0), jdbcTemplate.queryForObject("select status from merchant_register where id = ?", Integer.class, merchantId + 1));
        // Neither case posts a notice.
        assertTrue(posted.isEmpty());
    }

    @Test
    public void failedAnswerRequeuesNoticeWithTheNextDelayLevel() throws Exception {
        long merchantId = BASE + 50;
        String merchantNo = "T4RETRY" + run;
        String url = insertRegistration(merchantId, merchantNo, (byte) 4);
        List<Message> sent = new ArrayList<>();
        // The one post this test makes is answered FAIL.
        answers.add("FAIL");

        // Attempt 2 fails, so the test expects exactly one re-queued message, with delay level 4
        // and time 3 in its body.
        adviceService(sent).returnBack(notice(merchantNo), 2, url);

        assertEquals(1, posted.size());
        assertEquals(1, sent.size());
        assertEquals(4, sent.get(0).getDelayTimeLevel());
        assertEquals(rocketMqConfig.getSignSuccessAdvice(), sent.get(0).getTags());
        JSONObject body = JSON.parseObject(new String(sent.get(0).getBody(), StandardCharsets.UTF_8));
        assertEquals(3, body.getIntValue("time"));
        assertEquals(url, body.getString("returnUrl"));
        // While retries remain, return_status stays 0.
        assertEquals(Integer.valueOf(0), jdbcTemplate.queryForObject("select return_status from merchant_register where id = ?", Integer.class, merchantId));
    }

    @Test
    public void failedLastAttemptRecordsFailureWithoutRequeue() throws Exception {
        long merchantId = BASE + 60;
        String merchantNo = "T4LAST" + run;
        String url = insertRegistration(merchantId, merchantNo, (byte) 4);
        List<Message> sent = new ArrayList<>();
        answers.add("FAIL");

        // At attempt 11 a failed answer re-queues nothing and sets return_status 2, with
        // return_count 11.
        adviceService(sent).returnBack(notice(merchantNo), 11, url);

        assertTrue(sent.isEmpty());
        assertEquals(Integer.valueOf(2), jdbcTemplate.queryForObject("select return_status from merchant_register where id = ?", Integer.class, merchantId));
        assertEquals(Integer.valueOf(11), jdbcTemplate.queryForObject(
                "select return_count from merchant_register_return_backr where merchant_register_id = ?", Integer.class, merchantId));
    }

    // ---- helpers ----

    private void insertMerchant(long id, String flagId) {
        // Every merchant gets manager BASE+900 and agent BASE+901; flagId carries the run suffix.
        jdbcTemplate.update("insert into merchant (id, name, flag_id, manager_id, agent_id) values (?, ?, ?, ?, ?)",
                id, NAME + id, flagId, BASE + 900, BASE + 901);
    }

    private void insertBaseInfo(long merchantId, String name) {
        // The base info id equals the merchant id, and the name serves as both business name and
        // bank account name.
        jdbcTemplate.update("insert into sign_merchant_base_info (id, merchant_id, business_merchant_name, short_name, merchant_type, "
                + "bank_account_type, bank_account_name, bank_account_no, certificate_type, certificate_is_long, certificate_code, "
                + "certificate_name, certificate_holder_type, contact_mobile) values (?, ?, ?, 'short', '04', 1, ?, '6222000011112222', 1, 1, "
                + "'110101199001010011', 'Holder', 1, '13800000000')", merchantId, merchantId, name, name);
    }

    /** A merchant registered through the open platform, with one MyBank channel record of the given sign status. */
    private String insertRegistration(long merchantId, String merchantNo, byte myBankSignStatus) {
        // Points at this test's server, so it must be called after setUp has started it.
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/notice";
        insertMerchant(merchantId, merchantNo);
        insertBaseInfo(merchantId, NAME + " reg");
        // Only merchant_id and sign_status are set on the MyBank row.
        jdbcTemplate.update("insert into sign_my_bank_merchant (merchant_id, sign_status) values (?, ?)", merchantId, myBankSignStatus);
        // The app id "APP" plus the number and the key "key-" plus the number are what the notice
        // signature is checked against.
        jdbcTemplate.update("insert into open_application (id, app_id, `key`, name) values (?, ?, ?, ?)",
                merchantId, "APP" + merchantNo, "key-" + merchantNo, NAME);
        // Status and return_status both start at 0, the values the tests watch change.
        jdbcTemplate.update("insert into merchant_register (id, appid, merchant_no, out_merchant_no, return_url, status, return_status) "
                + "values (?, ?, ?, ?, ?, 0, 0)", merchantId, "APP" + merchantNo, merchantNo, "OUT" + merchantNo, url);
        return url;
    }

    /**
     * code "0" and status "0" are the values inside the signed string.
     */
    private ReturnMessage notice(String merchantNo) {
        ReturnMessage message = new ReturnMessage();
        message.setCode("0");
        message.setMerchant_no(merchantNo);
        message.setStatus("0");
        return message;
    }

    /** The program's notice service, with a producer that keeps what it is given instead of sending it. */
    private SignSuccessAdviceServiceImpl adviceService(List<Message> sent) {
        // Only send(Message) is overridden; it returns null instead of a SendResult.
        DefaultMQProducer keeping = new DefaultMQProducer() {
            @Override
            public SendResult send(Message msg) {
                sent.add(msg);
                return null;
            }
        };
        return new SignSuccessAdviceServiceImpl(inMerchantRegisterMapper, keeping, inMerchantRegisterReturnBackrMapper,
                new SignSuccessAdviceProducer(rocketMqConfig));
    }

    /** The tag that a running push consumer of this group in this JVM subscribes to, or null. */
    @SuppressWarnings("unchecked")
    private String runningSubscription(String group) throws Exception {
        // MQClientManager keeps its client instances in the private factoryTable, and reading that
        // field by reflection reaches every instance in this JVM.
        Field table = MQClientManager.class.getDeclaredField("factoryTable");
        table.setAccessible(true);
        for (MQClientInstance client : ((Map<String, MQClientInstance>) table.get(MQClientManager.getInstance())).values()) {
            MQConsumerInner inner = client.selectConsumer(group);
            // Only a running push consumer counts; one that is registered but not running yields
            // null.
            if (inner instanceof DefaultMQPushConsumerImpl && ((DefaultMQPushConsumerImpl) inner).getServiceState() == ServiceState.RUNNING) {
                for (SubscriptionData s : inner.subscriptions()) {
                    // Subscriptions to other topics are skipped; getSubString is the tag
                    // expression.
                    if (s.getTopic().equals(rocketMqConfig.getTopic())) {
                        return s.getSubString();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Polls every 500 ms for up to 90 s and returns the first value that passes done. An absent
     * row counts as not yet, while any other exception ends the wait at once. On timeout,
     * AssertionError reports the last value read.
     */
    private static <T> T await(Callable<T> read, java.util.function.Predicate<T> done) throws Exception {
        long end = System.currentTimeMillis() + 90_000;
        T value = null;
        while (System.currentTimeMillis() < end) {
            try {
                value = read.call();
                if (done.test(value)) {
                    return value;
                }
            } catch (org.springframework.dao.EmptyResultDataAccessException e) {
                value = null;
            }
            Thread.sleep(500);
        }
        throw new AssertionError("not reached in 90 s, last: " + value);
    }
}
