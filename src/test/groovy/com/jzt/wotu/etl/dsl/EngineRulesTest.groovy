/*
 * Checks, against the local MariaDB and Kafka broker, the rules the engine keeps. These are how a
 * jdbc load chooses between update, insert and skip; that a jdbc transform binds its values and
 * can be skipped; how change messages are parsed and read back; and how failed Kafka batches are
 * retried and dead-lettered. Each test runs a job script through run. Kafka tests run it on a
 * thread and end it by interrupting that thread.
 */
package com.jzt.wotu.etl.dsl

import com.jzt.wotu.etl.core.datasource.kafka.KafkaLoad
import groovy.json.JsonOutput
import groovy.json.JsonSlurper
import org.apache.kafka.clients.producer.ProducerRecord
import org.apache.kafka.common.header.internals.RecordHeader
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

import static com.jzt.wotu.etl.Jobs.*
import static org.junit.jupiter.api.Assertions.*

/** The rules the jobs rest on, through job scripts written for each. */
class EngineRulesTest {
    @BeforeEach
    void reset() {
        // Every test starts from the rows of setup.sql, so writes from one test never reach the
        // next.
        resetDatabase()
    }

    @Test
    void loadUpdatesWhereAMatchIsFoundInsertsElseAndFiltersAndCopiesRows() {
        // With P1 already in the target, the where block matches it, so P1 is updated rather than
        // inserted.
        withSql { it.execute("insert into middle.tb_gos_stock_stockpreemption (pk, quantity) values ('P1', '1')") }
        // There is no values block, so each extracted row is written as it is. insertFilter keeps
        // only rows whose branchid is FDW, read through the case-insensitive row map.
        run('''schema {
            extract { jdbc { dataSource 'erp'; query 'select PK, BRANCHID, QUANTITY from tb_gos_stock_stockpreemption' } }
            load { jdbc { dataSource 'test1'; tableName 'tb_gos_stock_stockpreemption'; where { pk 'PK' }; insertFilter { branchid 'FDW' } } }
        }''')
        assertEquals([[pk: 'P1', branchid: 'FDW', quantity: '5'], [pk: 'P2', branchid: 'FDW', quantity: '7']],
                rows('select pk, branchid, quantity from middle.tb_gos_stock_stockpreemption order by pk'))
    }

    @Test
    void transformBindsItsParametersAndOnBeforeFalseSkipsIt() {
        // The job runs twice. With onBefore true the rows are read back from erp; with false the
        // cron rows are passed on unread. The map's key is where but the query names #{condition},
        // so fill uses the sum of the map's values, here the one queryIn GString.
        ['true', 'false'].each { readBack ->
            run("""schema {
                extract { cron { onTrigger { [[PK: "P1' or '1'='1"], [PK: 'P2']] } } }
                transform { jdbc { dataSource 'erp'; query 'select PK, CUSTNAME from tb_gos_stock_stockpreemption #{condition}'
                    onBefore { $readBack }
                    queryParams { batch, context -> [where: queryIn(dataSource, 'PK', batch.data*.PK)] } } }
                load { jdbc { dataSource 'b2b_test'; tableName 'tb_gos_stock_stockpreemption' } }
            }""")
        }
        // The quoted PK is bound as a parameter, so it matches no erp row and arrives only from
        // the unread run. P2 arrives twice: once unread with no custname, and once read back with
        // its erp custname.
        assertEquals([[pk: 'P1\' or \'1\'=\'1', custname: null], [pk: 'P2', custname: null], [pk: 'P2', custname: 'cust two']],
                rows('select pk, custname from b2b.tb_gos_stock_stockpreemption order by pk, custname'))
    }

    @Test
    void changeMessagesAreParsedReadBackAndDeletedAsTheSwitchesSay() {
        // SWITCH becomes false or true before each run, setting whether a deleted row is read
        // back.
        String script = '''schema {
            extract { kafkaExtract { topic 'rules.ogg'; preTopic 'ogg'; groupId 'rules'; isDeleteNeedBackQuerySwitch SWITCH } }
            transform { jdbc { dataSource 'erp'; query 'select PK, QUANTITY from tb_gos_stock_stockpreemption #{where}'
                queryParams { batch, context -> [where: queryIn(dataSource, 'PK', batch.data*.PK)] } } }
            load { jdbc { dataSource 'test1'; tableName 'tb_gos_stock_stockpreemption'; where { pk 'PK' } } }
        }'''
        [false, true].each { deleteReadsBack ->
            withSql { it.execute("insert into middle.tb_gos_stock_stockpreemption (pk) values ('P9')") }
            // This moves group rules past older messages, so only the two sent below are read.
            skipOld('rules', ['rules.ogg'])
            Thread job = new Thread({ run(script.replace('SWITCH', "$deleteReadsBack")) })
            job.start()
            // The OGG insert takes its row from after, and the delete takes its row from before.
            // Their differing operations make two batches.
            send('rules.ogg', [op_type: 'I', after: [PK: 'P1']], [op_type: 'D', before: [PK: 'P9']])
            // P1 is read back with quantity 5 and inserted. Without read-back, the delete batch
            // deletes P9 by the where column. With it, the read-back yields no P9 row, so P9
            // stays.
            List expected = [[pk: 'P1', quantity: '5']] + (deleteReadsBack ? [[pk: 'P9', quantity: null]] : [])
            assertTrue(waitFor { rows('select pk, quantity from middle.tb_gos_stock_stockpreemption order by pk') == expected })
            // Interrupting ends the consumer loop and closes the consumer, leaving the group free
            // for the next pass.
            stop(job)
        }
    }

    @Test
    void canalRowsThatFailAreRetriedThenSentToTheDeadLetters() {
        // These end offsets mark where this test's messages begin on the dead-letter and retry
        // topics.
        long from = end('rules.dtl'), retried = end('rules.retry')
        skipOld('rules-retry', ['rules.canal', 'rules.retry'])
        Thread job = new Thread({
            run('''schema {
                extract { kafkaExtract { topic 'rules.canal'; groupId 'rules-retry'; isNeedBackQuery false
                    producerRetryTimes 1; retryTopic 'rules.retry'; retryKey 'k'; dtlTopic 'rules.dtl' } }
                load { jdbc { dataSource 'test1'; tableName 'no_such_table' } }
            }''')
        })
        job.start()
        // The two rows of one canal message form one insert batch, which the load into
        // no_such_table fails.
        send('rules.canal', [type: 'INSERT', data: [[pk: 'X1'], [pk: 'X2']]])
        // With producerRetryTimes 1, the failed record goes to rules.retry marked retries 1 and
        // origin rules.canal. It is consumed from there and fails again; now at the limit, it goes
        // to rules.dtl unchanged.
        List messages = read('rules.dtl', from, 1)
        stop(job)
        assertEquals([[type: 'INSERT', data: [[pk: 'X1'], [pk: 'X2']]]], messages.collect { new JsonSlurper().parseText(it) })
        assertEquals(messages, read('rules.retry', retried, 1))
    }

    @Test
    void theRetryTopicGivesAJobOnlyTheRecordsOfItsOwnTopic() {
        skipOld('rules-origin', ['rules.mine', 'rules.retry'])
        Thread job = new Thread({
            run('''schema {
                extract { kafkaExtract { topic 'rules.mine'; groupId 'rules-origin'; isNeedBackQuery false; retryTopic 'rules.retry' } }
                load { jdbc { dataSource 'test1'; tableName 'tb_gos_stock_stockpreemption' } }
            }''')
        })
        job.start()
        KafkaLoad.producer(BROKER).withCloseable { producer ->
            ['rules.other': 'F1', 'rules.mine': 'R1'].each { origin, pk ->
                ProducerRecord record = new ProducerRecord('rules.retry', JsonOutput.toJson([type: 'INSERT', data: [[pk: pk]]]))
                record.headers().add(new RecordHeader('origin', origin.bytes))
                producer.send(record).get()
            }
        }
        // This stays false for the whole minute if F1 is ever written or R1 never is.
        boolean ownOnly = waitFor { rows('select pk from middle.tb_gos_stock_stockpreemption') == [[pk: 'R1']] }
        stop(job)
        assertTrue(ownOnly)
    }
}
