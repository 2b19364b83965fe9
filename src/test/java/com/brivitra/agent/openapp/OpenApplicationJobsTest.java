/*
 * Tests the open-application lifecycle: adding with a key, key reset, start and shut down, name
 * and terminal rules, and batch reordering of serial numbers. Every row is created through add(),
 * which calls the application bean and then finds the new id by name and returned key with
 * jdbcTemplate; reads go through OpenApplicationQuery. The @Before and @After hooks delete all
 * open_application rows whose name starts with NAME, so each created name keeps that prefix.
 * expect() runs a lambda and requires one exact exception class.
 */
package com.brivitra.agent.openapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.brivitra.agent.WebTestSupport;
import com.brivitra.agent.openapp.ddd.application.OpenApplicationApplication;
import com.brivitra.agent.openapp.ddd.application.command.AddOpenApplicationCommand;
import com.brivitra.agent.openapp.ddd.application.command.OpenApplicationSerialNumberDTO;
import com.brivitra.agent.openapp.ddd.application.command.UpdateOpenApplicationCommand;
import com.brivitra.agent.openapp.ddd.application.exception.OpenAppilicationSerialNumberRepeatException;
import com.brivitra.agent.openapp.ddd.dal.condition.OpenApplicationCondition;
import com.brivitra.agent.openapp.ddd.domain.model.OpenApplicationId;
import com.brivitra.agent.openapp.ddd.domain.service.exception.OpenApplicationCreateNullRelatedException;
import com.brivitra.agent.openapp.ddd.domain.service.exception.OpenApplicationNameRepeatException;
import com.brivitra.agent.openapp.ddd.query.OpenApplicationQuery;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Open applications as the 001 open-application controller runs them. */
public class OpenApplicationJobsTest extends WebTestSupport {

    /**
     * Manager that owns every added application; rows() ensures it exists so the detail can report
     * its name as creator.
     */
    private static final long MANAGER = 7_000_002L;
    private static final String NAME = "OpenApplicationJobsTest";

    @Autowired private OpenApplicationApplication application;
    @Autowired private OpenApplicationQuery query;

    @Before
    public void rows() {
        // REPLACE overwrites a manager left by an earlier run, and the LIKE delete clears rows
        // from a run that stopped before its @After.
        jdbcTemplate.update("replace into manager (id, name, status) values (?, ?, 1)", MANAGER, NAME);
        jdbcTemplate.update("delete from open_application where name like ?", NAME + "%");
    }

    /** The applications made here would show in every app user's extended application list. */
    @After
    public void noApplicationsLeft() {
        jdbcTemplate.update("delete from open_application where name like ?", NAME + "%");
    }

    /**
     * Returns the database id; queryForObject throws unless exactly one row has both this name and
     * the returned key, and `key` is back-quoted because key is a reserved word in MySQL.
     */
    private Long add(String suffix, Integer terminal, String url, String icon) {
        AddOpenApplicationCommand command = new AddOpenApplicationCommand();
        command.setName(NAME + suffix);
        command.setDisplayTerminal(terminal);
        command.setUrl(url);
        command.setIcon(icon);
        command.setManagerId(new ManagerId(MANAGER));
        String key = application.addOpenApplication(command);
        assertNotNull(key);
        return jdbcTemplate.queryForObject("select id from open_application where name = ? and `key` = ?", Long.class, NAME + suffix, key);
    }

    /**
     * Compares the exact class, so a subclass of the expected type fails; the AssertionError from
     * fail() is an Error, not an Exception, so the catch never swallows it.
     */
    private void expect(Class<? extends Exception> type, Runnable job) {
        try {
            job.run();
            fail("expected " + type.getSimpleName());
        } catch (Exception e) {
            assertEquals(type, e.getClass());
        }
    }

    @Test
    public void addGivesAKeyAndTheIdAsSerialNumberAndResetKeyReplacesIt() {
        Long id = add("-a", 1, "http://app.example/a", "icon/a.png");
        // A new application's serial number equals its row id, e.g. id 42 gives serial 42.
        assertEquals(id, query.searchOpenApplicationDetail(id).getSerialNumber());
        assertEquals(NAME, query.searchOpenApplicationDetail(id).getCreatorName());
        String before = query.searchOpenApplicationDetail(id).getKey();

        // resetKey returns the new key; it must differ from the old one and be what the detail now
        // shows.
        String after = application.resetKey(new OpenApplicationId(id));
        assertNotEquals(before, after);
        assertEquals(after, query.searchOpenApplicationDetail(id).getKey());

        // start sets status 1 and shutDown sets it back to 0.
        application.start(new OpenApplicationId(id));
        assertEquals(Integer.valueOf(1), query.searchOpenApplicationDetail(id).getStatus());
        application.shutDown(new OpenApplicationId(id));
        assertEquals(Integer.valueOf(0), query.searchOpenApplicationDetail(id).getStatus());
    }

    @Test
    public void addAndUpdateRules() {
        Long id = add("-b", 0, null, null);
        // A second add with the same name must be refused by the name check.
        expect(OpenApplicationNameRepeatException.class, () -> add("-b", 0, null, null));
        // Terminal 2 with a null url is refused as a missing related value, while terminal 0 with
        // url and icon both null was accepted just above.
        expect(OpenApplicationCreateNullRelatedException.class, () -> add("-c", 2, null, "icon.png"));

        UpdateOpenApplicationCommand update = new UpdateOpenApplicationCommand();
        update.setOpenApplicationId(new OpenApplicationId(id));
        update.setName(NAME + "-b2");
        update.setDisplayTerminal(2);
        update.setUrl("http://app.example/b");
        update.setIcon("icon/b.png");
        // The new name "-b2" still starts with NAME, so the cleanup hooks remove it too.
        application.updateOpenApplication(update);
        assertEquals(NAME + "-b2", query.searchOpenApplicationDetail(id).getName());
        assertEquals(Integer.valueOf(2), query.searchOpenApplicationDetail(id).getDisplayTerminal());
    }

    @Test
    public void orderingSwapsSerialNumbersAndRejectsANumberOutsideTheBatch() {
        // Each id is used as the other's new serial number in one batch, e.g. ids 10 and 11 end
        // with serials 11 and 10.
        Long first = add("-1", 0, null, null), second = add("-2", 0, null, null);
        application.editSerialNumber(Arrays.asList(serial(first, second), serial(second, first)));
        assertEquals(second, query.searchOpenApplicationDetail(first).getSerialNumber());
        assertEquals(first, query.searchOpenApplicationDetail(second).getSerialNumber());
        OpenApplicationCondition condition = new OpenApplicationCondition();
        // NAME followed by "-" matches both rows; after the swap the "-2" row, now holding the
        // first row's old serial, must be listed first.
        condition.setName(NAME + "-");
        assertEquals(NAME + "-2", query.searchOpenApplicationList(condition).get(0).getName());

        // Giving first a serial that no row in the batch holds makes editSerialNumber throw, and
        // the whole batch is dropped: first still carries second's id.
        expect(OpenAppilicationSerialNumberRepeatException.class,
                () -> application.editSerialNumber(Arrays.asList(serial(first, first + 100_000_000L), serial(second, second))));
        assertEquals(second, query.searchOpenApplicationDetail(first).getSerialNumber());
    }

    /**
     * One reorder entry: the row to change and the serial number it should take.
     */
    private static OpenApplicationSerialNumberDTO serial(Long id, Long newSerialNumber) {
        OpenApplicationSerialNumberDTO dto = new OpenApplicationSerialNumberDTO();
        dto.setId(new OpenApplicationId(id));
        dto.setNewSerialNumber(newSerialNumber);
        return dto;
    }
}
