/*
 * Reads change records for the stock-out detail table from a Kafka topic and writes their version,
 * pk and branchid fields into a JDBC table, matching existing rows by pk.
 */
package schema.ErpToEs.SupplierHaveBusiProdDayToES

import com.jzt.wotu.etl.dsl.DslDelegate
import groovy.transform.BaseScript

@BaseScript DslDelegate delegate

schema {
    enable(true)
    key("DEMO_TEST_KAFKA")
    group("testuser")

    /*
    表名：tb_gos_sale_salestockoutdet  开了单据的详细信息表
     */
    extract {
        kafkaExtract() {
            key("kafka")
            debugKey("njl25")
            isNeedBackQuery(false)
            workLimit(3)
            topic("data-sync.tb_gos_sale_salestockoutdet")
            preTopic("canal")
            groupId("njl")
            isDeleteNeedBackQuerySwitch(false)
        }
    }


    load {
        jdbc() {
            dataSource("b2b_test")
            tableName("tb_common_limitsalesrole")

            // Only branchid FDG is set as the insert filter.
            insertFilter{
                branchid("FDG")
            }

            values{
                // Each entry pairs a target column with a source field of the same name.
                version("version")
                pk("pk")
                branchid("branchid")
            }

            where{
                // pk is the match key for existing rows.
                pk("pk")
            }
        }
    }
}
