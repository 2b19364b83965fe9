/*
 * Exercises shared services through the beans the application wires. The SMS interface pushes a
 * JSON message onto a Redis list. The routing DataSource switches between master and slave pools.
 * The Aliyun interface opens an Alipay shop and reads its state. The SMS test removes its own
 * entry from the shared list, and the routing test resets the choice in finally so later work goes
 * to master.
 */
package com.brivitra.agent.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brivitra.agent.WebTestSupport;
import com.brivitra.agent.common.datasource.datasource.DynamicDataSource;
import com.brivitra.agent.common.sal.AliyunInterface;
import com.brivitra.agent.common.sal.RedisSMSInterface;
import com.brivitra.agent.common.sal.dto.CodeMsg;
import com.brivitra.partner.platform.model.InAliPayMerchant;
import com.fasterxml.jackson.databind.JsonNode;
import java.util.List;
import java.util.Map;
import javax.sql.DataSource;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.test.util.ReflectionTestUtils;
import standin.channel.Ids;

/** 006/007 shared services as the program wires them: SMS queue, data source routing, Alipay shop calls through agent-sign. */
public class CommonServicesTest extends WebTestSupport {

    @Autowired
    private RedisSMSInterface redisSMSInterface;
    @Autowired
    @Qualifier("newAliyunInterfaceImpl")
    private AliyunInterface aliyunInterface;
    @Autowired
    private DataSource dataSource;

    @Test
    public void smsCodeIsQueuedWithItsContent() throws Exception {
        // For a non-negative clock value, the remainder plus ten million is eight digits, e.g.
        // remainder 1234 gives 1700 followed by 10001234. This lets the test pick out its own
        // entry among other queued messages.
        String phone = "1700" + (System.nanoTime() % 10_000_000L + 10_000_000L);
        redisSMSInterface.pushRongLianSMS(phone, 3, new CodeMsg("482910"), "482910");
        List<String> queued = stringRedisTemplate.opsForList().range("ronglian_sfyz_sms", 0, -1);
        String mine = queued.stream().filter(m -> m.contains(phone)).findFirst().orElse(null);
        // The entry is removed before the asserts, so a failing check leaves nothing behind on the
        // shared list; a count of 0 removes every equal entry.
        stringRedisTemplate.opsForList().remove("ronglian_sfyz_sms", 0, mine);
        JsonNode msg = objectMapper.readTree(mine);
        assertEquals(3, msg.get("type").asInt());
        assertEquals(phone, msg.get("rec_num").asText());
        // sms_param holds the CodeMsg as a JSON string inside the message, while message carries
        // the code text itself as its first element.
        assertEquals("{\"code\":\"482910\"}", msg.get("sms_param").asText());
        assertEquals("482910", msg.get("message").get(0).asText());
    }

    /** No program method carries @DataSourceChange, so the routing the aspect sets is checked on the program's DataSource. */
    @Test
    @SuppressWarnings("unchecked")
    public void slaveIsUsedWhileChosenAndMasterAfterwards() {
        // The pools are read by reflection from the routing data source's resolvedDataSources map,
        // so the chosen target can be compared by identity.
        Map<Object, DataSource> pools = (Map<Object, DataSource>) ReflectionTestUtils.getField(dataSource, "resolvedDataSources");
        assertNotEquals(pools.get("master"), pools.get("slave"));
        // useSlave sets the choice that determineTargetDataSource reads. The reset in finally
        // returns routing to master even when an assert fails, because otherwise the choice would
        // stay set.
        DynamicDataSource.useSlave();
        try {
            assertSame(pools.get("slave"), ReflectionTestUtils.invokeMethod(dataSource, "determineTargetDataSource"));
            assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject("select 1", Integer.class));
        } finally {
            DynamicDataSource.reset();
        }
        assertSame(pools.get("master"), ReflectionTestUtils.invokeMethod(dataSource, "determineTargetDataSource"));
    }

    @Test
    public void alipayShopIsOpenedThroughAgentSignAndItsStateRead() throws Exception {
        InAliPayMerchant shop = new InAliPayMerchant();
        shop.setStoreId("7000301");
        shop.setMainShopName("CommonServicesTest shop");
        shop.setLongitude("120.1");
        shop.setLatitude("30.2");
        String token = "token-CommonServicesTest";
        InAliPayMerchant opened = aliyunInterface.aliOpenShop(shop, "app7000301", "aliKey", "publicKey", token);
        // The expected apply id is 2 followed by 19 digits built from the token and store id,
        // which are the same inputs the call sent.
        String applyId = "2" + Ids.digits("apply:" + token + ":7000301", 19);
        assertEquals(applyId, opened.getApplyId());
        assertEquals("AUDITING", opened.getAuditStatus());

        InAliPayMerchant state = aliyunInterface.getOpenShopStateActive(applyId, "app7000301", "aliKey", "publicKey", token);
        assertEquals(Byte.valueOf((byte) 2), state.getOpenShopStatus());
        assertEquals(Byte.valueOf((byte) 1), state.getPayStatus());
        // An apply id that was never issued, made by putting 1 in front, comes back with open
        // status 3 and an error message naming that id.
        InAliPayMerchant unknown = aliyunInterface.getOpenShopStateActive("1" + applyId, "app7000301", "aliKey", "publicKey", token);
        assertEquals(Byte.valueOf((byte) 3), unknown.getOpenShopStatus());
        assertTrue(unknown.getErrorMsg().contains("1" + applyId));
    }

    @Test
    public void shopWithoutMainNameIsRefusedWithTheGatewayReason() throws Exception {
        InAliPayMerchant shop = new InAliPayMerchant();
        shop.setStoreId("7000302");
        shop.setLongitude("120.1");
        shop.setLatitude("30.2");
        // Without a main shop name the call does not throw; it returns an object with no apply id
        // and the gateway's reason in errorMsg.
        InAliPayMerchant refused = aliyunInterface.aliOpenShop(shop, "app7000302", "aliKey", "publicKey", "token-7000302");
        assertEquals(null, refused.getApplyId());
        assertEquals("store_id and main_shop_name are required", refused.getErrorMsg());
    }
}
