/*
 * Declares an enabled ETL schema that consumes change records from a Kafka topic in its extract
 * stage and sends data to a local HTTP endpoint in its load stage, with the request content built
 * per batch by the postBody closure.
 */
package schema.ErpToEs.SupplierHaveBusiProdDayToES

import com.jzt.wotu.etl.dsl.DslDelegate
import groovy.transform.BaseScript

@BaseScript DslDelegate delegate

schema {
    enable(true)
    key("DEV_TEST_KAFKA_MYSQL_1")
    group("testuser")

    extract {
        kafkaExtract {
            key("kafka")
            debugKey("tt123")
            isNeedBackQuery(false)
            workLimit(3)
            topic("SYERP.TB_GOS_BUSI_SPECBUSISOLUTION")
            preTopic("ogg")
            groupId("njl")
            isDeleteNeedBackQuerySwitch(false)
        }
    }
    load {
        http {
            url("http://localhost:8081/doPost")

            // Receives the loaded batch and a context; it prints the list it builds and returns
            // that list as this closure's result.
            postBody { loadData,context ->
                def lst = []
                def esMap = [:]
                loadData.data.stream().forEach({
                    rowData ->
                        // todo 请在此写 es 单条数据
                        lst+esMap
                })
                println(lst)
                return lst
            }
        }
    }

}
