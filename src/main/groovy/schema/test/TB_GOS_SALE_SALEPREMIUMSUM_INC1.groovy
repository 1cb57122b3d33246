/*
 * Copies store inventory rows into a storage table. Kafka change messages supply primary keys, a
 * JDBC query re-reads the full source rows for those keys, and the load step writes the mapped
 * columns to the target table.
 */
package schema.test

import com.jzt.wotu.etl.dsl.DslDelegate
import groovy.transform.BaseScript

@BaseScript DslDelegate delegate

schema {
    enable(true)
    key('TEST')
    group "devGroup_1"

    extract {
        kafkaExtract {
            key('TEST1')
            workLimit(3)

            isNeedBackQuery(true)
            topic("ERP.ERP.TB_CEN_ACCOUNT_O_STOREINVEN") //主题
            preTopic("ogg")
            debugTopic("ogg-prod.ERP.TB_CEN_ACCOUNT_O_STOREINVEN")

            debugBrokers("10.4.10.90:9092,10.4.10.91:9092,10.4.10.92:9092")
            debugKey("dev3")

            // If the group has no committed offset, the consumer starts at the topic's oldest
            // record. Auto commit is off, so the commit interval below has no effect.
            autoOffsetReset("earliest")
            enableAutoCommit("false")
            autoCommitIntervalMs("1000")
            clientId("TestClientId")
            fetchSize(100)
            isDeleteNeedBackQuerySwitch(false)
        }
    }

    transform {
        jdbc {
            dataSource "erp-center-prod"

            // The '#{condition}' placeholder is filled with the condition value returned by
            // queryParams.
            query "select * from tb_cen_account_o_storeinven " + '#{condition}'

            // The PKs of the batch go through queryIn, and the shared branch filter is appended. A
            // batch holding PKs 7 and 9 therefore queries only those rows.
            queryParams{ loadData, context ->
                [condition: queryIn(dataSource, "PK", loadData.data.stream().map { row -> row['PK'] }.collect()) + Constant.branchFilter_1]
            }
        }
    }

    load {
        jdbc {
            key "写入"

            dataSource('b2b_test')
            tableName("tb_cen_account_o_storeinven_for_storage")
            // The custom SQL deletes the target row whose pk matches. The where block below binds
            // :pk from the source PK field.
            selfDefinedSql("delete from tb_cen_account_o_storeinven_for_storage where pk=:pk")

            where {
                pk("PK")
            }

            // Each entry maps a target column name to the uppercase source field it takes its
            // value from.
            values{
                pk("PK")
                fk('FK')
                lineid('LINEID')
                lastmodifytime('LASTMODIFYTIME')
                createtime('CREATETIME')
                branchid('BRANCHID')
                prodid('PRODID')
                invbalqty('INVBALQTY')
                invbalamt('INVBALAMT')
                storeid('STOREID')
                deleteflag('DELETEFLAG')
                note('NOTE')
                version('VERSION')
            }

            insertFilter {
                branchid('FDW')
            }
        }
    }
}
