package com.brivitra.agent.webb;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.brivitra.agent.WebTestSupport;
import org.junit.Before;
import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** MyBank onboarding (001 /mybank-sign). */
public class BankWebTest extends WebTestSupport {

    private static final long ID = 7_701_300L;
    private static final String NAME = "BankWebTest";
    private final MockHttpSession session = backOfficeSession(ID, ID, "141004", "161005");

    @Before
    public void rows() {
        jdbcTemplate.update("replace into agent (id, company_name, status) values (?, ?, 2)", ID, NAME);
        jdbcTemplate.update("replace into manager (id, agent_id, name, status) values (?, ?, ?, 1)", ID, ID, NAME);
        jdbcTemplate.update("replace into merchant (id, name, agent_id, p_agent_id, manager_id, customer_service_id, status) values (?, ?, ?, 0, ?, ?, 1)", ID, NAME, ID, ID, ID);
        jdbcTemplate.update("delete from sign_my_bank_merchant where merchant_id = ?", ID);
        jdbcTemplate.update("insert into sign_my_bank_merchant (id, merchant_id, sign_status, merchant_num, my_bank_status) values (?, ?, 2, 'mb7', 0)", ID, ID);
        jdbcTemplate.update("delete from sign_audit_msg where merchant_id = ?", ID);
        jdbcTemplate.update("delete from message where accept_id = ?", ID);
    }

    private MockHttpServletRequestBuilder json(String url, String body) {
        return post(url).session(session).contentType(MediaType.APPLICATION_JSON).content(body);
    }

    @Test
    public void myBankSigningIsListedAndARejectWithoutMessageRefused() throws Exception {
        mockMvc.perform(json("/mybank-sign/search-list-agent-its", "{\"page\":{\"pageNO\":1,\"everyPageCount\":10}}")).andExpect(jsonPath("$.data.items[0].merchantNum").value("mb7"));
        mockMvc.perform(json("/mybank-sign/reject", "{\"merchantId\":" + ID + "}")).andExpect(jsonPath("$.success").value(false));
        assertEquals(2, (int) jdbcTemplate.queryForObject("select sign_status from sign_my_bank_merchant where id = ?", Integer.class, ID));
    }
}
