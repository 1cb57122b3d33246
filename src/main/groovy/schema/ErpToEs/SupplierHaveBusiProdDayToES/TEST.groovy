/*
 * Declares an enabled ETL schema through the DslDelegate DSL, with a Kafka extract step feeding a
 * JDBC load step into one table.
 */
package schema.ErpToEs.SupplierHaveBusiProdDayToES

import com.jzt.wotu.etl.dsl.DslDelegate
import groovy.transform.BaseScript

// Groovy's BaseScript makes DslDelegate this script's base class, so bare calls such as schema
// resolve against its methods.
@BaseScript DslDelegate delegate

schema {
    enable(true)
    key("DEMO_TEST_KAFKA_MYSQL")
    group("testuser")

    extract {
        kafkaExtract{
            key("kafka")
            debugKey("tt123")
            isNeedBackQuery(false)
            workLimit(3)
            topic("SYERP.TB_GOS_SALE_SALESTOCKOUTDET")
            preTopic("ogg")
            groupId("njl")
            isDeleteNeedBackQuerySwitch(false)
        }
    }

    load {
        jdbc {
            dataSource("b2b6_test_161_middle")
            tableName("tb_gos_sale_salestockoutdet")
            where {
                pk("pk")
            }
        }
    }
}
