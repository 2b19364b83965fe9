/*
 * Seeds merchant MERCHANT with manager_id OWNER and removes its fee-rate rows before each test.
 * Settings are then saved through MerchantFeeRateApplication and read back through
 * MerchantFeeRateQuery and direct SQL. Every command and query uses pay channel 3 and pay entry 0,
 * so all calls address the same setting key. The checks cover a stored basic row and the two
 * senior entries per pay type, padded with defaults when unsaved. They also cover an edit landing
 * in the new_ columns, the rule that only the merchant's own manager may save, and the enable
 * switch.
 */
package com.brivitra.agent.promote;

import static org.junit.Assert.*;

import com.brivitra.agent.WebTestSupport;
import com.brivitra.agent.promote.ddd.application.MerchantFeeRateApplication;
import com.brivitra.agent.promote.ddd.application.command.UpdateMerchantFeeRateCommand;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantFeeRateSettingDTO;
import com.brivitra.agent.promote.ddd.query.MerchantFeeRateQuery;
import java.math.BigDecimal;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Basic and senior fee-rate settings as the 001 MerchantFeeRateController saves and reads them. */
public class MerchantFeeRateTest extends WebTestSupport {
    static final long MERCHANT = 7_000_031L, OWNER = 7_000_032L, FOREIGN = 7_000_033L;

    @Autowired MerchantFeeRateApplication merchantFeeRateApplication;
    @Autowired MerchantFeeRateQuery merchantFeeRateQuery;

    @Before
    public void merchant() {
        // The merchant row is reset with REPLACE, and its manager_id OWNER is what the for-self
        // calls below are checked against.
        jdbcTemplate.update("REPLACE INTO merchant (id, name, agent_id, p_agent_id, manager_id, customer_service_id, status) VALUES (?, 'MerchantFeeRateTest', 7000030, 7000030, ?, 0, 1)", MERCHANT, OWNER);
        // Clearing the settings makes each test start with no row, which the default-entry and
        // single-row assertions rely on.
        jdbcTemplate.update("DELETE FROM merchant_fee_rate_setting WHERE merchant_id = ?", MERCHANT);
    }

    /**
     * Only pay type and fee rate vary; pay type may be null, as the second basic save shows, while
     * channel, entry, pay fee rate and commission stay fixed.
     */
    private UpdateMerchantFeeRateCommand command(Byte payType, String feeRate) {
        UpdateMerchantFeeRateCommand c = new UpdateMerchantFeeRateCommand();
        c.setMerchantId(MERCHANT);
        c.setPayChannelId(3);
        c.setPayEntry((byte) 0);
        c.setPayType(payType);
        c.setFeeRate(new BigDecimal(feeRate));
        c.setPayFeeRate(new BigDecimal("0.0038"));
        c.setCommissionRate(new BigDecimal("0.0010"));
        return c;
    }

    @Test
    public void basicSettingIsStoredAndReadBackThenEditedAsPending() {
        merchantFeeRateApplication.saveBasicFeeRateSettingForAll(command((byte) 1, "0.0060"));
        MerchantFeeRateSettingDTO basic = merchantFeeRateQuery.searchBasicSetting(MERCHANT, 3, (byte) 0);
        assertNotNull(basic);
        // compareTo ignores scale, so a stored 0.0060 matches 0.006, where BigDecimal.equals would
        // not.
        assertEquals(0, new BigDecimal("0.006").compareTo(basic.getFeeRate()));
        assertEquals(0, new BigDecimal("0.0038").compareTo(basic.getPayFeeRate()));
        // no senior row yet: an unsaved scan-pay and micro-pay default
        List<MerchantFeeRateSettingDTO> defaults = merchantFeeRateQuery.searchSeniorSetting(MERCHANT, 3, (byte) 0);
        // With no senior row saved, the test expects two entries, pay type 1 then pay type 2, and
        // the second has no id.
        assertEquals(2, defaults.size());
        assertEquals(Byte.valueOf((byte) 1), defaults.get(0).getPayType());
        assertEquals(Byte.valueOf((byte) 2), defaults.get(1).getPayType());
        assertNull(defaults.get(1).getId());

        // a second save of the same pay entry edits the one row: the new rate waits for its effective time
        merchantFeeRateApplication.saveBasicFeeRateSettingForAll(command(null, "0.0050"));
        // Two saves of pay entry 0 leave one row, so the second save updated the row rather than
        // adding one.
        assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject("SELECT COUNT(*) FROM merchant_fee_rate_setting WHERE merchant_id = ?", Integer.class, MERCHANT));
        assertEquals(0, new BigDecimal("0.005").compareTo(jdbcTemplate.queryForObject(
                "SELECT new_fee_rate FROM merchant_fee_rate_setting WHERE merchant_id = ?", BigDecimal.class, MERCHANT)));
    }

    @Test
    public void seniorSettingForOwnManagerOnlyAndItsSwitch() {
        merchantFeeRateApplication.saveSeniorFeeRateSettingForSelf(withManager(command((byte) 2, "0.0070"), OWNER));
        List<MerchantFeeRateSettingDTO> senior = merchantFeeRateQuery.searchSeniorSetting(MERCHANT, 3, (byte) 0);
        // the saved micro-pay row comes second, after a default scan-pay row
        assertEquals(2, senior.size());
        // Only pay type 2 was saved, so the pay type 1 entry in first place is a default with a
        // null fee rate.
        assertNull(senior.get(0).getFeeRate());
        assertEquals(Byte.valueOf((byte) 2), senior.get(1).getPayType());
        assertEquals(0, new BigDecimal("0.007").compareTo(senior.get(1).getFeeRate()));
        // A senior save writes no basic setting, so the basic lookup still returns null.
        assertNull(merchantFeeRateQuery.searchBasicSetting(MERCHANT, 3, (byte) 0));
        try {
            // FOREIGN is not the merchant's manager_id, and the test expects
            // IllegalArgumentException.
            merchantFeeRateApplication.saveSeniorFeeRateSettingForSelf(withManager(command((byte) 1, "0.0090"), FOREIGN));
            fail("a foreign manager must not set the rate");
        } catch (IllegalArgumentException expected) {
        }
        // The pay type 1 entry is still a default, which shows the rejected save stored no rate.
        assertNull(merchantFeeRateQuery.searchSeniorSetting(MERCHANT, 3, (byte) 0).get(0).getFeeRate());

        merchantFeeRateApplication.disableSeniorFeeRateSettingForSelf(OWNER, MERCHANT);
        // Disabling writes 0 and enabling writes 1 to new_enable_setting; queryForObject needs
        // exactly one setting row for the merchant at this point.
        assertEquals(Integer.valueOf(0), jdbcTemplate.queryForObject("SELECT new_enable_setting FROM merchant_fee_rate_setting WHERE merchant_id = ?", Integer.class, MERCHANT));
        merchantFeeRateApplication.enableSeniorFeeRateSettingForAll(MERCHANT);
        assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject("SELECT new_enable_setting FROM merchant_fee_rate_setting WHERE merchant_id = ?", Integer.class, MERCHANT));
        // the default scan-pay row shows the switch of the stored row
        jdbcTemplate.update("UPDATE merchant_fee_rate_setting SET enable_setting = 0 WHERE merchant_id = ?", MERCHANT);
        // enable_setting is changed in the table directly, and the pay type 1 default entry then
        // reports 0.
        assertEquals(Integer.valueOf(0), merchantFeeRateQuery.searchSeniorSetting(MERCHANT, 3, (byte) 0).get(0).getEnableSetting());
    }

    /**
     * Sets the manager on the same command and returns it, so it can wrap command(...) inline.
     */
    private static UpdateMerchantFeeRateCommand withManager(UpdateMerchantFeeRateCommand c, long managerId) {
        c.setManagerId(managerId);
        return c;
    }
}
