/*
 * A MyBatis SqlSessionFactory is built once per class from every partner mapper XML on the
 * classpath and points at a local MySQL-protocol database. Before each test, an auto-commit
 * session inserts the agents through the generated mapper and records their generated ids. Each
 * test then builds criteria with TestExample, reads rows back with selectByExample and compares
 * the name suffixes, in order, with the list it expects. After each test the recorded rows are
 * deleted by id and the session is closed.
 */
package com.brivitra.partner.platform;

import static org.junit.Assert.assertEquals;

import com.brivitra.partner.platform.dao.InAgentMapper;
import com.brivitra.partner.platform.model.InAgent;
import com.brivitra.partner.platform.model.InAgentExample;
import com.triman.mybatis.generator.plugin.Page;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.ibatis.datasource.unpooled.UnpooledDataSource;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mybatis.spring.SqlSessionFactoryBean;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;

/**
 * Runs the Example criteria of the partner-platform stand-in (shared Example_Where_Clause,
 * order-by and paging fragments) against the agent table of the local MariaDB. Each test inserts
 * four agents whose company names share a unique prefix, and every query is limited to that prefix.
 */
public class ExampleCriteriaSqlTest {

    private static SqlSessionFactory factory;

    private SqlSession session;
    private InAgentMapper mapper;
    private String prefix;
    private final List<Long> ids = new ArrayList<>();

    /** Reaches the protected addCriterion overloads the way 005's AgentExample does. */
    static class TestExample extends InAgentExample {
        /**
         * first() and next() cast what createCriteria() and or() return to this Criteria, which
         * works only if those build their groups through this override.
         */
        @Override
        protected Criteria createCriteriaInternal() {
            return new Criteria();
        }

        static class Criteria extends InAgentExample.Criteria {
            Criteria andCompanyNameLike(String value) {
                // The condition text carries the column under the ia. alias, the same alias the
                // order-by clauses use; the value is bound as one parameter.
                addCriterion("ia.company_name like", value, "companyName");
                return this;
            }

            Criteria andLevelBetween(Integer from, Integer to) {
                // The two-value overload renders a between condition, whose bounds SQL treats as
                // inclusive.
                addCriterion("ia.level between", from, to, "level");
                return this;
            }
        }

        Criteria first() {
            return (Criteria) createCriteria();
        }

        Criteria next() {
            // or() starts a new group that is joined to the earlier groups with OR.
            return (Criteria) or();
        }
    }

    @BeforeClass
    public static void buildFactory() throws Exception {
        // Unpooled, so each session opens its own connection.
        UnpooledDataSource dataSource = new UnpooledDataSource("com.mysql.jdbc.Driver",
                "jdbc:mysql://127.0.0.1:3306/agent?useUnicode=true&characterEncoding=utf8&useSSL=false", "agent", "agent");
        org.apache.ibatis.session.Configuration configuration = new org.apache.ibatis.session.Configuration();
        // Lets snake_case columns fill camelCase properties.
        configuration.setMapUnderscoreToCamelCase(true);
        // Needed for insert to write the new id back into the InAgent, which insert() then adds to
        // ids.
        configuration.setUseGeneratedKeys(true);
        SqlSessionFactoryBean bean = new SqlSessionFactoryBean();
        bean.setDataSource(dataSource);
        bean.setConfiguration(configuration);
        // Loads every *Mapper.xml below a mapper folder of any partner package, from every
        // classpath entry.
        bean.setMapperLocations(new PathMatchingResourcePatternResolver()
                .getResources("classpath*:com/brivitra/partner/**/mapper/*Mapper.xml"));
        factory = bean.getObject();
    }

    @AfterClass
    public static void dropFactory() {
        factory = null;
    }

    @Before
    public void insertAgents() {
        // true opens the session in auto-commit mode, so inserts are visible at once and the
        // deletes in @After need no commit.
        session = factory.openSession(true);
        mapper = session.getMapper(InAgentMapper.class);
        // nanoTime makes the prefix unique per test, so rows left by other runs do not match the
        // like filters.
        prefix = "criteria-test-" + System.nanoTime() + "-";
        // Levels 1 to 4, in this order; every expected list below is written in these suffixes.
        insert("a", 1);
        insert("b1", 2);
        insert("b2", 3);
        insert("c", 4);
    }

    @After
    public void deleteAgents() {
        for (Long id : ids) {
            mapper.deleteByPrimaryKey(id);
        }
        session.close();
    }

    private void insert(String suffix, int level) {
        InAgent agent = new InAgent();
        agent.setCompanyName(prefix + suffix);
        agent.setLevel(level);
        agent.setStatus(1);
        mapper.insertSelective(agent);
        ids.add(agent.getId());
    }

    private List<String> names(InAgentExample example) {
        List<String> names = new ArrayList<>();
        for (InAgent agent : mapper.selectByExample(example)) {
            // Strips the prefix, so results compare as short suffixes such as b1.
            names.add(agent.getCompanyName().substring(prefix.length()));
        }
        return names;
    }

    @Test
    public void orJoinsTheGroupsOfCriteria() {
        TestExample example = new TestExample();
        // Two groups, level 1 OR level 4, each repeating the prefix filter, give a and c.
        example.first().andCompanyNameLike(prefix + "%").andLevelEqualTo(1);
        example.next().andCompanyNameLike(prefix + "%").andLevelEqualTo(4);
        example.setOrderByClause("ia.level");
        assertEquals(Arrays.asList("a", "c"), names(example));
    }

    @Test
    public void likeMatchesThePattern() {
        TestExample example = new TestExample();
        // The pattern prefix + "b%" matches b1 and b2, but not a or c.
        example.first().andCompanyNameLike(prefix + "b%");
        example.setOrderByClause("ia.company_name");
        assertEquals(Arrays.asList("b1", "b2"), names(example));
    }

    @Test
    public void inMatchesEveryListedValue() {
        TestExample example = new TestExample();
        // Levels 1 and 3 give a and b2.
        example.first().andCompanyNameLike(prefix + "%").andLevelIn(Arrays.asList(1, 3));
        example.setOrderByClause("ia.level");
        assertEquals(Arrays.asList("a", "b2"), names(example));
    }

    @Test
    public void betweenIncludesBothBounds() {
        TestExample example = new TestExample();
        // Between 2 and 4 takes levels 2, 3 and 4: b1, b2 and c.
        example.first().andCompanyNameLike(prefix + "%").andLevelBetween(2, 4);
        example.setOrderByClause("ia.level");
        assertEquals(Arrays.asList("b1", "b2", "c"), names(example));
    }

    @Test
    public void orderByClauseSortsTheRows() {
        TestExample example = new TestExample();
        example.first().andCompanyNameLike(prefix + "%");
        example.setOrderByClause("ia.level desc");
        assertEquals(Arrays.asList("c", "b2", "b1", "a"), names(example));
    }

    @Test
    public void pageTakesLimitRowsAfterOffset() {
        TestExample example = new TestExample();
        example.first().andCompanyNameLike(prefix + "%");
        // The count is taken before paging is set, so it covers all four rows.
        assertEquals(4, mapper.countByExample(example));
        example.setOrderByClause("ia.level");
        // Page(1, 2) skips one row and takes two: from a, b1, b2, c in level order, it yields b1
        // and b2.
        example.setPage(new Page(1, 2));
        assertEquals(Arrays.asList("b1", "b2"), names(example));
    }
}
