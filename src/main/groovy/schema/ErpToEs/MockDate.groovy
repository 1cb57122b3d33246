/*
 * Defines an ETL schema that copies TB_GOS_STOCK_STOCKPREEMPTION rows from the erp-center-prod
 * source into the same table in b2b_test. main hands the class to InvokerHelper.runScript, which
 * calls run(), and run builds one enabled schema whose jdbc extract step feeds a jdbc load step.
 */
package schema.ErpToEs

import com.jzt.wotu.etl.dsl.DslDelegate

import schema.test.Constant

import org.codehaus.groovy.runtime.InvokerHelper

class MockDate extends DslDelegate {

    /**
     * Entry point for running the copy on its own.
     */
    static void main(String... args) {
        InvokerHelper.runScript(MockDate, args)
    }

    @Override
    def run() {
        schema {
            enable(true)
            key("Mock")
            group("devGroup_1")
            extract {
                jdbc {
                    dataSource "erp-center-prod"
                    key("Mock")
                    // Asks the driver for 10000 rows per round trip and streams them with a cursor
                    // rather than loading the whole result.
                    fetchSize 10000
                    cursorMode true
                    // The branch filter is joined with no separator, so it must begin with its own
                    // space and clause keyword.
                    query "select * from TB_GOS_STOCK_STOCKPREEMPTION" + Constant.branchFilter_2
                }
            }
            load {
                jdbc {
                    key("写入")
                    dataSource "b2b_test"
                    tableName "tb_gos_stock_stockpreemption"
                    // Each entry pairs a target name with the uppercase column name of the
                    // extracted row.
                    values {
                        pk "PK"
                        fk "FK"
                        createtime "CREATETIME"
                        lastmodifytime "LASTMODIFYTIME"
                        version "VERSION"
                        lineid "LINEID"
                        branchid "BRANCHID"
                        deleteflag "DELETEFLAG"
                        note "NOTE"
                        preemptionpreemption "PREEMPTIONPREEMPTION"
                        prodid "PRODID"
                        lotno "LOTNO"
                        quantity "QUANTITY"
                        rowguid "ROWGUID"
                        billid "BILLID"
                        whseid "WHSEID"
                        storeid "STOREID"
                        billguid "BILLGUID"
                        opid "OPID"
                        custid "CUSTID"
                        custno "CUSTNO"
                        custname "CUSTNAME"
                    }
                }
            }
        }
    }
}
