/*
 * Exercises pay-poster and ticketing settings through the injected application and query beans,
 * checking results in the database that WebTestSupport supplies. The poster tests publish through
 * ShowConfigureApplication, read back through ShowConfigureQuery filtered to one pay entry, stop a
 * poster, and expect an unknown id to fail. The upload test downloads the stored file again from
 * the preview link it is given. The ticketing test seeds a manager row with jdbcTemplate and
 * clears that manager's settings. It then checks create, update and refusal for an unknown manager
 * by reading config_ticketing directly.
 */
package com.brivitra.agent.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.brivitra.agent.WebTestSupport;
import com.brivitra.agent.extension.ddd.application.ConfigTicketingApplication;
import com.brivitra.agent.extension.ddd.application.ShowConfigureApplication;
import com.brivitra.agent.extension.ddd.application.command.StopShowConfigureCommand;
import com.brivitra.agent.extension.ddd.application.command.UpdateOrCreateConfigTicketingCommand;
import com.brivitra.agent.extension.ddd.application.command.UpdateShowConfigureCommand;
import com.brivitra.agent.extension.ddd.application.dto.PayPosterUploadFile;
import com.brivitra.agent.extension.ddd.application.exception.ShowConfigureNotExistException;
import com.brivitra.agent.extension.ddd.dal.condition.ShowConfigureCondition;
import com.brivitra.agent.extension.ddd.dal.dto.ShowConfigureDTO;
import com.brivitra.agent.extension.ddd.domain.model.ConfigTicketingId;
import com.brivitra.agent.extension.ddd.domain.service.exception.ConfigTicketingCreateNullRelatedException;
import com.brivitra.agent.extension.ddd.query.ConfigTicketingQuery;
import com.brivitra.agent.extension.ddd.query.ShowConfigureQuery;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;

import java.io.ByteArrayInputStream;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Pay-poster and ticketing settings as the 001 extension controllers run them. */
public class ExtensionJobsTest extends WebTestSupport {

    /**
     * Written with REPLACE in the ticketing test, so a rerun overwrites the same manager row
     * instead of adding another.
     */
    private static final long MANAGER = 7_000_003L;
    /**
     * Used both to publish posters and to filter the search, so reads only see rows of this one
     * pay entry.
     */
    private static final byte UNIONPAY = 5;
    /**
     * Serves as ticketing text, upload file name and poster path, so every assertion can find the
     * data this test wrote.
     */
    private static final String NAME = "ExtensionJobsTest";

    @Autowired private ShowConfigureApplication showApplication;
    @Autowired private ShowConfigureQuery showQuery;
    @Autowired private ConfigTicketingApplication ticketingApplication;
    @Autowired private ConfigTicketingQuery ticketingQuery;

    /**
     * Builds a condition with only the pay entry set and returns every match; callers expect
     * exactly one row for the entry.
     */
    private List<ShowConfigureDTO> unionPayPosters() {
        ShowConfigureCondition condition = new ShowConfigureCondition();
        condition.setPayEntry(Collections.singletonList(UNIONPAY));
        return showQuery.searchAll(condition);
    }

    /**
     * Always publishes with status 0 and the same OSS path derived from NAME, so repeated calls
     * target the same pay entry; posterUrl may be null.
     */
    private void publish(String posterUrl) {
        UpdateShowConfigureCommand command = new UpdateShowConfigureCommand();
        command.setStatus((byte) 0);
        command.setPosterUrl(posterUrl);
        command.setPosterOss("poster/" + NAME + ".png");
        command.setPayEntry(UNIONPAY);
        showApplication.publish(command);
    }

    @Test
    public void payPosterPublishKeepsOneRowPerEntryAndStopHidesIt() {
        // The second publish for the same entry must replace the first rather than add a row, and
        // its null URL comes back as an empty string.
        publish("http://shop.example/" + NAME);
        publish(null);
        List<ShowConfigureDTO> posters = unionPayPosters();
        assertEquals(1, posters.size());
        ShowConfigureDTO poster = posters.get(0);
        assertEquals("", poster.getPosterUrl());
        assertEquals(Byte.valueOf((byte) 0), poster.getStatus());
        assertEquals("http://127.0.0.1:18081/fastdfs/poster/" + NAME + ".png", poster.getPosterOssUrl());

        StopShowConfigureCommand stop = new StopShowConfigureCommand();
        stop.setId(poster.getId());
        // Stopping changes the status from 0 to 1 while the poster stays in the search results.
        showApplication.stopShow(stop);
        assertEquals(Byte.valueOf((byte) 1), unionPayPosters().get(0).getStatus());

        // No poster has id -1, so stopShow must throw ShowConfigureNotExistException; fail() runs
        // only if the call returns normally.
        stop.setId(-1L);
        try {
            showApplication.stopShow(stop);
            fail();
        } catch (ShowConfigureNotExistException expected) {
        }
    }

    @Test
    public void payPosterUploadStoresTheFileAndGivesItsPreviewLink() throws Exception {
        // Uploads the UTF-8 bytes of NAME under a .png name; pic is the stored path and the
        // preview link is the server prefix plus that path.
        PayPosterUploadFile file = showApplication.uploadFile(NAME + ".png", new ByteArrayInputStream(NAME.getBytes("UTF-8")));
        assertEquals("http://127.0.0.1:18081/fastdfs/" + file.getPic(), file.getPreviewLink());
        assertTrue(file.getPic(), file.getPic().endsWith(".png"));
        // Fetches the preview link over HTTP and compares it with the uploaded bytes, so the file
        // server must be reachable at that address.
        assertEquals(NAME, IOUtils.toString(new URL(file.getPreviewLink()), "UTF-8"));
    }

    @Test
    public void ticketingSettingIsCreatedThenUpdatedForAKnownManagerOnly() {
        // REPLACE keeps the manager present with status 1 across reruns, and the delete guarantees
        // the first call below finds nothing to update.
        jdbcTemplate.update("replace into manager (id, name, status) values (?, ?, 1)", MANAGER, NAME);
        jdbcTemplate.update("delete from config_ticketing where manager_id = ?", MANAGER);
        // the page sends the id that the search gave (1 when nothing is stored): an unknown id creates
        ticketingApplication.updateOrCreateConfigTicketing(ticketing(7_999_998L, 12, MANAGER));
        // queryForMap throws unless exactly one row matches, so this read also proves the create
        // produced a single row.
        Map<String, Object> row = jdbcTemplate.queryForMap("select id, text, font_size from config_ticketing where manager_id = ?", MANAGER);
        assertEquals(NAME, row.get("text"));

        // The id column comes back as some Number subtype depending on the driver, hence the
        // conversion through longValue().
        Long id = ((Number) row.get("id")).longValue();
        // The stored id with the same manager updates in place: font size goes from 12 to 20 and
        // the manager still has one row.
        ticketingApplication.updateOrCreateConfigTicketing(ticketing(id, 20, MANAGER));
        assertEquals(Integer.valueOf(20), jdbcTemplate.queryForObject("select font_size from config_ticketing where id = ?", Integer.class, id));
        assertEquals(Integer.valueOf(1), jdbcTemplate.queryForObject("select count(*) from config_ticketing where manager_id = ?", Integer.class, MANAGER));
        assertTrue(ticketingQuery.search().getId() <= id);

        try {
            // Manager 7999999 is never inserted, so the call must throw
            // ConfigTicketingCreateNullRelatedException; the catch then confirms the stored row
            // still has font size 20.
            ticketingApplication.updateOrCreateConfigTicketing(ticketing(id, 30, 7_999_999L));
            fail();
        } catch (ConfigTicketingCreateNullRelatedException expected) {
            assertEquals(Integer.valueOf(20), jdbcTemplate.queryForObject("select font_size from config_ticketing where id = ?", Integer.class, id));
        }
    }

    /**
     * Text, font and icon are fixed; only the setting id, font size and manager vary between
     * calls.
     */
    private static UpdateOrCreateConfigTicketingCommand ticketing(long id, int fontSize, long managerId) {
        UpdateOrCreateConfigTicketingCommand command = new UpdateOrCreateConfigTicketingCommand();
        command.setConfigTicketingId(new ConfigTicketingId(id));
        command.setText(NAME);
        command.setFont_size(fontSize);
        command.setFont("serif");
        command.setIcon("icon/ticket.png");
        command.setManagerId(new ManagerId(managerId));
        return command;
    }
}
