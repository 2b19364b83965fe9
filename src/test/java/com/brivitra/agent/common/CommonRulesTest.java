/*
 * Checks helper rules the jobs rely on, each test standing alone. The category query must build a
 * tree from flat rows. Image URL conversion strips hosts and adds them back. The default RSA keys
 * must round-trip a card number, and generated ids must have fixed digit shapes.
 */
package com.brivitra.agent.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.brivitra.agent.WebTestSupport;
import com.brivitra.agent.common.utils.GenerateUtils;
import com.brivitra.agent.common.utils.ImgUrlConvertUtils;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitMyBankThirdStepCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.query.CategoryQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.CategoryDTO;
import com.brivitra.commons.RSAUtils;
import java.util.List;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** 007 rules that jobs rest on: category tree (ParentChildUtils), image paths, RSA of stored numbers, request ids. */
public class CommonRulesTest extends WebTestSupport {

    @Autowired
    private CategoryQuery categoryQuery;

    @Test
    public void categoriesComeBackAsATreeOfThreeLevels() {
        // Each row holds id, parent id, level and value: one root, two children under it, and one
        // grandchild under noodles. The value 7000401 is both the root's id and every row's type,
        // matching the query argument either way.
        Object[][] rows = {{7_000_401L, null, 1, "food"}, {7_000_402L, 7_000_401L, 2, "noodles"},
                {7_000_403L, 7_000_402L, 3, "ramen"}, {7_000_404L, 7_000_401L, 2, "rice"}};
        for (Object[] r : rows) {
            // INSERT IGNORE leaves rows from earlier runs in place instead of failing on the
            // duplicate id.
            jdbcTemplate.update("INSERT IGNORE INTO category (id, pid, level, type, value, name) VALUES (?,?,?,7000401,?,?)",
                    r[0], r[1], r[2], r[3], "CommonRulesTest " + r[3]);
        }
        List<CategoryDTO> tree = categoryQuery.queryWithFullList(7_000_401);
        assertEquals(1, tree.size());
        List<CategoryDTO> second = tree.get(0).getChildren();
        assertEquals(2, second.size());
        // The test does not rely on sibling order; noodles is picked by its id.
        CategoryDTO noodles = second.get(0).getId() == 7_000_402L ? second.get(0) : second.get(1);
        assertEquals("ramen", noodles.getChildren().get(0).getValue());
    }

    @Test
    public void photoUrlsAreCutToPathsAndJoinedBackOnAHost() {
        SubmitMyBankThirdStepCommand third = new SubmitMyBankThirdStepCommand();
        third.setCertPhotoA("https://cdn.example.com/img/a.png?x=1,https://cdn.example.com/img/b.png");
        // With mode 1 and no host, each comma-separated URL is cut to its path and loses its query
        // string. With mode 0 and a host ending in a slash, "/img/a.png" becomes that host
        // followed by "img/a.png", without a doubled slash.
        ImgUrlConvertUtils.convert(1, null, third, "certPhotoA");
        assertEquals("/img/a.png,/img/b.png", third.getCertPhotoA());
        ImgUrlConvertUtils.convert(0, "https://oss.example.com/", third, "certPhotoA");
        assertEquals("https://oss.example.com/img/a.png,https://oss.example.com/img/b.png", third.getCertPhotoA());
    }

    @Test
    public void storedBankNumberDecryptsToWhatWasEncrypted() {
        // The cipher text must differ from the plain number and decrypt back to it with the
        // default keys.
        String cipher = RSAUtils.defaultEncrypt("6222020200112233445");
        assertNotEquals("6222020200112233445", cipher);
        assertEquals("6222020200112233445", RSAUtils.defaultDecrypt(cipher));
    }

    @Test
    public void requestIdsAreDistinctTwentyFourDigits() {
        String a = GenerateUtils.generateRequestId();
        String b = GenerateUtils.generateRequestId();
        // Two ids taken back to back must differ, and the refund number has the same 24-digit form
        // behind a leading T.
        assertTrue(a.matches("\\d{24}") && b.matches("\\d{24}"));
        assertNotEquals(a, b);
        assertTrue(GenerateUtils.generateRefundNO().matches("T\\d{24}"));
    }
}
