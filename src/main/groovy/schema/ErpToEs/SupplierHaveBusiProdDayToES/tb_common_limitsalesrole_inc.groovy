/*
 * Declares an enabled ETL schema that reads the lot inventory topic from Kafka and loads its
 * records over JDBC into tb_cen_account_o_lotinven. The extract block holds the consumer, retry
 * and producer settings, and the load block maps fields to columns, filters inserts on branchid
 * and matches rows by PK.
 */
package schema.ErpToEs.SupplierHaveBusiProdDayToES

import com.jzt.wotu.etl.dsl.DslDelegate
import groovy.transform.BaseScript

@BaseScript DslDelegate delegate

schema {
    enable true
    key 'testNjl'
    group 'devGroup'

    extract {
        kafkaExtract {
            key 'kafka'

            workLimit 3
            isNeedBackQuery false


            topic 'ERP.TB_CEN_ACCOUNT_O_LOTINVEN'
            preTopic 'ogg'

            groupId 'group_id_1'
            // With 'earliest', a consumer group that has no committed offsets starts at the
            // topic's oldest record; auto commit is disabled.
            autoOffsetReset 'earliest'
            enableAutoCommit 'false'
            autoCommitIntervalMs '1000'
            clientId 'TestClientId'
            fetchSize 100
            isDeleteNeedBackQuerySwitch false

            producerRetryTimes 1
            retryTopic 'retryTopic'
            retryKey 'testKey'

            dtlTopic 'dtlTopic'

            batchSize 100
            lingerMs 1
            // 33554432 bytes is 32 MiB of producer buffer; ack '-1' makes the producer wait for
            // all in-sync replicas.
            bufferMemory 33554432
            ack '-1'

        }
    }

    load {
        jdbc {
            key '写入'
            dataSource 'b2b_test'
            tableName 'tb_cen_account_o_lotinven'
            // Pairs each lowercase field name with an uppercase column name.
            values {
                pk 'PK'
                fk 'FK'
                lineid 'LINEID'
                lastmodifytime 'LASTMODIFYTIME'
                createtime 'CREATETIME'
                branchid 'BRANCHID'
                whseid 'WHSEID'
                prodid 'PRODID'
                lotno 'LOTNO'
                expirydate 'EXPIRYDATE'
                productiondate 'PRODUCTIONDATE'
                invbalqty 'INVBALQTY'
                sterilisationlot 'STERILISATIONLOT'
                qualitystatus 'QUALITYSTATUS'
                storeid 'STOREID'
                deleteflag 'DELETEFLAG'
                note 'NOTE'
                version 'VERSION'
                authorizeno 'AUTHORIZENO'
            }
            insertFilter {
            branchid('FDW')
            }
            where {
                pk 'PK'
            }
        }
    }
}
