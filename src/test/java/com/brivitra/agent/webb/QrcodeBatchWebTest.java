/*
 * Checks QR-code batch generation through the back-office endpoints. The batch row appears first
 * and its status changes later, so the test polls the table rather than trusting the response. The
 * main test generates two codes, waits for the batch to finish, checks the unactivated codes and
 * their content prefix, finds the batch in the search under its creator's name, and deletes it. A
 * second test shows that a request for 1001 codes is refused and writes no batch.
 */
package com.brivitra.agent.webb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.brivitra.agent.WebTestSupport;
import java.util.Map;
import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** QR-code batches: generate, list, delete (001 /qrcode-batch). */
public class QrcodeBatchWebTest extends WebTestSupport {

    private static final long ID = 7_700_600L;
    private final MockHttpSession session = backOfficeSession(ID, ID, "1820", "1821", "1822");

    private MockHttpServletRequestBuilder json(String url, String body) {
        return post(url).session(session).contentType(MediaType.APPLICATION_JSON).content(body);
    }

    @Test
    public void batchIsGeneratedListedAndDeleted() throws Exception {
        // Clears this creator's codes before its batches, because the subquery needs the batch
        // rows to find them.
        jdbcTemplate.update("delete from qrcode_unactivated where batch_no in (select batch_no from qrcode_batch where creator = ?)", ID);
        jdbcTemplate.update("delete from qrcode_batch where creator = ?", ID);
        // The manager row supplies the creatorName the search is expected to show.
        jdbcTemplate.update("replace into manager (id, agent_id, name, status) values (?, ?, 'QrcodeBatchWebTest', 1)", ID, ID);
        mockMvc.perform(json("/qrcode-batch/generate", "{\"generateNumber\":2}")).andExpect(jsonPath("$.success").value(true));
        Map<String, Object> batch = null;
        // Polls up to 100 times with 200 ms waits, about 20 seconds, until a batch row exists and
        // its status is no longer 0.
        for (int i = 0; i < 100 && (batch == null || ((Number) batch.get("status")).intValue() == 0); i++) {
            Thread.sleep(200);
            batch = jdbcTemplate.queryForList("select id, batch_no, status, number from qrcode_batch where creator = ?", ID).stream().findFirst().orElse(null);
        }
        assertEquals(1, ((Number) batch.get("status")).intValue());
        assertEquals(2L, ((Number) batch.get("number")).longValue());
        long id = ((Number) batch.get("id")).longValue();
        // Both codes must point at the activation URL, matched as a prefix with like.
        assertEquals(2, (int) jdbcTemplate.queryForObject("select count(*) from qrcode_unactivated where batch_no = ? and content like 'http://127.0.0.1:8081/api/qrcode/activated-commit?id=%'", Integer.class, batch.get("batch_no")));
        mockMvc.perform(json("/qrcode-batch/search", "{\"page\":{\"pageNO\":1,\"everyPageCount\":1000}}"))
                .andExpect(jsonPath("$.data.items[?(@.id == " + id + ")].creatorName").value("QrcodeBatchWebTest"));
        // Delete marks the batch with delete_status 1 instead of removing the row.
        mockMvc.perform(post("/qrcode-batch/delete/" + id).session(session)).andExpect(jsonPath("$.success").value(true));
        assertEquals(1, (int) jdbcTemplate.queryForObject("select delete_status from qrcode_batch where id = ?", Integer.class, id));
    }

    @Test
    public void tooLargeBatchIsRefused() throws Exception {
        int before = jdbcTemplate.queryForObject("select count(*) from qrcode_batch where creator = ?", Integer.class, ID + 1);
        // A different creator, ID + 1, keeps this count apart from the other test's batches.
        mockMvc.perform(post("/qrcode-batch/generate").session(backOfficeSession(ID, ID + 1, "1820")).contentType(MediaType.APPLICATION_JSON).content("{\"generateNumber\":1001}"))
                .andExpect(jsonPath("$.success").value(false));
        // Waits 300 ms so that a batch written after the response would still show up in the
        // count.
        Thread.sleep(300);
        assertTrue(before == jdbcTemplate.queryForObject("select count(*) from qrcode_batch where creator = ?", Integer.class, ID + 1));
    }
}
