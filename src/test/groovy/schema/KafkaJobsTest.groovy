/*
 * Runs the jobs that consume change messages and checks what they write to tables, to topics or
 * over HTTP. Each test starts its job through the local start, which first skips the old messages
 * of the job's consumer group and then keeps the thread in job so stopJob can stop it after the
 * test. Messages are built in OGG form with ogg or in Canal form with canal, and sent with send.
 * Because the job consumes asynchronously, has polls until a query returns exactly the expected
 * rows. Jobs that produce messages are checked by reading their output topic from the offset that
 * end returned before the job ran.
 */
package schema

import groovy.json.JsonSlurper
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import schema.ErpToEs.SupplierHaveBusiProdDayToES.HTTP
import schema.ErpToEs.SupplierHaveBusiProdDayToES.HttpToApi
import schema.ErpToEs.SupplierHaveBusiProdDayToES.TB_GOS_SALE_SALESTOCKOUTDET
import schema.ErpToEs.SupplierHaveBusiProdDayToES.TB_GOS_SALE_SALESTOCKOUTDET_INC
import schema.ErpToEs.SupplierHaveBusiProdDayToES.TEST
import schema.ErpToEs.SupplierHaveBusiProdDayToES.tb_common_limitsalesrole_inc
import schema.ErpToEs.tb_gos_stock_stockpreemption_inc_FDW
import schema.ErpToMiddleBase.TB_GOS_SALE_SALEPREMIUMSUM_INC
import schema.test.INSTANCESTATE_INC
import schema.test.NieJianLongCase
import schema.test.NieJianLongCase_Kafka
import schema.test.NieJianLongCase_loadStrategy
import schema.test.TB_GOS_BASIS_CUSTPRODPRICEINFO_增量
import schema.test.TB_GOS_SALE_SALEPREMIUMSUM_INC1

import static com.jzt.wotu.etl.Jobs.*
import static org.junit.jupiter.api.Assertions.*

/**
 * The jobs that consume change messages, each started from its main with the offsets of its
 * consumer group moved past older messages, so that it reads those the test puts on its topic.
 */
class KafkaJobsTest {
    // This stays null when a test never calls start, which is why stopJob uses a null-safe call.
    Thread job

    @BeforeEach
    void reset() {
        resetDatabase()
    }

    @AfterEach
    void stopJob() {
        job?.with { stop(it) }
    }

    void start(Class script, String group, String... topics) {
        // Skipping must happen before the job starts, or the job would read messages left on its
        // topics by earlier runs and the exact row checks would fail.
        skipOld(group, topics as List)
        // The Jobs start is called by its full name because an unqualified start here would
        // resolve to this method instead.
        job = com.jzt.wotu.etl.Jobs.start(script)
    }

    static Map ogg(String type, Map row) {
        // A delete carries its row under before, and an insert or update under after. For example,
        // ogg('D', [PK: 'I2']) gives [op_type: 'D', before: [PK: 'I2']].
        [op_type: type, (type == 'D' ? 'before' : 'after'): row]
    }

    static Map canal(String type, Map... rows) {
        // One Canal message can carry several rows. For example, canal('INSERT', [pk: 'T1'], [pk:
        // 'T2']) gives [type: 'INSERT', data: [[pk: 'T1'], [pk: 'T2']]].
        [type: type, data: rows]
    }

    static boolean has(String query, List expected) {
        // The comparison is exact and keeps order, so queries that return more than one row need
        // an order by.
        waitFor { rows(query) == expected }
    }

    @Test
    void instanceStateKeepsOneRowPerPkAndDeletesBySql() {
        start(INSTANCESTATE_INC, 'group_id_1', 'ERP.INSTANCESTATE', 'retryTopic')
        send('ERP.INSTANCESTATE', ogg('I', [PK: 'I1']), ogg('U', [PK: 'I2']))
        // The messages carry only PK, so the statename values must come from the job reading
        // erp.instancestate back.
        assertTrue(has('select pk, statename from middle.instancestate order by pk',
                [[pk: 'I1', statename: 'open'], [pk: 'I2', statename: 'done']]))
        withSql { it.execute("update erp.instancestate set statename = 'closed' where pk = 'I1'") }
        // The update to I1 picks up the 'closed' value changed in the source table just above, and
        // the delete removes I2.
        send('ERP.INSTANCESTATE', ogg('U', [PK: 'I1']), ogg('D', [PK: 'I2']))
        assertTrue(has('select pk, statename from middle.instancestate', [[pk: 'I1', statename: 'closed']]))
    }

    @Test
    void salePremiumSumIncReadsItsDebugTopicAndUpdatesByPk() {
        start(TB_GOS_SALE_SALEPREMIUMSUM_INC, 'newTest', 'ogg-test.SYERP.TB_GOS_STOCK_STOCKPREEMPTION')
        // An insert followed by an update of P1 must leave one P1 row, not two.
        send('ogg-test.SYERP.TB_GOS_STOCK_STOCKPREEMPTION', ogg('I', [PK: 'P1']), ogg('U', [PK: 'P1']), ogg('I', [PK: 'P2']))
        assertTrue(has('select pk, quantity from middle.tb_gos_stock_stockpreemption order by pk',
                [[pk: 'P1', quantity: '5'], [pk: 'P2', quantity: '7']]))
        send('ogg-test.SYERP.TB_GOS_STOCK_STOCKPREEMPTION', ogg('D', [PK: 'P1']))
        assertTrue(has('select pk from middle.tb_gos_stock_stockpreemption', [[pk: 'P2']]))
    }

    @Test
    void salePremiumSumInc1KeepsBranchFdwAndDeletesByKey() {
        start(TB_GOS_SALE_SALEPREMIUMSUM_INC1, 'dev3', 'ogg-prod.ERP.TB_CEN_ACCOUNT_O_STOREINVEN')
        send('ogg-prod.ERP.TB_CEN_ACCOUNT_O_STOREINVEN', ogg('I', [PK: 'S1']), ogg('I', [PK: 'S2']))
        // S2 is sent but must not appear in the target table.
        assertTrue(has('select pk, invbalqty from b2b.tb_cen_account_o_storeinven_for_storage', [[pk: 'S1', invbalqty: '10']]))
        send('ogg-prod.ERP.TB_CEN_ACCOUNT_O_STOREINVEN', ogg('D', [PK: 'S1']))
        assertTrue(has('select pk from b2b.tb_cen_account_o_storeinven_for_storage', []))
    }

    @Test
    void custProdPriceInfoSkipsTheBackQueryOfDeletes() {
        start(TB_GOS_BASIS_CUSTPRODPRICEINFO_增量, 'group_id_8', 'test.SYERP.TB_GOS_BASIS_CUSTPRODPRICEINFO', 'retryTopic')
        send('test.SYERP.TB_GOS_BASIS_CUSTPRODPRICEINFO', canal('DELETE', [pk: 'CP1']), canal('INSERT', [pk: 'CP1']))
        // Each of the two messages leaves a CP1 row with the looked-up price, so the delete does
        // not remove the row.
        assertTrue(has('select pk, lastprice from middle.tb_gos_basis_custprodpriceinfo',
                [[pk: 'CP1', lastprice: '3.5'], [pk: 'CP1', lastprice: '3.5']]))
    }

    @Test
    void nieJianLongCaseReadsBackThroughTheConditionSql() {
        start(NieJianLongCase, 'sampleCase_1011', 'data-sync.vw_common_cust', 'retryTopic')
        send('data-sync.vw_common_cust', canal('INSERT', [pk: 'V1', branchid: 'FDW']))
        // custname and relationtext are not in the message; they come from the job's read-back
        // query.
        assertTrue(has('select pk, custname, relationtext from validate.vw_common_cust', [[pk: 'V1', custname: 'cust one', relationtext: 'related']]))
    }

    @Test
    void loadStrategyInsertsThenMarksDeleted() {
        // With T2 already present as FAY, the insert keeps FAY for T2 while the new T1 gets FDW,
        // and the later delete sets deleteflag to 1 instead of removing the row.
        withSql { it.execute("insert into middle.tb_common_pricetype (pk, branchid, deleteflag) values ('T2', 'FAY', '0')") }
        start(NieJianLongCase_loadStrategy, 'sampleCase_1310', 'data-sync.vw_common_cust', 'retryTopic')
        send('data-sync.vw_common_cust', canal('INSERT', [pk: 'T1'], [pk: 'T2']))
        String query = 'select pk, branchid, deleteflag from validate.vw_common_cust order by pk'
        assertTrue(has(query, [[pk: 'T1', branchid: 'FDW', deleteflag: '0'], [pk: 'T2', branchid: 'FAY', deleteflag: '0']]))
        send('data-sync.vw_common_cust', canal('DELETE', [pk: 'T2']))
        assertTrue(has(query, [[pk: 'T1', branchid: 'FDW', deleteflag: '0'], [pk: 'T2', branchid: 'FAY', deleteflag: '1']]))
    }

    @Test
    void nieJianLongCaseKafkaSendsOneMessageARow() {
        // The end offset is taken before the job starts, so read returns only the messages this
        // job produces.
        long from = end('b2b5test')
        start(NieJianLongCase_Kafka, '1', 'data-sync.tb_common_pricetype')
        send('data-sync.tb_common_pricetype', canal('UPDATE', [pk: 'T1'], [pk: 'T2']))
        // Every output message is the row merged with these same routing fields.
        Map routing = [es_index : 'b2b-have-busi-prod-day-2021-04', es_id: 'FDGXBR01881547_666666', es_type: 'havebusiprodday',
                       es_action: 'update', custname: '测试数据132']
        assertEquals([[pk: 'T1'] + routing, [pk: 'T2'] + routing],
                read('b2b5test', from, 2).collect { new JsonSlurper().parseText(it) })
    }

    @Test
    void saleStockOutDetSendsEachSaleRow() {
        long from = end('etlKafka-b2b-have-busi-prod-day')
        // This job runs once from its main instead of consuming a topic, so it is not started with
        // start.
        TB_GOS_SALE_SALESTOCKOUTDET.main()
        Map message = new JsonSlurper().parseText(read('etlKafka-b2b-have-busi-prod-day', from, 1)[0])
        assertEquals(['b2b-have-busi-prod-day-2026-12', 'B1_7', 'delete', 'PN1'],
                [message.es_index, message.es_id, message.es_action, message.prodno])
    }

    @Test
    void saleStockOutDetIncKeepsBranchFdg() {
        start(TB_GOS_SALE_SALESTOCKOUTDET_INC, 'njl25', 'data-sync.tb_gos_sale_salestockoutdet')
        // Row 2 is for branch FDW and must be dropped, and the update of row 1 must replace its
        // version 1 with version 2.
        send('data-sync.tb_gos_sale_salestockoutdet', canal('INSERT', [pk: '1', branchid: 'FDG', version: '1'], [pk: '2', branchid: 'FDW']))
        send('data-sync.tb_gos_sale_salestockoutdet', canal('UPDATE', [pk: '1', branchid: 'FDG', version: '2']))
        assertTrue(has('select * from b2b.tb_common_limitsalesrole', [[version: '2', pk: '1', branchid: 'FDG']]))
    }

    @Test
    void testCopiesTheColumnsOfTheMessage() {
        start(TEST, 'tt123', 'SYERP.TB_GOS_SALE_SALESTOCKOUTDET')
        send('SYERP.TB_GOS_SALE_SALESTOCKOUTDET', ogg('I', [pk: '7', billid: 'B1', quantity: '2']), ogg('I', [pk: '8', billid: 'B1']))
        // After these messages, row 7 has quantity 3 and row 8 is gone.
        send('SYERP.TB_GOS_SALE_SALESTOCKOUTDET', ogg('U', [pk: '7', billid: 'B1', quantity: '3']), ogg('D', [pk: '8']))
        assertTrue(has('select pk, quantity from middle.tb_gos_sale_salestockoutdet', [[pk: '7', quantity: '3']]))
    }

    @Test
    void limitSalesRoleIncKeepsBranchFdw() {
        start(tb_common_limitsalesrole_inc, 'group_id_1', 'ERP.TB_CEN_ACCOUNT_O_LOTINVEN', 'retryTopic')
        // The message columns are upper case while the table columns are lower case, and L2 of
        // branch FAY must not appear.
        send('ERP.TB_CEN_ACCOUNT_O_LOTINVEN', ogg('I', [PK: 'L1', BRANCHID: 'FDW', LOTNO: 'A']), ogg('I', [PK: 'L2', BRANCHID: 'FAY']))
        assertTrue(has('select pk, lotno from b2b.tb_cen_account_o_lotinven', [[pk: 'L1', lotno: 'A']]))
    }

    @Test
    void stockPreemptionIncFdwInsertsTheMessageRows() {
        start(tb_gos_stock_stockpreemption_inc_FDW, 'merchandiseStorage_FDW', 'canal-test.data-sync.tb_gos_stock_stockpreemption', 'retryTopic')
        send('canal-test.data-sync.tb_gos_stock_stockpreemption', canal('INSERT', [branch_id: 'FDW', prod_no: 'PN1', storage_number: '4']))
        assertTrue(has('select branch_id, prod_no, storage_number from b2b.tb_merchandise_storage', [[branch_id: 'FDW', prod_no: 'PN1', storage_number: '4']]))
    }

    @Test
    void httpPostsWhatItsBodyBuilds() {
        // The receiver is bound before the job starts so the first POST has somewhere to land.
        // Stopping it in finally frees the port for later tests even when the assertion fails.
        HttpReceiver receiver = new HttpReceiver(8081)
        try {
            start(HTTP, 'tt123', 'SYERP.TB_GOS_BUSI_SPECBUSISOLUTION')
            send('SYERP.TB_GOS_BUSI_SPECBUSISOLUTION', ogg('I', [PK: 'H1']))
            // For this message the job posts an empty JSON array.
            assertTrue(waitFor { receiver.bodies == ['[]'] })
        } finally {
            receiver.stop()
        }
    }

    @Test
    void httpToApiPostsTheRows() {
        HttpReceiver receiver = new HttpReceiver(8010)
        try {
            start(HttpToApi, 'njl18', 'data-sync.tb_gos_sale_salestockoutdet')
            send('data-sync.tb_gos_sale_salestockoutdet', canal('INSERT', [pk: '1', branchid: 'FDW'], [pk: '2', branchid: 'FDW']))
            // The body is compared as an exact string, so key order and spacing both matter.
            assertTrue(waitFor { receiver.bodies == ['[{"branchid":"FDW","pk":"1"},{"branchid":"FDW","pk":"2"}]'] })
        } finally {
            receiver.stop()
        }
    }
}
