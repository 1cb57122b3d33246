/*
 * Declares an ETL schema that reads change records from a Kafka topic, re-reads the affected rows
 * from a JDBC data source by primary key, and writes them to a table in that same data source. The
 * transform's queryParams collects the PK values of each loaded batch into a where parameter for
 * the query's appended condition placeholder, and the load block maps the resulting columns one by
 * one.
 */
package schema.test

import com.jzt.wotu.etl.dsl.DslDelegate
import groovy.transform.BaseScript

@BaseScript DslDelegate delegate

schema {
    enable true
    key "tb_gos_basis_custprodpriceinfo"
    group "devGroup"

    extract {
        kafkaExtract {
            key "kafka"
            isNeedBackQuery true
            workLimit 3
            topic "test.SYERP.TB_GOS_BASIS_CUSTPRODPRICEINFO"
            preTopic "test"
            groupId "group_id_8"
            autoOffsetReset "earliest"
            // Offsets are not committed automatically, so autoCommitIntervalMs only takes effect
            // if this is switched on.
            enableAutoCommit "false"
            autoCommitIntervalMs "1000"
            clientId "TestClientId"
            fetchSize 100
            producerRetryTimes 1
            retryTopic "retryTopic"
            retryKey "testKey"
            dtlTopic "dtlTopic"
            batchSize 100
            lingerMs 1
            // 33554432 bytes is 32 MiB.
            bufferMemory 33554432
            // An acks value of -1 makes the broker wait for all in-sync replicas.
            ack "-1"
        }
    }

    transform{
        jdbc{
            dataSource "b2b6_test_161_middle"
            query ERP_TO_Middle.TB_GOS_BASIS_CUSTPRODPRICEINFO_全量 +'#{condition}'

            onBefore { c->
                if (c.extractOperation =='delete'){
                    return false
                }
                return true
            }

            queryParams { loadData, context->
                if (context.extractKey == 'kafka'){//根据key进行区分，同个map配置多个参数生成器
                    return [
                            where : queryIn(dataSource,"PK",loadData.data.stream().map{r->r["PK"]}.collect()),
                    ]
                }else{
                    return null
                }
            }
        }
    }

    load{
        jdbc{
            key "写入"
            dataSource "b2b6_test_161_middle"
            tableName "tb_gos_basis_custprodpriceinfo"

            values {
                pk "PK"
                fk "FK"
                lineid "LINEID"
                createtime "CREATETIME"
                lastmodifytime "LASTMODIFYTIME"
                branchid "BRANCHID"
                deleteflag "DELETEFLAG"
                note "NOTE"
                custid "CUSTID"
                prodid "PRODID"
                lastprice "LASTPRICE"
                lastrealprice "LASTREALPRICE"
                lastbillid "LASTBILLID"
                lastbillingdate "LASTBILLINGDATE"
                version "VERSION"
            }
        }
    }
}
