/*
 * Clears every batch of CREATOR, asks QrcodeBatchApplication.generate for three codes, and polls
 * qrcode_batch until the batch leaves status 0. It then checks three things: that each code's
 * number and activation URL come from its row id, that the zip under /tmp/agent-upload holds one
 * PNG per code in id order, and that the listed download URL serves the same bytes. Finally it
 * checks that delete marks the batch deleted and drops it from the list.
 */
package com.brivitra.agent.qrcode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivitra.agent.WebTestSupport;
import com.brivitra.agent.qrcode.ddd.application.QrcodeBatchApplication;
import com.brivitra.agent.qrcode.ddd.application.command.QrcodeGenerateCommand;
import com.brivitra.agent.qrcode.ddd.dal.condition.QrcodeQueryCondition;
import com.brivitra.agent.qrcode.ddd.dal.dto.QrcodeBatchDTO;
import com.brivitra.agent.qrcode.ddd.query.QrcodeBatchQuery;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** QR batch generation as the 001 qrcode-batch controller runs it. */
public class QrcodeBatchJobsTest extends WebTestSupport {

    private static final long CREATOR = 7_000_006L;

    @Autowired private QrcodeBatchApplication application;
    @Autowired private QrcodeBatchQuery query;

    @Test
    public void generateStoresNumberedCodesAndAZipThenDeleteHidesTheBatch() throws Exception {
        // Codes are deleted before batches, because the subquery finds them through this creator's
        // batch numbers.
        jdbcTemplate.update("delete from qrcode_unactivated where batch_no in (select batch_no from qrcode_batch where creator = ?)", CREATOR);
        jdbcTemplate.update("delete from qrcode_batch where creator = ?", CREATOR);
        QrcodeGenerateCommand command = new QrcodeGenerateCommand();
        command.setGenerateNumber(3L);
        command.setCreator(CREATOR);
        application.generate(command);

        Map<String, Object> batch = null;
        // Polls up to 600 times at 200 ms, about 120 s, until a row exists and its status is no
        // longer 0.
        for (int i = 0; i < 600 && (batch == null || ((Number) batch.get("status")).intValue() == 0); i++) {
            Thread.sleep(200);
            List<Map<String, Object>> rows = jdbcTemplate.queryForList("select id, batch_no, number, status, download_url from qrcode_batch where creator = ?", CREATOR);
            // The cleanup leaves only the batch just generated for this creator, so the first row
            // is that batch.
            batch = rows.isEmpty() ? null : rows.get(0);
        }
        assertEquals(1, ((Number) batch.get("status")).intValue());
        assertEquals(3, ((Number) batch.get("number")).intValue());

        // Ordering by id makes the expected entry names follow the same order as the zip.
        List<Map<String, Object>> codes = jdbcTemplate.queryForList("select id, qrcode_number, content from qrcode_unactivated where batch_no = ? order by id", batch.get("batch_no"));
        assertEquals(3, codes.size());
        List<String> expected = new ArrayList<>();
        for (Map<String, Object> code : codes) {
            // The code number is the row id padded to ten digits, for example id 4521 gives
            // "0000004521".
            String number = String.format("%010d", ((Number) code.get("id")).longValue());
            assertEquals(number, code.get("qrcode_number"));
            assertEquals("http://127.0.0.1:8081/api/qrcode/activated-commit?id=" + number, code.get("content"));
            expected.add(number + ".png");
        }

        String url = (String) batch.get("download_url");
        assertTrue(url, url.endsWith(".zip"));
        List<String> entries = new ArrayList<>();
        // download_url is a path relative to /tmp/agent-upload.
        try (ZipFile zip = new ZipFile(new File("/tmp/agent-upload", url))) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                entries.add(entry.getName());
            }
        }
        assertEquals(expected, entries);

        Long id = ((Number) batch.get("id")).longValue();
        QrcodeQueryCondition condition = new QrcodeQueryCondition();
        // A page size of 1000 keeps the new batch on the first page among other creators' batches.
        condition.setPageSize(1000);
        // get() throws if the new batch is not listed.
        QrcodeBatchDTO listed = query.searchList(condition).getItems().stream().filter(dto -> id.equals(dto.getId())).findFirst().get();
        // The listed URL is fetched over the network and compared byte for byte with the file on
        // disk.
        assertArrayEquals(Files.readAllBytes(new File("/tmp/agent-upload", url).toPath()), IOUtils.toByteArray(new URL(listed.getDownloadUrl())));
        application.delete(id);
        // Delete keeps the row and sets delete_status to 1.
        assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject("select delete_status from qrcode_batch where id = ?", Integer.class, id));
        for (QrcodeBatchDTO dto : query.searchList(condition).getItems()) {
            assertTrue(!id.equals(dto.getId()));
        }
    }
}
