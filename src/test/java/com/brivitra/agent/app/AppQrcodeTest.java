/*
 * Drives QR-code activation and audio-device binding through the app endpoints, for one merchant
 * with one store and one store user. data() first clears the seeded rows, starting with
 * audio_qrcode_ref, which it finds through the merchant's qrcode rows. It then seeds the merchant,
 * store and store user, a single qrcode_unactivated entry, and a user row whose md5-hashed
 * password the untie endpoint checks. activate() is the shared first step: it activates that entry
 * and returns the qrcode id recorded on it, and the tests then edit, bind and untie that code.
 */
package com.brivitra.agent.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Before;
import org.junit.Test;

/** QR-code activation (/app/qrcode) and audio devices bound to QR codes (/app/audio). */
public class AppQrcodeTest extends AppTestSupport {

    static final long MER = 7_505_900L, STORE = 7_505_901L, STORE_USER = 7_505_902L, UNACT = 7_505_910L, MGR = 7_505_920L;
    /**
     * The 16-character device number passes the binding format check, while "x" in the third
     * binding test fails it.
     */
    static final String DEVICE = "AB75050000000001";
    private String t;

    @Before
    public void data() throws Exception {
        // This must run before the qrcode delete, because it locates reference rows through MER's
        // qrcode rows.
        jdbcTemplate.update("delete from audio_qrcode_ref where qrcode_id in (select id from qrcode where merchant_id = ?)", MER);
        jdbcTemplate.update("delete from audio where device_num = ?", DEVICE);
        jdbcTemplate.update("delete from qrcode where merchant_id = ?", MER);
        jdbcTemplate.update("delete from qrcode_unactivated where id = ?", UNACT);
        jdbcTemplate.update("delete from store_user where id = ?", STORE_USER);
        jdbcTemplate.update("delete from store where id = ?", STORE);
        jdbcTemplate.update("delete from merchant where id = ?", MER);
        // The user row is removed by manager_id because its insert supplies no id.
        jdbcTemplate.update("delete from user where manager_id = ?", MGR);
        jdbcTemplate.update("insert into merchant(id, name, status) values (?, 'AppQrcodeTest-m', 0)", MER);
        jdbcTemplate.update("insert into store(id, merchant_id, store_name) values (?, ?, 'AppQrcodeTest-s')", STORE, MER);
        jdbcTemplate.update("insert into store_user(id, merchant_id, store_id, realname) values (?, ?, ?, 'AppQrcodeTest-u')", STORE_USER, MER, STORE);
        jdbcTemplate.update("insert into qrcode_unactivated(id) values (?)", UNACT);
        // The password is stored as md5('pw7505'); the untie test sends the plain pw7505 and
        // expects success.
        jdbcTemplate.update("insert into user(manager_id, username, password, enable) values (?, 'AppQrcodeTest', md5('pw7505'), 0)", MGR);
        t = token(7_505_930L, MGR, "0003");
    }

    private long activate() throws Exception {
        // The content URL ends in id=UNACT, which names the unactivated entry to activate. The
        // store user and amount are also attached.
        String body = "{\"content\":\"http://127.0.0.1:8081/api/qrcode/activated-commit?id=" + UNACT + "\",\"merchantId\":" + MER
                + ",\"storeId\":" + STORE + ",\"storeUserId\":" + STORE_USER + ",\"name\":\"q1\",\"amount\":12.5}";
        JsonNode r = json(t, "/app/qrcode/activate", body);
        assertTrue(r.toString(), r.get("success").asBoolean());
        // Activation writes the new code's id into qrcode_unactivated.qrcode_id, so reading it
        // back yields the qrcode id.
        return jdbcTemplate.queryForObject("select qrcode_id from qrcode_unactivated where id = ?", Long.class, UNACT);
    }

    @Test
    public void activatesShowsModifiesAndUntiesQrcode() throws Exception {
        long q = activate();
        assertEquals("q1", jdbcTemplate.queryForObject("select name from qrcode where id = ?", String.class, q));
        // The path differs from the first activation but the id is the same, and the code is
        // reported as already activated.
        assertEquals("二维码已激活", msg(json(t, "/app/qrcode/activate", "{\"content\":\"http://127.0.0.1:8081/x?id=" + UNACT + "\",\"merchantId\":" + MER
                + ",\"storeId\":" + STORE + ",\"name\":\"q2\"}")));
        // merchantId and storeId 1 are not seeded rows, yet the message is about empty content, so
        // content is checked first.
        assertEquals("二维码内容不能为空", msg(json(t, "/app/qrcode/activate", "{\"merchantId\":1,\"storeId\":1,\"name\":\"x\"}")));

        JsonNode info = json(t, "/app/qrcode/info", "{\"qrcodeId\":" + q + ",\"merchantId\":" + MER + "}");
        assertEquals(info.toString(), "AppQrcodeTest-u", info.at("/data/storeUserName").asText());
        assertTrue(json(t, "/app/qrcode/modify", "{\"qrcodeId\":" + q + ",\"merchantId\":" + MER + ",\"qrcodeName\":\"q3\"}").get("success").asBoolean());
        assertEquals("q3", jdbcTemplate.queryForObject("select name from qrcode where id = ?", String.class, q));

        // A wrong password is refused. The correct one sets the qrcode status to 1 and clears
        // qrcode_id, so the non-null count below is 0.
        assertEquals("密码有误", msg(json(t, "/app/qrcode/untied", "{\"password\":\"bad\",\"qrcodeId\":" + q + ",\"merchantId\":" + MER + "}")));
        assertTrue(json(t, "/app/qrcode/untied", "{\"password\":\"pw7505\",\"qrcodeId\":" + q + ",\"merchantId\":" + MER + "}").get("success").asBoolean());
        assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject("select status from qrcode where id = ?", Integer.class, q));
        assertEquals(Integer.valueOf(0), jdbcTemplate.queryForObject("select count(qrcode_id) from qrcode_unactivated where id = ?", Integer.class, UNACT));
    }

    @Test
    public void configStoresAndStoreUsers() throws Exception {
        // The returned URL prefix matches the one activate() puts into content.
        assertEquals("http://127.0.0.1:8081/api/qrcode/activated-commit?id=", form(t, "/app/qrcode/config").at("/data/qrcodeActivateUrl").asText());
        assertEquals(STORE, json(t, "/app/qrcode/store-list", "{\"merchantId\":" + MER + "}").at("/data/storeList/0/storeId").asLong());
        assertEquals("AppQrcodeTest-u", json(t, "/app/qrcode/store-user-list", "{\"merchantId\":" + MER + ",\"storeId\":" + STORE + "}")
                .at("/data/storeUserList/0/storeUserName").asText());
        // The store-user list requires storeId even when merchantId is present.
        assertEquals("门店id不能为空", msg(json(t, "/app/qrcode/store-user-list", "{\"merchantId\":" + MER + "}")));
    }

    @Test
    public void bindsListsAndUntiesAudioDevice() throws Exception {
        long q = activate();
        jdbcTemplate.update("insert into audio(device_num, status) values (?, 1)", DEVICE);
        // qrcodeId is sent as a JSON string here, while the qrcode endpoints above receive it as a
        // number.
        String bind = "{\"qrcodeId\":\"" + q + "\",\"merchantId\":" + MER + ",\"deviceNum\":\"" + DEVICE + "\"}";
        assertTrue(json(t, "/app/audio/qrcode-binding", bind).get("success").asBoolean());
        // Sending the same binding body again is refused.
        assertEquals("该二维码已经绑定 请勿重新绑定", msg(json(t, "/app/audio/qrcode-binding", bind)));
        assertEquals("设备号格式不匹配", msg(json(t, "/app/audio/qrcode-binding", "{\"qrcodeId\":\"" + q + "\",\"merchantId\":" + MER + ",\"deviceNum\":\"x\"}")));

        JsonNode list = json(t, "/app/audio/qrcode-list", "{\"merchantId\":" + MER + ",\"page\":{\"pageNO\":1,\"everyPageCount\":10}}");
        assertEquals(list.toString(), "q1", list.at("/data/qrcodeList/0/qrcodeName").asText());
        JsonNode audios = json(t, "/app/audio/audio-list", "{\"qrcodeId\":" + q + ",\"merchantId\":" + MER + "}");
        assertEquals(audios.toString(), DEVICE, audios.at("/data/audioList/0/deviceNum").asText());
        // The lookup uses only the device number and reaches the store name through the bound
        // code.
        JsonNode infos = json(t, "/app/audio/qrcode-info-list", "{\"deviceNum\":\"" + DEVICE + "\"}");
        assertEquals(infos.toString(), "AppQrcodeTest-s", infos.at("/data/qrcodeInfoList/0/storeName").asText());
        // Edit reuses the binding body and succeeds even though the code is already bound.
        assertTrue(json(t, "/app/audio/qrcode-edit", bind).get("success").asBoolean());

        assertTrue(json(t, "/app/audio/qrcode-untied", "{\"qrcodeId\":\"" + q + "\",\"merchantId\":" + MER + "}").get("success").asBoolean());
        assertEquals(Integer.valueOf(0), jdbcTemplate.queryForObject("select count(*) from audio_qrcode_ref where qrcode_id = ?", Integer.class, q));
        // Untie without a qrcodeId fails.
        assertFalse(json(t, "/app/audio/qrcode-untied", "{\"merchantId\":" + MER + "}").get("success").asBoolean());
    }
}
