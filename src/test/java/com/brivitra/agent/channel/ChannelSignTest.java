/*
 * Runs merchant sign-up with two payment channels through the application beans. The MyBank test
 * rebuilds a merchant row and submits the four form steps in order. It then sends the application,
 * refreshes its result, and checks the numbers and status written to sign_my_bank_merchant and the
 * channel row. The Bestpay test sends one phone number through the login-number check and compares
 * the operator number with one built from the institution code and that phone.
 */
package com.brivitra.agent.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivitra.agent.WebTestSupport;
import com.brivitra.agent.qrcodepay.sign.ddd.application.SignBestMerchantApplication;
import com.brivitra.agent.qrcodepay.sign.ddd.application.SignMyBankMerchantApplication;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitMyBankFirstStepCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitMyBankSecondStepCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitMyBankThirdStepCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.dto.BestPayCheckResult;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.SignMyBankMerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.dto.MyBankMerchantResult;
import java.util.Map;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import standin.channel.Ids;

/** Merchant sign-up with payment channels through the program's own 005 application classes and the channel SDK stand-ins. */
public class ChannelSignTest extends WebTestSupport {

    /**
     * MERCHANT keys every table the MyBank test clears, and FLAG is the merchant's flag_id, from
     * which the expected merchant, smid and account numbers are built.
     */
    private static final long MERCHANT = 7_000_101L;
    private static final String FLAG = "ChannelSignTest7000101";

    @Autowired
    private SignMyBankMerchantApplication myBank;
    @Autowired
    private SignBestMerchantApplication bestpay;

    @Test
    public void myBankApplyThenResultQueryRegistersTheMerchant() {
        // Rows from earlier runs are removed from each sign table and from merchant before the
        // insert, so the steps below start with no saved sign data.
        for (String table : new String[]{"sign_my_bank_merchant", "sign_my_bank_fee", "pay_merchant_channel", "pay_merchant_conf", "sign_my_bank_wechat_channel"}) {
            jdbcTemplate.update("DELETE FROM " + table + " WHERE merchant_id = ?", MERCHANT);
        }
        jdbcTemplate.update("DELETE FROM merchant WHERE id = ?", MERCHANT);
        // The row's manager_id 7000002 is the same value later passed as the first argument of
        // submitToMyBankByMerchantId.
        jdbcTemplate.update("INSERT INTO merchant (id, agent_id, manager_id, p_agent_id, customer_service_id, status, flag_id, name)"
                + " VALUES (?, 7000001, 7000002, 0, 0, 1, ?, 'ChannelSignTest merchant')", MERCHANT, FLAG);

        SubmitMyBankFirstStepCommand first = new SubmitMyBankFirstStepCommand();
        first.setMerchantId(MERCHANT);
        first.setMerchantType("02");
        first.setDealType("01");
        first.setMerchantName("ChannelSignTest shop");
        first.setAlias("CST");
        first.setMcc("2015050700000000");
        first.setPartnerType("03");
        first.setBussAuthNum("91330100MA2ABCDE1X");
        // The steps are called in the form's order, first through fourth, and the application is
        // sent only after all four.
        myBank.submitFirstStep(first);
        SubmitMyBankSecondStepCommand second = new SubmitMyBankSecondStepCommand();
        second.setMerchantId(MERCHANT);
        second.setSettleMode("01");
        second.setSupportPrepayment((byte) 0);
        second.setSupportStage((byte) 0);
        second.setAccountType("01");
        second.setBankCardNo("6222020200112233445");
        second.setBankCertName("Zhang San");
        second.setAliT1Fee("0.38");
        second.setWxT1Fee("0.38");
        myBank.submitSecondStep(second);
        SubmitMyBankThirdStepCommand third = new SubmitMyBankThirdStepCommand();
        third.setMerchantId(MERCHANT);
        third.setCertPhotoA("img/front.png");
        third.setShopPhoto("img/shop.png");
        myBank.submitThirdStep(third, 30);
        myBank.submitFourthStep(MERCHANT, (byte) 1);

        // Sending and refreshing must both report success; the refresh is keyed by the sign row's
        // own id, read back from the table.
        MyBankMerchantResult applied = myBank.submitToMyBankByMerchantId(7_000_002L, MERCHANT);
        assertTrue(applied.isSuccess());
        Long id = jdbcTemplate.queryForObject("SELECT id FROM sign_my_bank_merchant WHERE merchant_id = ?", Long.class, MERCHANT);
        MyBankMerchantResult queried = myBank.refreshMerchant(new SignMyBankMerchantId(id));
        assertTrue(queried.isSuccess());

        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT * FROM sign_my_bank_merchant WHERE id = ?", id);
        assertEquals(6, ((Number) row.get("sign_status")).intValue()); // WX_AUDITING: Alipay open, WeChat pending
        // Each stored number is compared with one built the same way from FLAG, with a fixed
        // prefix and length: 226 plus 13 digits for the merchant number, 2088 plus 12 for smid,
        // and 16 digits for the account.
        assertEquals("226" + Ids.digits("mybank:" + FLAG, 13), row.get("merchant_num"));
        assertEquals("2088" + Ids.digits("smid:" + FLAG, 12), row.get("smid"));
        assertEquals(Ids.digits("account:" + FLAG, 16), row.get("account_no"));
        assertEquals("ChannelSignTest shop", row.get("merchant_name"));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT is_signed FROM pay_merchant_channel WHERE merchant_id = ? AND pay_channel_id = 14", Integer.class, MERCHANT).intValue()); // SIGNED is 0
    }

    @Test
    public void bestpayPhoneCheckAnswersForTheNumberSent() throws Exception {
        Map<String, Object> conf = bestpayConfig();
        String phone = "17007000201";
        // The expected operator number is built from the institution code in the Bestpay
        // configuration row and the phone sent. A reply for a different phone would not match it,
        // and the status must be empty with no merchant code.
        BestPayCheckResult result = bestpay.checkLoginNo(phone);
        assertEquals("OP" + Ids.digits("operator:" + conf.get("institution_code") + ":" + phone, 12), result.getOperatorNo());
        assertEquals("", result.getStatus());
        assertNull(result.getMerchantCode());
    }
}
