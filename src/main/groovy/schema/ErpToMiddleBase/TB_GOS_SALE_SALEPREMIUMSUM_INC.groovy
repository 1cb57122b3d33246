/*
 * Configures an ETL job on the DslDelegate DSL that copies stock preemption rows from an ERP
 * source into a middle database. Change records arrive from a Kafka topic, the jdbc transform
 * reloads the full rows from the erp-test source by their PK values, and the jdbc load writes them
 * to the same-named table in b2b6_test_161_middle, keyed on pk.
 */
package schema.ErpToMiddleBase

import com.jzt.wotu.etl.dsl.DslDelegate
import groovy.transform.BaseScript

// BaseScript makes the schema, extract, transform and load calls below resolve against
// DslDelegate.
@BaseScript DslDelegate delegate

schema {
    enable(true) //Enable flag
    key("TEST621") //business id

    group("devGroup_1") //Execution group id

    //Data extraction
    extract {
        kafkaExtract {//kafka extractor
            key("TEST621")//Extraction id
            workLimit(29)
            isNeedBackQuery(true)
            topic("ERP.TB_GOS_STOCK_STOCKPREEMPTION")
            preTopic("ogg")
            debugTopic("ogg-test.SYERP.TB_GOS_STOCK_STOCKPREEMPTION")
            debugBrokers("10.4.9.91:9092")
            debugKey("newTest")
            isDeleteNeedBackQuerySwitch(false)
        }
    }

    //Data conversion
    transform {
        jdbc {//Backfill data from original library (reloaded data passed from upstream needs to be processed)
            dataSource("erp-test")//Data source
            query("select * from tb_gos_stock_stockpreemption " +
                    "#{condition}")
            // Collects the PK of each record in the incoming batch and passes that list to queryIn
            // with the data source, returning it under the where key, so the reload looks up only
            // this batch's keys.
            queryParams { loadData, context ->
                [where:queryIn(dataSource, "PK",loadData.data.stream().map { loadDatum ->
                        loadDatum["PK"]
                }.collect())]
            }
        }
    }

    //Data Load
    load {
        jdbc {//Load into the database
            key("写入")
            dataSource("b2b6_test_161_middle")
            tableName("tb_gos_stock_stockpreemption")
            selfDefinedSql("delete from tb_gos_stock_stockpreemption where pk=:pk")
            // Each entry pairs a lowercase target column with the uppercase field name of the
            // reloaded source row.
            values {
                pk("PK")
                fk("FK")
                createtime("CREATETIME")
                lastmodifytime("LASTMODIFYTIME")
                version("VERSION")
                lineid("LINEID")
                branchid("BRANCHID")
                deleteflag("DELETEFLAG")
                note("NOTE")
                preemptionpreemption("PREEMPTIONPREEMPTION")
                prodid("PRODID")
                lotno("LOTNO")
                quantity("QUANTITY")
                rowguid("ROWGUID")
                billid("BILLID")
                whseid("WHSEID")
                storeid("STOREID")
                billguid("BILLGUID")
                opid("OPID")
                custid("CUSTID")
                custno("CUSTNO")
                custname("CUSTNAME")
            }
            where {
                pk("PK")
            }
        }
    }
}
