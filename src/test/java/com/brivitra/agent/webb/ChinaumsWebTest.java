/*
 * Exercises the /chainums-signed endpoints through MockMvc: listing with filters, setting a
 * merchant number, saving agreement images step by step, detail access checks and device listing.
 * @Before seeds one merchant and its signing row at status 1 with no number, and each test reads
 * or changes that row through the endpoints before checking the JSON response.
 */
package com.brivitra.agent.webb;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.brivitra.agent.WebTestSupport;
import org.junit.Before;
import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** Chinaums onboarding (001 /chainums-signed). */
public class ChinaumsWebTest extends WebTestSupport {

    /**
     * Distinct from the keys used by the other test classes in this package, so their seeded rows
     * do not collide.
     */
    private static final long ID = 7_701_000L;
    private static final String NAME = "ChinaumsWebTest";
    /**
     * Page 1 with 10 rows, written without braces so it can be spliced into any request body.
     */
    private static final String PAGE = "\"page\":{\"pageNO\":1,\"everyPageCount\":10}";
    /**
     * Both ids equal ID, so it matches the seeded merchant; the extra strings are passed to
     * backOfficeSession as given.
     */
    private final MockHttpSession session = backOfficeSession(ID, ID, "172002", "172017", "175002", "175007", "175011", "175016", "175018");

    @Before
    public void rows() {
        jdbcTemplate.update("replace into merchant (id, name, agent_id, p_agent_id, manager_id, customer_service_id, status) values (?, ?, ?, 0, ?, ?, 1)", ID, NAME, ID, ID, ID);
        // The signing row starts at status 1 with chinaums_number null, which the filter and
        // number tests depend on.
        jdbcTemplate.update("replace into sign_chinaums_merchant (id, merchant_id, pay_channel_id, status, chinaums_number) values (?, ?, 16, 1, null)", ID, ID);
    }

    private MockHttpServletRequestBuilder json(String url, String body) {
        return post(url).session(session).contentType(MediaType.APPLICATION_JSON).content(body);
    }

    @Test
    public void chinaumsMerchantIsListedAndANumberIsRequired() throws Exception {
        mockMvc.perform(json("/chainums-signed/search-agent-its", "{" + PAGE + "}")).andExpect(jsonPath("$.data.items[0].merchantName").value(NAME));
        // A body with only the id carries no chinaumsNumber, and the update is refused.
        mockMvc.perform(json("/chainums-signed/update-chinaums-number", "{\"id\":" + ID + "}")).andExpect(jsonPath("$.success").value(false));
    }

    @Test
    public void signedMerchantGetsANewNumber() throws Exception {
        // The remainder keeps at most 12 digits after the prefix and changes from run to run, so
        // it differs from 'cu-old'.
        String number = "cu" + System.nanoTime() % 1_000_000_000_000L;
        // Status 3 with an existing number is the state in which the new number is accepted.
        jdbcTemplate.update("update sign_chinaums_merchant set status = 3, chinaums_number = 'cu-old' where id = ?", ID);
        mockMvc.perform(json("/chainums-signed/update-chinaums-number", "{\"id\":" + ID + ",\"chinaumsNumber\":\"" + number + "\"}")).andExpect(jsonPath("$.success").value(true));
        // The filter expression picks this merchant by id, since other merchants may come first in
        // the list.
        mockMvc.perform(json("/chainums-signed/search-agent-its", "{" + PAGE + "}")).andExpect(jsonPath("$.data.items[?(@.id == " + ID + ")].chinaumsNumber").value(number));
    }

    @Test
    public void detailShowsTheSavedAgreements() throws Exception {
        // Two separate steps each save one image; the detail must show both, so saving step 2
        // keeps what step 1 stored.
        mockMvc.perform(json("/chainums-signed/submit-information-agent-its", "{\"merchantId\":" + ID + ",\"step\":1,\"imgBankCardAgreement\":\"cu/bank.jpg\"}")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(json("/chainums-signed/submit-information-agent-its", "{\"merchantId\":" + ID + ",\"step\":2,\"imgTerminalSalesAgreement\":\"cu/terminal.jpg\"}")).andExpect(jsonPath("$.success").value(true));
        mockMvc.perform(post("/chainums-signed/search-information-agent-its/" + ID).session(session))
                .andExpect(jsonPath("$.data.id").value(ID)).andExpect(jsonPath("$.data.merchantName").value(NAME)).andExpect(jsonPath("$.data.status").value(1))
                .andExpect(jsonPath("$.data.imgBankCardAgreement").value("cu/bank.jpg")).andExpect(jsonPath("$.data.imgTerminalSalesAgreement").value("cu/terminal.jpg"));
    }

    @Test
    public void detailIsShownOnlyToTheMerchantsAgentOrManager() throws Exception {
        // Both ids differ from the merchant's, so the detail is refused.
        mockMvc.perform(post("/chainums-signed/search-information-agent-its/" + ID).session(backOfficeSession(ID + 1, ID + 1, "175007"))).andExpect(jsonPath("$.success").value(false));
        // Only the second id differs, and the self detail is refused; with both ids matching it
        // returns the row.
        mockMvc.perform(post("/chainums-signed/search-information-agent-self/" + ID).session(backOfficeSession(ID, ID + 1, "175009"))).andExpect(jsonPath("$.success").value(false));
        mockMvc.perform(post("/chainums-signed/search-information-agent-self/" + ID).session(backOfficeSession(ID, ID, "175009"))).andExpect(jsonPath("$.data.id").value(ID));
    }

    @Test
    public void listHonoursNameAndStatusFilters() throws Exception {
        mockMvc.perform(json("/chainums-signed/search-agent-its", "{\"merchantName\":\"no such merchant\"," + PAGE + "}")).andExpect(jsonPath("$.data.total").value(0));
        // The seeded row is at status 1, so filtering on status 3 finds nothing, while name and
        // status 1 together find it.
        mockMvc.perform(json("/chainums-signed/search-agent-its", "{\"status\":[\"3\"]," + PAGE + "}")).andExpect(jsonPath("$.data.total").value(0));
        mockMvc.perform(json("/chainums-signed/search-agent-its", "{\"merchantName\":\"" + NAME + "\",\"status\":[\"1\"]," + PAGE + "}")).andExpect(jsonPath("$.data.items[0].id").value(ID));
    }

    @Test
    public void devicesAreListedForTheAskedMerchantOnly() throws Exception {
        // Clears both merchants' devices so the total counts only the two rows inserted next.
        jdbcTemplate.update("delete from chinaums_device where merchant_id in (?, ?)", ID, ID + 1);
        jdbcTemplate.update("insert into chinaums_device (merchant_id, device_code) values (?, 'CU000001'), (?, 'CU000002')", ID, ID + 1);
        // The other merchant's device must not appear: total is 1 and the only item is CU000001.
        mockMvc.perform(json("/chainums-signed/search-device", "{\"merchantId\":" + ID + "," + PAGE + "}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.items[0].deviceCode").value("CU000001"));
    }
}
