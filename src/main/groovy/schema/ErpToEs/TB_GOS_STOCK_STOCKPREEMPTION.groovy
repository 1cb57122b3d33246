/*
 * Copies the whole tb_gos_stock_stockpreemption table from the erp-test data source into a table
 * of the same name on b2b6_test_161_middle. A JDBC extract and a JDBC load are both keyed
 * FULL_TASK, and each loaded column is named in the values block.
 */
package schema.ErpToEs

import com.jzt.wotu.etl.dsl.DslDelegate
import groovy.transform.BaseScript

// BaseScript makes DslDelegate the script's base class, so schema, extract and load resolve as its
// methods.
@BaseScript DslDelegate delegate

schema {
    key 'FULL_TASK'
    enable true
    extract {
        jdbc {
            dataSource 'erp-test'
            key 'FULL_TASK'
            // Asks the JDBC driver to fetch 10000 rows per round trip.
            fetchSize 10000
            cursorMode true
            // Select star means the row shape follows whatever columns the source table has.
            query 'select * from tb_gos_stock_stockpreemption'
        }
    }
    load {
        jdbc {
            key '写入'
            dataSource 'b2b6_test_161_middle'
            tableName 'tb_gos_stock_stockpreemption'
            // Pairs each lowercase name with an uppercase column name.
            values {
                pk 'PK'
                fk 'FK'
                createtime 'CREATETIME'
                lastmodifytime 'LASTMODIFYTIME'
                version 'VERSION'
                lineid 'LINEID'
                branchid 'BRANCHID'
                deleteflag 'DELETEFLAG'
                note 'NOTE'
                preemptionpreemption 'PREEMPTIONPREEMPTION'
                prodid 'PRODID'
                lotno 'LOTNO'
                quantity 'QUANTITY'
                rowguid 'ROWGUID'
                billid 'BILLID'
                whseid 'WHSEID'
                storeid 'STOREID'
                billguid 'BILLGUID'
                opid 'OPID'
                custid 'CUSTID'
                custno 'CUSTNO'
                custname 'CUSTNAME'
            }
        }
    }
}
