/*
 * Runs the jobs that read from a database or fire on a cron schedule and checks the rows they
 * leave behind. Each test starts from a freshly reset database. It then either calls a job's main
 * and reads the target table with rows, or starts the job as a thread, polls with waitFor until
 * the expected rows appear, and stops it. Disabled jobs are checked twice: first their main must
 * change nothing, then a copy of their source with enable set to true is run through run.
 */
package schema

import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import schema.ErpToEs.MockDate
import schema.ErpToEs.TB_GOS_STOCK_STOCKPREEMPTION
import schema.test.NiejianlongCronDelete
import schema.test.TestEntToTest1
import schema.test.fixDataTest
import schema.客户信息同步.客户信息同步FAY

import static com.jzt.wotu.etl.Jobs.*
import static org.junit.jupiter.api.Assertions.*

/** The jobs that extract from a database or a cron, each started from its main. */
class JdbcJobsTest {
    @BeforeEach
    void reset() {
        // Resetting before every test lets each assertion compare whole row lists exactly, with no
        // rows carried over from an earlier test.
        resetDatabase()
    }

    /** A disabled job is skipped; with enable true written in a copy it runs. */
    static String enabled(String path) {
        // The regex accepts enable false, enable(false) and enable (false), and only the first
        // match is replaced. The path is relative to the working directory, so the tests must run
        // from the project root.
        new File("src/main/groovy/schema/$path").getText('UTF-8').replaceFirst(/enable\s*\(?false\)?/, 'enable(true)')
    }

    @Test
    void testEntToTest1() {
        TestEntToTest1.main()
        // The table is still empty because the script as shipped is disabled, so its main does
        // nothing.
        assertEquals([], rows('select * from middle.sync_menu_log'))
        run(enabled('test/TestEntToTest1.groovy'))
        assertEquals([[menu_log_id: 'M1', menu_name: 'stock', operator: 'ann'], [menu_log_id: 'M2', menu_name: 'stock', operator: 'bob']],
                rows('select menu_log_id, menu_name, operator from middle.sync_menu_log order by 1'))
    }

    @Test
    void fayCallsItsHooksAndFailsWithoutATable() {
        客户信息同步FAY.main()
        PrintStream out = System.out
        ByteArrayOutputStream printed = new ByteArrayOutputStream()
        // The hooks print with println, so stdout is captured with autoflush in UTF-8. The finally
        // block restores it even if assertThrows fails, so later tests print normally.
        System.out = new PrintStream(printed, true, 'UTF-8')
        try {
            assertThrows(Exception) { run(enabled('客户信息同步/客户信息同步FAY.groovy')) }
        } finally {
            System.out = out
        }
        // Three batches of two rows each run before the failure, and onFail is printed before
        // onFinish.
        assertEquals(['onBefore 执行前调用', 'onEachBatch 获取批量', 'onEachRow 单行加工', 'onEachRow 单行加工',
                      'onEachBatch 获取批量', 'onEachRow 单行加工', 'onEachRow 单行加工',
                      'onEachBatch 获取批量', 'onEachRow 单行加工', 'onEachRow 单行加工', 'onFail 失败时调用', 'onFinish 完成一个批次后调用'],
                printed.toString('UTF-8').readLines())
    }

    @Test
    void stockPreemption() {
        TB_GOS_STOCK_STOCKPREEMPTION.main()
        assertEquals([[pk: 'P1', quantity: '5', custname: 'cust one'], [pk: 'P2', quantity: '7', custname: 'cust two'],
                      [pk: 'P3', quantity: '9', custname: 'cust three']],
                rows('select pk, quantity, custname from middle.tb_gos_stock_stockpreemption order by pk'))
    }

    @Test
    void mockDate() {
        MockDate.main()
        assertEquals(['P1', 'P2'], rows('select pk from b2b.tb_gos_stock_stockpreemption order by pk')*.pk)
    }

    @Test
    void fixDataTest() {
        fixDataTest.main()
        assertEquals([[pk: 'R1', amount: '100']], rows('select pk, amount from b2b.tb_gos_finance_supplierreceive'))
    }

    @Test
    void testCronInsertsFourRowsOnEachFiring() {
        Thread job = start(Class.forName('schema.testCron'))
        // The job is polled until at least 8 rows exist, which is two firings of four rows.
        assertTrue(waitFor { rows('select count(*) n from middle.tb_cron_test')[0].n >= 8 })
        stop(job)
        List times = rows('select raise_at from middle.tb_cron_test order by id')*.raise_at
        // Within one firing, the fourth raise_at is three days after the first: 3 × 24 × 3600 ×
        // 1000 = 259,200,000 ms, with 2000 ms of tolerance.
        assertEquals(3 * 24 * 3600 * 1000L, times[3].time - times[0].time, 2000L)
    }

    @Test
    void cronDeleteRunsItsSqlAtStart() {
        Thread job = start(NiejianlongCronDelete)
        // The update from the job's start-up SQL shows up as note 'TestUser' on row A1.
        assertTrue(waitFor { rows("select note from middle.tb_common_prodauth where pk = 'A1'")[0].note == 'TestUser' })
        stop(job)
        assertEquals(1, rows('select * from middle.tb_common_prodauth').size())
    }
}
