/*
 * Streams rows from the erp-test JDBC source through a full-load query and publishes them to a
 * Kafka topic. The message-body closure adds Elasticsearch routing fields that mark each row for
 * deletion.
 */
package schema.ErpToEs.SupplierHaveBusiProdDayToES

import com.jzt.wotu.etl.dsl.DslDelegate
import groovy.transform.BaseScript
import schema.ErpToEs.SupplierHaveBusiProdDayToES.sql.SUPPLIERHAVEBUSIPRODDAY_SQL

@BaseScript DslDelegate delegate

schema{
    key "HAVEBUSI_TB_GOS_SALE_SALESTOCKOUTDET_KAFKA"
    enable true

    extract {
        jdbc {
            dataSource "erp-test"
            key "kafkaTest"
            fetchSize 10000
            cursorMode true
            query SUPPLIERHAVEBUSIPRODDAY_SQL.TB_GOS_SALE_SALESTOCKOUTDET_全量
        }
    }

    load {
        kafka {
            dataSource "kafkaTest"

            topic "etlKafka-b2b-have-busi-prod-day"

            msgKey "b2b-have-busi-prod-day"

            kafkaMsgBody { loadDatas,_context->

                def resultMap = [:]
                // each row becomes a delete action on its monthly index
                loadDatas.data.stream().forEach({
                    rowData->
                        def esMap = [:]
                        // The index name ends with the row's MONTH value, so a MONTH of M targets
                        // the index b2b-have-busi-prod-day-M.
                        esMap.put("es_index","b2b-have-busi-prod-day-"+rowData["MONTH"])
                        esMap.put("es_id",rowData["ES_ID"])
                        esMap.put("es_type","havebusiprodday")
                        esMap.put("es_action","delete")
                        // Groovy's map plus applies rowData last, so a row column with the same
                        // name as a routing key overrides that key.
                        resultMap = esMap + rowData
                })
                // With no rows, the closure returns the empty map it started with.
                resultMap
            }
        }
    }
}
